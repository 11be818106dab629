/*
 * Keeps a fixed table of named API endpoints and turns a name into an ApiAction that describes one
 * of them. Each API constant carries a local path, a cloud path or code, a control-command flag, a
 * URL-token flag and a nullable flag for unencrypted cloud parameters. getAction, called on the
 * lazily created singleton, delegates to the static API.getPath. getPath scans the constants for
 * one whose name equals the given string and copies its five values into a fresh ApiAction. The
 * table never changes, so the singleton holds no state beyond its own instance.
 */
package com.velrifen.icasa.http.api;

/**
 * <p>
 * 描述：API
 */
public class ApiTable {
    /**
     * Null until the first getInstance call, then reused.
     */
    private static ApiTable instance;

    private ApiTable() {
    }

    public static ApiTable getInstance() {

        // Double-checked: the outer test skips locking once the instance exists. The inner test,
        // made under the lock, stops two threads that both saw null from each creating an
        // instance.
        if (instance == null) {
            synchronized (ApiTable.class) {
                if (instance == null) {
                    instance = new ApiTable();
                }
            }
        }

        return instance;
    }


    /**
     * The result depends only on name. An unknown name gives an ApiAction with null paths and
     * false flags rather than an exception.
     */
    public ApiAction getAction(String name) {
        return API.getPath(name);
    }


    /**
     * The lookup keys are the constant names, not the paths, so callers pass strings such as "A6"
     * or "A219_updateRealToken" exactly as spelled here. Constructor arguments run in the order
     * loc, cloud, cmd, urlToken, not-encrypt.
     */
    public enum API {

        /**
         * Wherever cmd is true, as here, the cloud slot holds a numeric string instead of a slash
         * path, and the local slot holds the path.
         */
        A1("/host/modifyHostName", "1020", true,false, false),  //修改智能网关名设置
        /**
         * With an empty local slot, only the cloud path is set for A2.
         */
        A2("","/newVersionHost/queryAllTimeTask" , false,false, false),
        A3("/plan/modifyModeName", "1029", true,false, false),  //修改场景名
        A4("/newVersionHost/setTimeTask","/newVersionHost/setTimeTask" , false,false, false),
        A5("/plan/switchTimeTask", "1063", true,false, false),  //执行/撤销某一定时模式
        A6("/plan/allModes", "1066", true,false, false),  //查询所有场景


        /**
         * A7 to A10 have an empty local path and cmd set, so only their numeric cloud value is
         * filled in.
         */
        A7("", "1040", true,false, false),   //家庭申请状态修改
        A8("", "1041", true,false, false),   //查询用户是否是家庭管理员
        A9("", "1042", true,false, false),   //用户请求查看房间内家庭成员

        A10("", "1019", true,false, false),   //设置为默认房间

        A11("/device/configHgc", "1044", true,false, false),   //HGC与设备关联


        A12("/device/queryHgcConfig", "1046", true,false, false),   //查询hgc配置信息
        A13("/device/deleteHgcConfig", "1047", true,false, false),   //删除hgc配置信息
        A14("/host/verifyadminpassword", "1045", true,false, false),   //验证管理员密码

        A15("/device/queryOneProp", "1053", true,false, false),   //获取指定设备属性
        /**
         * A16 repeats A11's values, A17 repeats A12's and A19 repeats A15's. Distinct constants
         * can share values because lookup goes by constant name, so each pair resolves to
         * identical ApiAction contents.
         */
        A16("/device/configHgc", "1044", true,false, false),   //HGC配置信息
        A17("/device/queryHgcConfig", "1046", true,false, false),   //查询HGC配置信息
        A18("/device/queryAllDevices", "1054", true,false, false),   //查询网关所下挂的所有设备


        A19("/device/queryOneProp", "1053", true,false, false),   //查询单个属性的状态
        A20("/host/queryglobaldata", "1037", true,false, false),   //查询全局状态

        /**
         * Most entries from here on are cloud-only: an empty local path, a slash path in the cloud
         * slot, and all three flags false.
         */
        A21("", "/energy/query_airFilter", false,false, false),   //查询空气滤芯用量及滤芯参数
        A22("", "/energy/query_floorWaterFilter", false,false, false),   //查询全屋净水器滤芯用量及滤芯参数

        A23("", "/host/show1", false,false, false),   //显示网关

        A24("", "/heathyShare/user_share", false,false, false),   //所有设备权限列表
        A25("", "/family/user_isAdmin", false,false, false),   //查询用户是否是管理员
        A26("", "/family/add_user", false,false, false),   //添加家庭用户
        A27("", "/family/admin_permission_transfer", false,false, false),   //移交管理员权限

        A28("", "/family/host_admin", false,false, false),   //家庭中移交超级管理员

        A29("", "/apply/user_apply_v1", false,false, false),   //设备分享申请、通过 v1
        A30("", "/apply/update_status_v1", false,false, false),   //同意或忽略
        A31("", "/apply/query_user_apply_share", false,false, false),   //查询是否可申请分享
        A32("", "/apply/host_show", false,false, false),   //查询所有申请列表（同意或忽略）

        A33("", "/family/delete_host", false,false, false),   //删除用户所有设备
        A34("", "/family/delete_user", false,false, false),   //超级管理员/普通管理员删除用户
        A35("", "/apply/user_delete", false,false, false),   //用户拒绝分享

        A36("", "/family/update_permission", false,false, false),   //修改权限
        A37("", "/user/host_permissions", false,false, false),   //查询网关权限


        A38("", "/share/user_share", false,false, false),   //添加分享

        A39("", "/user/add_black_list", false,false, false),   //添加黑名单
        A40("", "/user/remove_black_list", false,false, false),   //删除黑名单
        A41("", "/user/query_in_black_list", false,false, false),   //查询合作方是否在黑名单列表中


        A42("", "/feedback/feedback_push", false,false, false),   //反馈信息通过推送服务器发送给硬件


        A43("", "/host/show", false,false, false),   //显示网关
        A44("", "/host/show1", false,false, false),   //显示网关

        A45("", "/device/status", false,false, false),   //查询设备在线状态
        A46("", "/host/bind", false,false, false),   //把网关绑定到某用户
        A47("", "/host/switch", false,false, false),   //切换网关
        A48("", "/host/showproperty", false,false, false),   //显示网关属性
        A49("", "/host/updateMultiHostId", false,false, false),   //修改合作方网关id
        A50("", "/host/multiDetail", false,false, false),   //查询分享给合作方网关的详细信息
        A51("", "/device/searchMulti", false,false, false),   //查询合作方设备
        A52("", "/health/delete_urine", false,false, false),   //删除尿常规信息

        A53("", "/health/delete_bodyweight", false,false, false),   //删除体重信息
        A54("", "/health/delete_bloodpressure", false,false, false),   //删除血压信息
        A55("", "/health/delete_bloodsugar", false,false, false),   //删除血糖信息

        A56("", "/health/update_bloodsugar", false,false, false),   //修改血糖信息


        A57("", "/health/query_health", false,false, false),   //查询健康信息


        A58("", "/newVersionHost/activateMultiMode", false,false, false),
        /**
         * A59 fills both slots with the same path, unlike its cloud-only neighbours.
         */
        A59("/newVersionHost/updateMultiMode", "/newVersionHost/updateMultiMode", false,false, false),   //修改合作方模式


        A60("", "/user/userInfo", false,false, false),   //查询用户
        A61("", "/auth/logout", false,false, false),   //退出登录
        A62("", "/user/update", false,false, false),   //用户修改信息
        A63("", "/auth/resetCloudpassword", false,false, false),   //修改用户登录时的密码
        A64("", "/host/modifyproperty", false,false, false),   //修改网关属性
        A65("", "/user/userInf", false,false, false),   //查询单独获取用户
        A66("", "/family/update_alias", false,false, false),   //修改用户在同一个家庭中公有昵称

        A67("", "/host/restoreproperty", false,false, false),   //重置网关属性
        A68("", "/host/software_upgrad", false,false, false),   //升级网关接口
        A69("", "/upgrade/latest", false,false, false),   //获取最后更新版本
        A70("", "/energy/query_tableWaterFilter", false,false, false),   //查询厨上净水器滤芯用量及滤芯参数

        /**
         * A71 to A89 use the same path for local and cloud with every flag false; A89 duplicates
         * A82.
         */
        A71("/newVersionHost/cmd", "/newVersionHost/cmd", false, false, false),


        A72("/device/remove", "/device/remove", false, false, false),
        A73("/device/dismiss", "/device/dismiss", false, false, false),
        A74("/device/updateprop", "/device/updateprop", false, false, false),

        A75("/devices/properties", "/devices/properties", false, false, false),
        A76("/device/saveDeviceBatch", "/device/saveDeviceBatch", false, false, false),
        A77("/host/showproperty", "/host/showproperty", false, false, false),
        A78("/room/activemode", "/room/activemode", false, false, false),
        A79("/room/showmode", "/room/showmode", false, false, false),
        A80("/room/updatemode", "/room/updatemode", false, false, false),
        A81("/plan/show", "/plan/show", false, false, false),
        A82("/plan/update", "/plan/update", false, false, false),
        A83("/newVersionHost/removeglobalmode", "/newVersionHost/removeglobalmode", false, false, false),
        A84("/room/update", "/room/update", false, false, false),
        A85("/room/remove", "/room/remove", false, false, false),
        A86("/room/show", "/room/show", false, false, false),
        A87("/room/updateare", "/room/updateare", false, false, false),
        A88("/room/removearea", "/room/removearea", false, false, false),
        A89("/plan/update", "/plan/update", false, false, false),
        /**
         * A90 to A96 are local-only. Their cloud slot is empty and their not-encrypt flag is null
         * rather than false, so getParamNotAes returns null for them.
         */
        A90("/device/scan", "", false, false, null),
        A91("/device/startScanBatch", "", false, false, null),
        A92("/device/stopScanBatch", "", false, false, null),
        A93("/device/queryDeviceBatch", "", false, false, null),
        A94("/device/queryWiseMediaList", "", false, false, null),
        A95("/user/login", "", false, false, null),
        A96("/user/authorizedLogin" ,"", false, false, null),


        A97("", "/notification/query_recent_notification", false,false, false),
        A98("", "/alarm/show1", false,false, false),
        A99("", "/systemMessage/show", false,false, false),
        A100("", "/alarm/delete1", false,false, false),
        A101("", "/systemMessage/remove", false,false, false),
        A102("", "/alarm/batch_delete", false,false, false),
        A103("", "/systemMessage/batch_delete", false,false, false),
        A104("", "/notification/notification_pus", false,false, false),
        A105("", "/energy/query_elec", false,false, false),

        A106("", "/family/update_share", false,false, false),
        A107("", "/energy/query_elec", false,false, false),
        A108("", "/energy/query_socket", false,false, false),
        A109("", "/energy/query_water", false,false, false),
        A110("", "/energy/query_gas", false,false, false),
        A111("", "/health/query_recent_health", false,false, false),


        A112("", "/health/report_bodyweight", false,false, false),
        A113("", "/health/report_bloodsugar", false,false, false),
        A114("", "/health/report_bloodpressure", false,false, false),

        A115("", "/user/show_mirrors", false,false, false),
        A116("", "/user/update_mirror_remark", false,false, false),
        A117("", "/auth/logout_smartMirror", false,false, false),
        A118("", "/health/report_skin", false,false, false),
        A119("", "/user/update_token", false,false, false),


        A120("", "/user/show_extend", false,false, false),
        A121("", "/user/update_extend", false,false, false),

        A122("", "/auth/resetMobile", false,false, false),

        /**
         * A123 to A127 are the only constants whose URL-token flag is true.
         */
        A123("", "/auth/register", false,true, false), //注册账户
        A124("", "/auth/mobile_verify", false,true, false), //手机号验证
        A125("", "/auth/sms_verify", false,true, false), //短信验证
        A126("", "/auth/reset_password", false,true, false), //重置密码
        A127("", "/auth/login", false,true, false), //登录
        /**
         * A128 and A219_updateRealToken are the only constants whose cloud parameters are marked
         * not encrypted (true).
         */
        A128("", "/auth/negotiate", false,false, true), //请求公钥

        /**
         * The underscore is part of the constant name, so the lookup string must include the whole
         * name.
         */
        A219_updateRealToken("", "/auth/updateRealToken", false,false, true), //更新token

        /**
         * The remaining constants have descriptive names instead of numbers but follow the same
         * cloud-only pattern, with every flag false.
         */
        AddHouse("", "/house/addHouse", false,false, false),   //添加房屋
        GetUserHousesDetail("", "/house/getUserHousesDetail", false,false, false),  //查看所有房子
        ShowHouseOrRoomId("", "/house/showHouseOrRoomId", false,false, false),  //查询房屋或房间id
        UpdateHouse("", "/house/updateHouse", false,false, false),  //修改房屋信息
        RemoveHouse("", "/house/removeHouse", false,false, false),  //删除房屋
        QuitHouse("", "/house/quitHouse", false,false, false),  //退出房屋
        FindAllMember("", "/house/findAllMember", false,false, false),  //查询房间的成员
        AddMember("", "/house/addMember", false,false, false),  //被邀请者同意后请求加入房间
        AddRoom("", "/house/addRoom", false,false, false),  //添加房间
        DeleteRoom("", "/house/removeRoom", false,false, false),  //删除某个房间
        UpdateRoom("", "/house/updateRoom", false,false, false),  //修改房间的名字
        GetIpAddress("", "/house/getIpAddress", false,false, false),  //查询ip地址
        RemoveMember("", "/house/removeMember", false,false, false),  //删除家庭成员
        ShowCurrentHouse("", "/house/showCurrentHouse", false,false, false),  //查询当前家庭
        ShowCurrentHouseAndEqVlue("", "/house/showCurrentHouseAndEqVlue", false,false, false),  //查询当前家庭
        ShowCurrentHouseAndEqVlue3("", "/house/showCurrentHouseAndEqVlue3", false,false, false),  //查询当前家庭
        SwitchHouse("", "/house/switchHouse", false,false, false),  //切换房屋
        UserApplyV1("", "/applyHouse/user_apply_v1", false,false, false),  //申请加入住宅
        AddDevice("", "/house/addEquipment", false,false, false),  //添加设备
        RemoveEquipment("", "/house/removeEquipment", false,false, false),  //删除设备
        UpdateEquipment("", "/house/updateEquipment", false,false, false),  //修改设备
        SystemMessageShow("", "/systemMessageHouse/show", false,false, false),  //查询系统信息
        AlarmMessageShow("", "/alarmHouse/show1", false,false, false),  //查询系统Alarm信息
        FindEquipment("", "/house/findEquipmentById", false,false, false),  //查询设备
        ChangeAdmin("", "/house/changeAdmin", false,false, false),  //更换管理员
        UpdateStatusV1("", "/applyHouse/update_status_v1", false,false, false),  //同意或忽略申请
        ImageUpload("", "/image/upload", false,false, false),  //上传家庭背景图片
        LOGINSMARTMIRROR("", "/auth/login_smartMirror", false,false, false),  //登陆智能健康镜
        RayPanelCreate("", "/newVersionHost/create", false,false, false),  //创建灵光
        GetCameraFlow("", "/house/getCameraFlow", false,false, false),  //GetCameraFlow
        SaveCameraFlow("", "/house/saveCameraFlow", false,false, false),  //SaveCameraFlow
        SetHostLocale("", "/host/setHostLocale", false,false, false),  //SetHostLocale
        BindDevices("", "/newVersionHost/bindDevices", false,false, false),  //bindDevices
        RemoveBind("", "/newVersionHost/removeBind", false,false, false),  //removeBind

        QUERY_HEALTH_NEW("", "/health/query_health_new", false,false, false),  //查询智能镜信息
        QZONE_CMD("", "/house/cmdO3", false,false, false),  //清新之星send
        QZONE_GET("", "/house/findO3", false,false, false),  //清新之星get

        /**
         * This semicolon ends the constant list and is required before the fields and constructor
         * that follow.
         */
        ;

        /**
         * Each field is assigned only in the constructor and read only by getPath.
         */
        private String cloud;
        /**
         * cmd=true是控制命令接口
         */
        private boolean cmd;
        private String loc;
        /**
         * 是否需要URL的token
         */
        private boolean urlToken;

        /**
         * Boxed so that A90 to A96 can hold null here.
         */
        private Boolean paramCloudNotAes;

        /**
         * The fourth parameter is stored as urlToken and the fifth as paramCloudNotAes, matching
         * the ApiAction setters that getPath calls.
         */
        API(String loc, String cloud, boolean cmd,boolean tokenUrl, Boolean notEncrypt) {
            this.loc = loc;
            this.cloud = cloud;
            this.cmd = cmd;
            this.urlToken = tokenUrl;
            this.paramCloudNotAes = notEncrypt;
        }

        /**
         * Builds a new ApiAction on each call, so a caller can change it without affecting the
         * table. For a null or unmatched name nothing is copied and the defaults remain: null loc
         * and cloud, false cmd and urlToken, null paramCloudNotAes.
         */
        public static ApiAction getPath(String name) {
            ApiAction action = new ApiAction();
            API[] values = API.values();
            // Linear scan over every constant with no early exit; enum names are unique, so at
            // most one pass copies values. For example, "A128" matches only A128 and yields cloud
            // "/auth/negotiate", an empty loc and paramNotAes true.
            for (API value : values) {
                // Calling equals on value.name() means a null name does not throw, since
                // equals(null) returns false. Matching is case-sensitive, so "a6" finds nothing.
                if (value.name().equals(name)) {
                    action.setCloud(value.cloud);
                    action.setLoc(value.loc);
                    action.setCmd(value.cmd);
                    action.setUrlToken(value.urlToken);
                    action.setParamNotAes(value.paramCloudNotAes);
                }
            }
            // Returned whether or not a match was found, so an empty result cannot be told apart
            // from a failed lookup except by its null paths.
            return action;
        }
    }
}

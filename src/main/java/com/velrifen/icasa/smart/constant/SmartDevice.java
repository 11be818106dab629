/*
 * Classifies device type strings into the roles they can play in smart scenes and holds one
 * device's data built from a room's equipment. Static lookup methods scan fixed type lists: from()
 * uses getCategory and getCondition to fill a new instance, and SmartDeviceManager uses the
 * category to place each device in its condition and execution lists and the other predicates to
 * filter those lists. Types in no list fall through to default categories rather than being
 * rejected.
 */
package com.velrifen.icasa.smart.constant;

/**
 * 智能设备
 */
public class SmartDevice {

    // 只做条件
    public final static int CATEGORY_JUST = 1;
    // 手动和场景执行结果
    public final static int CATEGORY_MANUAL_AUTO_EXECUTE = 2;
    // 只做场景执行结果
    public final static int CATEGORY_AUTO_EXECUTE = 3;
    // 全都有
    public final static int CATEGORY_ALL = 4;

    // 普通开关设备
    public final static int CONDITION_SWITCH = 0;
    // 设备是报警设备
    public final static int CONDITION_ALARM = 1;
    // 特殊的设备
    public static final int CONDITION_SPECIAL = 2;

    /**
     * Types isSmartDevice rejects; equipment of these types is skipped before any SmartDevice is
     * built.
     */
    private final static String[] CATEGORY_NOT_EXIST_LIST = new String[]{
            "Gateway", // 网关
            "WifiGateway", // wifi网关
            "Skin", //皮肤
            "BloodSugar", //血糖
            "BloodPressure", // 血压
            "Scale", //体重秤
            "SmartMirror", //智能魔镜
            "Camera", // 摄像头
            "Doorbell",// 可视门铃
            "AirSensor", //空气检测
            "TableWaterFilter", // 桌面净水器
            "TV", // 电视
            "IPTV", // 电视机顶盒
            "DVD", //DVD
            "AirCondition", //空调
            "WifiWise", // Wifi智能插座
            "WHSystem",
    };

    /**
     * Types that can only serve as conditions, mapped to CATEGORY_JUST.
     */
    private final static String[] CATEGORY_ONLY_JUST_LIST = new String[] {
            "Exist", // 人体检测
            "Ch4CO", // 瓦斯检测
            "Smoke", // 烟雾检测
            "Water", // 漏水检测
            "SOS",
            "CurtainSensor", // 窗帘传感器
            "Lock", // 门锁
            "Gsm", // gsm报警主机
            "Pannel", //七彩灯面板
            "CurtainSwitch", // 窗帘开关
            "CurtainSwitch2", // 窗帘开关2
    };

    /**
     * Types usable both as conditions and as results, mapped to CATEGORY_ALL.
     */
    private final static String[] CATEGORY_ALL_LIST = new String[] {
            "RelayPannel", // 一路开关
            "Light1", // 冷色调灯
            "Light2", // 暖色调灯
            "Light3", // 可调整颜色灯
            "LightAdjustPannel", // 调验光
    };

    private final static String[] CATEGORY_ONLY_AUTO_EXECUTE_LIST = new String[] {
            "AcoustoOpticAlarm", // 三路声光报警
    };

    /**
     * Used by isRaySensorResult; RaySensor and Downlight are in no category list, so they default
     * to CATEGORY_MANUAL_AUTO_EXECUTE and do reach autoExecuteList.
     */
    private final static String[] CATEGORY_RAY_SENSOR_RESULT_LIST = new String[] {
            "Light1", // 冷色调灯
            "Light2", // 暖色调灯
            "Light3", // 可调整颜色灯
            "RelayPannel", // 一路开关
            "RaySensor", // 射线传感器
            "Downlight", // 射灯
    };

    private final static String[] CATEGORY_LIGHT_LIGHT = new String[] {
            "Light1", // 冷色调灯
            "Light2", // 暖色调灯
            "Light3", // 可调整颜色灯
    };

    /**
     * Light1 is absent here, so it gets CONDITION_SWITCH while Light2 and Light3 get
     * CONDITION_SPECIAL.
     */
    private final static String[] CONDITION_SPECIAL_LIST = new String[] {
            "Light2", // 暖色调灯
            "Light3", // 可调整颜色灯
            "RelayPannel", //一路开关
            "CurtainSwitch2", // 窗帘开关2
            "Downlight", // 射灯
            "LightAdjustPannel", // 调验光
    };

    private final static String[] CONDITION_ALARM_LIST = new String[] {
            "Exist", // 人体检测
            "Ch4CO", // 瓦斯检测
            "Smoke", // 烟雾检测
            "Water", // 漏水检测
            "SOS",
            "CurtainSensor", // 窗帘传感器
    };
    private final static String[] SET_TYPES = new String[]{
            "Sov", // sov执行
            "AcoustoOpticAlarm", // 三路声光警号
    };

    /**
     * isResultFilterDevice matches these; the manager drops them from the manual and auto result
     * lists, though its light-adjust panel result list still includes RaySensor.
     */
    private final static String[] RESULT_FILTER_LIST = new String[]{
            "RaySensor",
    };


     // 条件列表中过滤掉的设备
    private final static String[] JUST_CONTINUE_ADD_FILTER_LIST = new String[]{
            "LightAdjustPannel", // 调验光
            "Pannel", // 七彩灯面板
            "RelayPannel", // 一路开关
            "CurtainSwitch", // 窗帘开关
            "CurtainSwitch2", // 窗帘开关2
            "Light1", // 冷色调灯
            "Light2", // 暖色调灯
            "Light3", // 可调整颜色灯
    };



    /**
     * 创建智能设备
     * @param type              设备类型
     * @param deviceName        设备名称
     * @param deviceAddr        设备地址
     * @param roomId            房间id
     * @param roomName          房间名称
     * @param hostId            主机id
     * @return                  @{SmartDevice}
     */
    public static SmartDevice from(String type, String deviceName,  String deviceAddr, String roomId, String roomName, String hostId){
        // category and condition are computed from type here only; later setters do not recompute
        // them.
        SmartDevice sd = new SmartDevice();
        sd.type = type;
        sd.deviceName = deviceName;
        sd.deviceAddr = deviceAddr;
        sd.roomId = roomId;
        sd.roomName = roomName;
        sd.category = getCategory(type);
        sd.condition = getCondition(type);
        sd.hostId = hostId;
        return sd;
    }

    /**
     * 判断是否是智能设备
     * @param type  设备类型
     * @return      是否是智能设备
     */
    public static boolean isSmartDevice(String type){
        // Uses temp.equals(type), so a null type matches nothing and counts as a smart device.
        for(String temp : CATEGORY_NOT_EXIST_LIST){
            if(temp.equals(type)){
                return false;
            }
        }
        return true;
    }

    /**
     * 获取设备分类
     * @param type  设备类型
     * @return      设备分类
     */
    public static int getCategory(String type){
        // The first matching list wins; since no type appears in two category lists, the scan
        // order does not change the result.
        for(String temp : CATEGORY_ALL_LIST){
            if(temp.equals(type)){
                return CATEGORY_ALL;
            }
        }

        for(String temp : CATEGORY_ONLY_JUST_LIST){
            if(temp.equals(type)){
                return CATEGORY_JUST;
            }
        }

        for(String temp : CATEGORY_ONLY_AUTO_EXECUTE_LIST){
            if(temp.equals(type)){
                return CATEGORY_AUTO_EXECUTE;
            }
        }

        // Any unlisted type lands here, for example "Curtain" becomes CATEGORY_MANUAL_AUTO_EXECUTE
        // and so goes into both result lists.
        return CATEGORY_MANUAL_AUTO_EXECUTE;
    }

    /**
     * 获取设备状态类型
     * @param type  设备类型
     * @return      设备状态类型
     */
    public static int getCondition(String type) {
        // Special is checked before alarm; the two lists share no type, so each listed type gets
        // exactly one value.
        for(String temp : CONDITION_SPECIAL_LIST){
            if(temp.equals(type)){
                return CONDITION_SPECIAL;
            }
        }

        for(String temp : CONDITION_ALARM_LIST){
            if(temp.equals(type)){
                return CONDITION_ALARM;
            }
        }

        // Default for every other type, for example "Light1" or "Curtain" yields CONDITION_SWITCH.
        return CONDITION_SWITCH;
    }

    /**
     * 判断是否是set设备
     * @param type  设备类型
     * @return      是否是set设备
     */
    public static boolean isSetDevice(String type){
        // type must be non-null here and in the predicates below, since equals is called on it.
        for(String temp : SET_TYPES){
            if(type.equals(temp)){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是执行结果中需要过滤的设备
     */
    public static boolean isResultFilterDevice(String type){
        for(String temp : RESULT_FILTER_LIST){
            if(type.equals(temp)){
                return true;
            }
        }
        return false;
    }

    public static boolean isJustFilterDevice(String type){
        for(String temp : JUST_CONTINUE_ADD_FILTER_LIST){
            if(type.equals(temp)){
                return true;
            }
        }
        return false;
    }


    /**
     * 判断是否是射线传感器结果
     */
    public static boolean isRaySensorResult(String type){
        for(String temp : CATEGORY_RAY_SENSOR_RESULT_LIST){
            if(type.equals(temp)){
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否是灯
     */
    public static boolean isLightCategory(String type){
        for(String temp : CATEGORY_LIGHT_LIGHT){
            if(type.equals(temp)){
                return true;
            }
        }
        return false;
    }

    /**
     * 窗帘是否是开启状态
     */
    public static boolean isCurtainOpen(String value){
        // Only the exact string "1" counts as open; any other value, including "01", is closed,
        // and value must be non-null.
        return value.equals("1");
    }

    // 设备类型
    private String type;
    // 设备名称
    private String deviceName;
    // 设备地址
    private String deviceAddr;
    // 所在房间名称
    private String roomName;
    // 所在房间的id
    private String roomId;
    // 设备分类
    private int category;
    // 设备状态类型
    private int condition;
    // hostId 主机id
    private String hostId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceAddr() {
        return deviceAddr;
    }

    public void setDeviceAddr(String deviceAddr) {
        this.deviceAddr = deviceAddr;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }
}

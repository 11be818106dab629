/*
 * Holds the wire names used in messages as public constants: method names, attribute keys, and a
 * few integer codes. The class has no state and no behavior; callers read its fields to build
 * outgoing messages and to compare incoming ones. Most method names come in request and reply
 * pairs, where the reply is the request plus "_result". Several constants in different groups
 * share the same string value, so a received value alone does not show which constant it matched.
 */
package com.brivaro.icvss.utils;

/**
 * Every field is public static final with a literal initializer, so Java treats each one as a
 * compile-time constant and copies its value into every class that reads it. After changing a
 * value, recompile all code that uses it, or that code keeps the old string. Strings that share a
 * value cannot both appear as case labels in one switch, because Java rejects duplicate labels.
 */
public class Method {

    public static final String METHOD = "method";

    /**
     * This key is camelCase while most keys here are lower snake_case; String.equals is
     * case-sensitive, so the exact spelling matters.
     */
    public static final String METHOD_ATTR_USEONLY_VOICE = "useOnlyVoice";

    public static final String METHOD_ATTR_ENet = "ENet";

    public static final String METHOD_ATTR_CAMERATYPE = "cameraType";

    public static final String METHOD_CAMERA_SWITCH = "camera_switch";

    /**
     * The value is exactly "unknow"; compare against this constant rather than a retyped literal,
     * because equals matches only identical strings.
     */
    public static final String METHOD_UNKNOW = "unknow";

    public static final String METHOD_ERROR = "error";

    /**
     * "ping" and "pong" form a pair that does not follow the "_result" suffix used by most replies
     * in this class.
     */
    public static final String METHOD_PING = "ping";

    public static final String METHOD_PONG = "pong";

    /**
     * The constant is named REGISTER, but the string sent is "signup"; search traffic and logs for
     * "signup".
     */
    public static final String METHOD_REGISTER = "signup";

    public static final String METHOD_REFRESH = "refresh";

    public static final String METHOD_REGISTER_AUTH_IMG = "registerAuthImg";

    @Deprecated
    public static final String METHOD_ADDBDY = "addbdy";

    /**
     * There are five non-deprecated addbdy names: "addbdy_req", "addbdy_result", and three
     * "on_"-prefixed counterparts. The prefix and suffix are part of each string, so all five are
     * distinct values.
     */
    public static final String METHOD_ADDBDY_REQ = "addbdy_req";

    public static final String METHOD_ADDBDY_RESULT = "addbdy_result";

    public static final String METHOD_ONADDBDY_REQ = "on_addbdy_req";

    /**
     * This one ends in "_resp", not "_result", so it differs from "on_addbdy_result" on the line
     * below.
     */
    public static final String METHOD_ONADDBDY_RESP = "on_addbdy_resp";

    public static final String METHOD_ONADDBDY_RESULT = "on_addbdy_result";

    public static final String METHOD_RMBDY_REQ = "rmbdy_req";

    public static final String METHOD_RMBDY_RESULT = "rmbdy_result";

    public static final String METHOD_ONBDY_REMOVED = "on_bdy_removed";

    /**
     * "bdyadd" reverses the word order of the deprecated "addbdy", so the two values do not match.
     */
    @Deprecated
    public static final String METHOD_BDYADD = "bdyadd";

    public static final String METHOD_BDYLIST = "bdylist";

    public static final String METHOD_SETNICK = "setnick";

    public static final String METHOD_SETLOCKNICK = "setlocknick";

    /**
     * "unbindlock" and "bindlock" differ only by the "un" prefix, and equals treats them as
     * separate methods.
     */
    public static final String METHOD_UNBINDLOCK = "unbindlock";

    /**
     * The constant is named PREVIEW, but its value is "filetrans"; match on that string.
     */
    public static final String METHOD_PREVIEW = "filetrans";
    public static final String METHOD_DEVST = "devst";
    public static final String METHOD_REPASS = "repass";

    public static final String METHOD_CALL = "call";

    public static final String METHOD_RING = "ring";
    public static final String METHOD_BINDLOCK = "bindlock";
    /**
     * Same value as ATTR_LOCKLIST, so "locklist" serves as both a method name and an attribute
     * key.
     */
    public static final String METHOD_LOCKLIST = "locklist";

    public static final String METHOD_DELETE_RING = "delring";

    public static final String METHOD_DELETE_ALARM = "delalm";


    public static final String METHOD_SMART_LOCK_TEM_PASSWD = "set_smart_lock_temp_passwd";//设置智能锁临时密码
    /**
     * The response name is "set_smart_lock_temp_response", without the "_passwd" that appears in
     * both the request and the result names. Keep exactly these three strings for this three-step
     * exchange.
     */
    public static final String METHOD_SMART_LOCK_TEM_PASSWD_RESPONSE = "set_smart_lock_temp_response";
    public static final String METHOD_SMART_LOCK_TEM_PASSWD_RESULT = "set_smart_lock_temp_passwd_result";
    public static final String METHOD_SMART_LOCK_OPEN = "open_smart_lock";//开门锁
    public static final String METHOD_SMART_LOCK_OPEN_RESPONSE = "open_smart_lock_response";
    public static final String METHOD_SMART_LOCK_OPEN_RESULT = "open_smart_lock_result";
    public static final String METHOD_SMART_LOCK_OFF_REMIND_RESULT = "set_lock_off_remind_result";

    /**
     * Keys for individual settings fields. ATTR_SETTINGS_ENABLE has the same value "enable" as
     * ATTR_433_DEVICE_ENABLE.
     */
    public static final String ATTR_SETTINGS_VOLUME = "volume";
    public static final String ATTR_SETTINGS_VIDEO_TIME = "video_time";
    public static final String ATTR_SETTINGS_ENABLE = "enable";
    public static final String ATTR_SETTINGS_PWD = "pwd";

    public static final String METHOD_COMMON_ID = "id";
    public static final String METHOD_COMMON_VAL = "val";
    /**
     * "val" and "value" are two different keys. This constant has the same value as
     * ATTR_433_DEVICE_VALUE.
     */
    public static final String METHOD_COMMON_VALUE = "value";

    //门铃start

    public static final int RESULT_OK = 1;
    /**
     * RESULT_OK is 1 and RESULT_FAIL is 0. They are ints, so compare them with ==, not equals; any
     * other number matches neither.
     */
    public static final int RESULT_FAIL = 0;
    public static final String METHOD_SET_DOORBELL_RING = "set_doorbell_ring";
    public static final String METHOD_SET_DOORBELL_RING_RESULT = "set_doorbell_ring_result";
    public static final String ATTR_SETTINGS_RINGTONE_NAME = "ringtone_name";
    /**
     * "ringtone" is also the value of ATTR_DOORBELL_RINGTONE. "ringtone_name" on the line above is
     * a separate key.
     */
    public static final String ATTR_SETTINGS_RINGTONE = "ringtone";

    public static final String METHOD_WIFI_STATUS = "wifi_status";
    /**
     * Same value as ATTR_BATTERY_STATUS, so "battery_status" can appear both as a method name and
     * as a key.
     */
    public static final String METHOD_BATTERY_STATUS = "battery_status";
    public static final String METHOD_BATTERY_LOW = "battery_low";
    public static final String METHOD_STORAGE_LOW = "storage_low";

    public static final String METHOD_LOCK_PWD_MANY_FAILED = "lock_pwd_many_failed";
    public static final String METHOD_USER_AWYMSG = "awymsg";
    /**
     * The method string is just "msg"; "action" on the next line is a separate key that goes with
     * it.
     */
    public static final String METHOD_ALL_CUSTOM_MSG_PORTAL = "msg";
    public static final String METHOD_ALL_CUSTOM_MSG_PORTAL_ACTION = "action";
    public static final String ATTR_CUSTOM_NOTICES = "notices";
    /**
     * The leading underscore makes "_type" different from the many plain "type" keys in this
     * class.
     */
    public static final String ATTR_CUSTOM_TYPE = "_type";


    /**
     * "state" is shared with ATTR_ZIGBEE_STATE and ATTR_CALL_STATE.
     */
    public static final String ATTR_DOORBELL_SLEEP_MODE = "state";
    public static final String METHOD_DOORBELL_SLEEP_MODE = "set_sleep_state";
    public static final String METHOD_DOORBELL_SLEEP_MODE_RESULT = "set_sleep_state_result";

    public static final String ATTR_DOORBELL_RINGTONE = "ringtone";
    /**
     * The key is "ringtone_vol", while the method on the next line is "set_doorbell_ring_vol"; one
     * says "ringtone" and the other says "ring".
     */
    public static final String ATTR_DOORBELL_RING_VOL = "ringtone_vol";
    public static final String METHOD_DOORBELL_RING_VOL = "set_doorbell_ring_vol";
    public static final String METHOD_DOORBELL_RING_VOL_RESULT = "set_doorbell_ring_vol_result";

    public static final String ATTR_RING_TIME = "ringtime";
    public static final String ATTR_RINGS = "rings";

    public static final String METHOD_SEND_PING_TIME = "pingtime";
    public static final String METHOD_SWITCH_PHONE = "switch_phone";
    /**
     * Although this constant is prefixed METHOD, its value is "type", the same as
     * ATTR_ZIGBEE_TYPE, ATTR_ALARM_TYPE, ATTR_BUDDY_TYPE, ATTR_CALL_TYPE and ATTR_433_DEVICE_TYPE.
     */
    public static final String METHOD_SWITCH_PHONE_STATUS = "type";
    public static final String METHOD_VIDEOPLAY_STATUS_PLAYING = "videoplay_status_playing";
    /**
     * The key "videoplay_playing" drops the "_status" that appears in the method name on the line
     * above.
     */
    public static final String ATTR_VIDEOPLAY_STATUS_PLAYING = "videoplay_playing";

    //门铃end

    //region 家居
    public static final String METHOD_ZIGBEE_RESET = "zigbee_reset";
    /**
     * Each of the four zigbee request names has a partner equal to the request plus "_result"; for
     * example, "zigbee_devlist" pairs with "zigbee_devlist_result".
     */
    public static final String METHOD_ZIGBEE_RESET_RESULT = "zigbee_reset_result";
    public static final String METHOD_ZIGBEE_DEVLIST = "zigbee_devlist";
    public static final String METHOD_ZIGBEE_DEVLIST_RESULT = "zigbee_devlist_result";
    public static final String METHOD_ZIGBEE_OPEN_LOCK = "zigbee_open_lock";
    public static final String METHOD_ZIGBEE_OPEN_LOCK_RESULT = "zigbee_open_lock_result";
    public static final String METHOD_ZIGBEE_GET_DEVINFO = "zigbee_get_devinfo";
    public static final String METHOD_ZIGBEE_GET_DEVINFO_RESULT = "zigbee_get_devinfo_result";

    /**
     * "aid", "create" and "time" in this group have the same values as ATTR_ALARM_AID,
     * ATTR_ALARM_CREATE and ATTR_ALARM_TIME.
     */
    public static final String ATTR_ZIGBEE_AID = "aid";
    public static final String ATTR_ZIGBEE_TYPE = "type";
    public static final String ATTR_ZIGBEE_CREATE = "create";
    public static final String ATTR_ZIGBEE_ONLINE = "online";
    public static final String ATTR_ZIGBEE_BATTERY = "battery";

    public static final String ATTR_ZIGBEE_SOUND = "sound";
    public static final String ATTR_ZIGBEE_ALARM = "alarm";
    public static final String ATTR_ZIGBEE_BIND = "bind";
    public static final String ATTR_ZIGBEE_STATE = "state";

    public static final String ATTR_ZIGBEE_TIME = "time";
    public static final String ATTR_ZIGBEE_MODE = "mode";
    public static final String ATTR_ZIGBEE_DEVLIST = "devlist";
    public static final String ATTR_ZIGBEE_OID = "oid";
    /**
     * Same value as ATTR_COUNT.
     */
    public static final String ATTR_ZIGBEE_COUNT = "count";
    public static final String ATTR_ZIGBEE_RET = "ret";
    public static final String ATTR_ZIGBEE_LOCKNICK = "locknick";
    public static final String ATTR_ZIGBEE_LOCK_STATE = "lock_state";
    //endregion

    //调整报警时间
    public static final String METHOD_LINGER_ALARM_TIME_T1 = "linger_alm_time_r700";
    /**
     * The suffix order is "_r700" first, then "_result", giving "linger_alm_time_r700_result"; the
     * whole string must match.
     */
    public static final String METHOD_LINGER_ALARM_TIME_T1_RESULT = "linger_alm_time_r700_result";
    public static final String METHOD_PIR_ENABLE_ALARM = "pir_enable_alarm";

    public static final String METHOD_CHANGE_WIFI = "change_wifi";
    public static final String METHOD_CHANGE_WIFI_RESULT = "change_wifi_result";

    public static final String ATTR_ZIGBEE_WORK_MODE = "work_mode";
    /**
     * Numbered keys come in parallel pairs: "p1_num" and "p2_num", "p1_type" and "p2_type", then
     * "pwd1" and "pwd2". The last pair puts the digit at the end instead of after "p".
     */
    public static final String ATTR_ZIGBEE_P1_NUM = "p1_num";
    public static final String ATTR_ZIGBEE_P2_NUM = "p2_num";
    public static final String ATTR_ZIGBEE_P1_TYPE = "p1_type";
    public static final String ATTR_ZIGBEE_P2_TYPE = "p2_type";
    public static final String ATTR_ZIGBEE_PWD1 = "pwd1";
    public static final String ATTR_ZIGBEE_PWD2 = "pwd2";

    public static final String ATTR_ZIGBEE_PWD_TYPE = "pwd_type";
    public static final String ATTR_ZIGBEE_RESET = "reset";
    public static final String ATTR_ZIGBEE_FUNCTION = "function";

    public static final String ATTR_ZIGBEE_OPEN_LOCK = "open_lock";
    public static final String ATTR_DB_LIGHT_ENABLE = "db_light_enable";
    /**
     * This method value is identical to ATTR_DB_LIGHT_ENABLE on the line above, so
     * "db_light_enable" can be either a key or a method.
     */
    public static final String METHOD_DB_LIGHT_ENABLE = "db_light_enable";
    public static final String METHOD_DB_LIGHT_ENABLE_RESULT = "db_light_enable_result";
    /**
     * "almlist" is a method; ATTR_ALARMLIST below is the different key "alarmlist".
     */
    public static final String METHOD_ALARM_ALMLIST = "almlist";
    public static final String METHOD_ALARM_RINGLIST = "ringlist";
    public static final String ATTR_COUNT = "count";
    /**
     * Same value as the deprecated ATTR_BUDDY_STATUS.
     */
    public static final String ATTR_STATUS = "status";


    public static final String ATTR_ALARMLIST = "alarmlist";
    public static final String METHOD_ALARM_ENABLE = "alarm_enable";
    public static final String METHOD_ALARM_ENABLE_RESULT = "alarm_enable_result";

    /**
     * "alarm_get" and "alarm_set" each pair with their "_result" form.
     */
    public static final String METHOD_ALARM_GET = "alarm_get";
    public static final String METHOD_ALARM_GET_RESULT = "alarm_get_result";
    public static final String ATTR_ALARMS = "alarms";
    public static final String METHOD_ALARM_SET = "alarm_set";
    public static final String METHOD_ALARM_SET_RESULT = "alarm_set_result";
    public static final String METHOD_ALARM_NEWALM = "newalm";
    public static final String ATTR_DELETE_NO = "del_no";
    /**
     * This key is camelCase "alarmDevSn", unlike the snake_case keys around it.
     */
    public static final String ATTR_ALARM_DEV_SN = "alarmDevSn";
    public static final String ATTR_ALARM_TYPE = "type";
    public static final String ATTR_ALARM_TIME = "time";
    public static final String ATTR_ALARM_PVID = "pvid";
    public static final String ATTR_ALARM_MUTE = "mute";
    public static final String ATTR_ALARM_CREATE = "create";
    public static final String ATTR_ALARM_MAX = "max";
    /**
     * "fid" is also the value of ATTR_FID.
     */
    public static final String ATTR_ALARM_FID = "fid";
    public static final String ATTR_ALARM_AID = "aid";
    public static final String METHOD_ALARM_GETOK = "getok";

    /**
     * The string "alarm_enable_r700" differs from METHOD_ALARM_ENABLE ("alarm_enable") only by its
     * suffix; both are separate method names.
     */
    public static final String METHOD_SET_R700_PIR_ENABLE = "alarm_enable_r700";
    public static final String METHOD_SET_R700_PIR_ENABLE_RESULT = "alarm_enable_r700_result";

    public static final String ATTR_DEVID = "devid";
    /**
     * The key string is "param".
     */
    public static final String ATTR_PARMA = "param";
    public static final String ATTR_ROLE = "role";
    public static final String ATTR_ALLOW = "allow";
    /**
     * "name" and ATTR_BDYNAME ("bdyname") are different keys. ATTR_BUDDY_VERSION ("version") and
     * ATTR_BUDDY_VER ("ver") are also two separate keys.
     */
    public static final String ATTR_BUDDY_NAME = "name";
    public static final String ATTR_BUDDY_TYPE = "type";
    public static final String ATTR_BUDDY_VERSION = "version";
    public static final String ATTR_BUDDY_BDYCNT = "bdycnt";
    public static final String ATTR_OLDBDY = "oldbdy";
    public static final String ATTR_BUDDY_BID = "bid";
    /**
     * Same value as ATTR_433_DEVICE_NICK.
     */
    public static final String ATTR_BUDDY_NICK = "nick";
    public static final String ATTR_BUDDY_VER = "ver";
    public static final String ATTR_BUDDY_DUPG = "dupg";
    public static final String ATTR_BUDDY_FUP = "fup";
    public static final String ATTR_BUDDY_REMOTEUPG = "remoteupg";
    public static final String ATTR_BUDDY_LOCALUPG = "localupg";
    public static final String ATTR_FROM = "from";
    public static final String ATTR_BUDDY_USR = "usr";
    public static final String ATTR_TO = "to";
    public static final String ATTR_REQID = "reqid";
    public static final String ATTR_FID = "fid";
    public static final String ATTR_ADDED_BDY = "added_bdy";
    public static final String ATTR_REMOVED_BDY = "removed_bdy";
    public static final String ATTR_ONLINES = "onlines";
    public static final String ATTR_LOCK_MSGLIST = "msglist";
    /**
     * "stat" is the non-deprecated key; the deprecated ATTR_BUDDY_STATUS below is "status".
     */
    public static final String ATTR_BUDDY_STAT = "stat";
    @Deprecated
    public static final String ATTR_BUDDY_STATUS = "status";
    public static final String ATTR_BUDDY_UID = "uid";
    public static final String ATTR_BUDDY_NID = "nid";
    public static final String ATTR_BDYNAME = "bdyname";
    /**
     * Upgrade keys form two "cur_" and "enough_" pairs, one for battery and one for storage.
     */
    public static final String ATTR_UPGRADE_CUR_BATTERY = "cur_battery";
    public static final String ATTR_UPGRADE_CUR_STORAGE = "cur_storage";
    public static final String ATTR_UPGRADE_ENOUGH_BATTERY = "enough_battery";
    public static final String ATTR_UPGRADE_ENOUGH_STORAGE = "enough_storage";

    public static final String ATTR_CALL_SID = "sid";
    public static final String ATTR_CALL_STATE = "state";
    public static final String ATTR_CALL_TYPE = "type";
    /**
     * This key is camelCase "callHasVideo". "sid", "state", "type" and "channid" are the other
     * call keys.
     */
    public static final String ATTR_CALL_HASVIDEO = "callHasVideo";
    public static final String ATTR_CALL_CHANNID = "channid";
    /**
     * "oldpass" and "newpass" are keys; the method name METHOD_REPASS is "repass".
     */
    public static final String ATTR_USER_OLDPASS = "oldpass";
    public static final String ATTR_USER_NEWPASS = "newpass";
    /**
     * "userBid" is different from ATTR_BUDDY_BID ("bid").
     */
    public static final String ATTR_USER_BID = "userBid";
    public static final String ATTR_REGISTER_AUTH_IMAGE = "authImage";
    public static final String ATTR_TOKEN_TOKEN = "token";
    public static final String ATTR_TOKEN_LIFE = "life";
    public static final String ATTR_EXTRA = "extra";
    public static final String ATTR_LEVEL = "level";
    public static final String ATTR_LOCKLIST = "locklist";
    public static final String ATTR_LID = "lid";

    /**
     * The constant is named VOICE_REPLY, but the key is "toneid".
     */
    public static final String ATTR_VOICE_REPLY = "toneid";
    public static final String METHOD_H5_VOICE_REPLY = "play_answer_tone";
    public static final String METHOD_H5_VOICE_REPLY_RESULT = "play_answer_tone_result";
    /**
     * Lock messages and lock alarms follow the same four-name pattern: a base name, a "del"
     * prefix, a "new_" prefix and a "list" suffix. For example, "lockmsg" becomes "dellockmsg",
     * "new_lockmsg" and "lockmsglist".
     */
    public static final String METHOD_LOCK_MSG = "lockmsg";
    public static final String METHOD_LOCK_ALARM = "lockalarm";
    public static final String METHOD_LOCK_MSG_DEL = "dellockmsg";
    public static final String METHOD_LOCK_ALARM_DEL = "dellockalarm";
    public static final String METHOD_LOCK_MSG_NEW = "new_lockmsg";
    public static final String METHOD_LOCK_ALARM_NEW = "new_lockalarm";
    public static final String METHOD_LOCK_MSG_LIST = "lockmsglist";
    public static final String METHOD_LOCK_ALARM_LIST = "lockalarmlist";
    public static final String METHOD_SEARCH_DEVICE = "search_device";
    /**
     * Keys for a range or page: "start", "end", "limit" and "offset".
     */
    public static final String ATTR_START = "start";
    public static final String ATTR_END = "end";
    public static final String ATTR_LIMIT = "limit";
    public static final String ATTR_OFFSET = "offset";

    public static final String ATTR_ERROR_REASON = "reason";
    /**
     * This has the same value as ATTR_BRIVARO_SDK_CODE ("code").
     */
    public static final String ATTR_ERROR_CODE = "code";

    public static final String METHOD_DEVICEINFO = "deviceinfo";
    public static final String METHOD_DEVICEINFO_RESULT = "deviceinfo_result";


    public static final String METHOD_SYNC_ALARM_SETTINGS = "sync_alarm_settings";
    public static final String METHOD_SYNC_DOORBELL_SETTINGS = "sync_doorbell_settings";

    public static final String METHOD_BRIVARO_SDK_INIT = "brivaroSdkInit";
    /**
     * The SDK login method value is the bare word "login", unlike SDK init, which is
     * "brivaroSdkInit".
     */
    public static final String METHOD_BRIVARO_SDK_LOGIN = "login";
    public static final String ATTR_BRIVARO_SDK_SERVERIP = "serverIp";
    public static final String ATTR_BRIVARO_SDK_CODE = "code";
    public static final String ATTR_BRIVARO_SDK_MESSAGE = "message";
    public static final String METHOD_BRIVARO_SDK_CALL_RESULT = "onCallResult";


    //T1
    public static final String METHOD_T_SET_DOORBELL_RING_RESULT = "set_ringtone_r700_result";
    /**
     * Each T1 result equals its request plus "_result"; for example, "lcd_timeout_r700" maps to
     * "lcd_timeout_r700_result". These result names are listed before their requests.
     */
    public static final String METHOD_T_SET_SCREEN_TIMEOUT_RESULT = "lcd_timeout_r700_result";
    public static final String METHOD_T_SET_SCREEN_LUMINANCE_RESULT = "lcd_lum_r700_result";
    public static final String METHOD_T_SET_CAMERA_RESOL_RESULT = "camera_resolution_r700_result";
    public static final String METHOD_T_SET_PIR_SENSITIVITY_RESULT = "alarm_sensitivity_r700_result";
    public static final String METHOD_T_SET_AOTU_ALARM_TIME_RESULT = "automatic_alarm_time_r700_result";
    public static final String METHOD_T_SET_ALARM_RINGTOME_RESULT = "alarm_ringtone_r700_result";
    public static final String METHOD_T_SET_ALARM_RINGVOL_RESULT = "alarm_ringvol_r700_result";
    public static final String METHOD_T_SET_DOORBELL_RINGVOL_RESULT = "set_ringvol_r700_result";
    public static final String METHOD_T_SET_ALARM_MODE_RESULT = "alarm_mode_r700_result";
    public static final String METHOD_T_SET_DOORBELL_LIGHT_RESULT = "alarm_light_switch_r700_result";
    public static final String METHOD_T_BATTERY_STATUS_RESULT = "battery_status_r700_result";
    /**
     * The matching request, "wake_up_t1_r700", is METHOD_WAKE_UP_SCREEN further down.
     */
    public static final String METHOD_WAKE_UP_SCREEN_RESULT = "wake_up_t1_r700_result";

    /**
     * A generic "result" key, separate from the integer codes RESULT_OK and RESULT_FAIL.
     */
    public static final String ATTR_SETTINGS_RESULT = "result";

    public static final String METHOD_T_SET_DOORBELL_RING = "set_ringtone_r700";//铃声地址
    public static final String METHOD_T_SET_DOORBELL_RINGVOL = "set_ringvol_r700";//铃声音量
    public static final String METHOD_T_SET_AOTU_ALARM_TIME = "automatic_alarm_time_r700";//调整门铃自动报警时间
    public static final String METHOD_T_SET_SCREEN_TIMEOUT = "lcd_timeout_r700";//调整屏幕熄灭时间
    public static final String METHOD_T_SET_SCREEN_LUMINANCE = "lcd_lum_r700";//调整屏幕亮度
    public static final String METHOD_T_SET_CAMERA_RESOL = "camera_resolution_r700";//调整摄像头分辨率
    public static final String METHOD_T_SET_PIR_SENSITIVITY = "alarm_sensitivity_r700";//调整PIR灵敏度
    public static final String METHOD_T_SET_ALARM_RINGTOME = "alarm_ringtone_r700";//设置PIR铃声
    public static final String METHOD_T_SET_ALARM_RINGVOL = "alarm_ringvol_r700";//设置PIR铃声音量
    /**
     * Its reply, "deviceinfo_r700_result", is declared a few lines below rather than in the result
     * block above.
     */
    public static final String METHOD_T_DEVICEINFO = "deviceinfo_r700";//获取设备信息
    public static final String METHOD_T_SET_ALARM_MODE = "alarm_mode_r700";//设置PIR的模式
    public static final String METHOD_T_SET_DOORBELL_LIGHT = "alarm_light_switch_r700";//设置门铃的灯的模式

    public static final String METHOD_T_DEVICEINFO_RESULT = "deviceinfo_r700_result";


    /**
     * "update_shadow_device" and "update_shadow_settings" share a prefix but are separate methods.
     */
    public static final String METHOD_UPDATE_SHADOW_STATUS_DATA = "update_shadow_device";
    /**
     * "devupg" and "upgrade_result" do not share a stem, so one cannot be derived from the other
     * by adding a suffix.
     */
    public static final String METHOD_UPGRADE_NOTIFY = "devupg";
    public static final String METHOD_UPGRADE_RESULT = "upgrade_result";
    /**
     * The completion name adds "_done", not "_result".
     */
    public static final String METHOD_UPLOAD_LOG = "upload_log";
    public static final String METHOD_UPLOAD_LOG_DONE = "upload_log_done";

    public static final String METHOD_UPDATE_COMFIRM = "update_confirm_r700";
    public static final String METHOD_UPDATE_COMFIRM_RESULT = "update_confirm_r700_result";
    public static final String METHOD_UPDATE_SHADOW_SETTINGS_DATA = "update_shadow_settings";

    public static final String METHOD_WAKE_UP_SCREEN = "wake_up_t1_r700";//唤醒屏幕方法

    public static final String ATTR_SETTINGS_SSID = "ssid";
    public static final String ATTR_SETTINGS_FORMAT = "format";

    /**
     * This pair differs from METHOD_REMOTE ("remote_restart_r700") and its result further down.
     */
    public static final String METHOD_RESTART_DEVICE = "restart_device";
    public static final String METHOD_RESTART_DEVICE_RESULT = "restart_device_result";

    public static final String ATTR_SETTINGS_SENSE_TIME = "sense_time";//移动侦测时间
    public static final String ATTR_SETTINGS_SENSE_SENSITIVITY = "sense_sensitivity";//移动侦测灵敏度
    //智能插座
    public static final String ATTR_433_DEVICE_VALUE = "value";

    /**
     * The 433 keys "value", "type", "enable" and "nick" each repeat a value used elsewhere in this
     * class; only "sn" and "device" are not shared.
     */
    public static final String ATTR_433_DEVICE_TYPE = "type";
    public static final String ATTR_433_DEVICE_ENABLE = "enable";
    public static final String ATTR_433_DEVICE_SN = "sn";
    public static final String ATTR_433_DEVICE_NICK = "nick";

    /**
     * Each of the four 433 methods has a "_result" reply. The replies are declared in the order
     * get, add, update, del.
     */
    public static final String METHOD_GET_433_DEVICES = "get_433_devices";
    public static final String METHOD_ADD_433_DEVICE = "add_433_device";
    public static final String METHOD_DEL_433_DEVICE = "del_433_device";
    public static final String METHOD_UPDATE_433_DEVICE = "update_433_device";
    public static final String METHOD_GET_433_DEVICES_RESULT = "get_433_devices_result";
    public static final String METHOD_ADD_433_DEVICE_RESULT = "add_433_device_result";
    public static final String METHOD_UPDATE_433_DEVICE_RESULT = "update_433_device_result";
    public static final String METHOD_DEL_433_DEVICE_RESULT = "del_433_device_result";
    public static final String ATTR_433_DEVICE = "device";

    /**
     * Four distinct transport names: "punch", "relay", "turn" and "lan".
     */
    public static final String METHOD_TRANSPORT_PUNCH = "punch";
    public static final String METHOD_TRANSPORT_RELAY = "relay";
    public static final String METHOD_TRANSPORT_TURN = "turn";
    public static final String METHOD_TRANSPORT_LAN = "lan";

    /**
     * Four distinct ints, 0 through 3, for download kinds. They are unrelated to RESULT_OK and
     * RESULT_FAIL, which also use 0 and 1.
     */
    public static final int ALARM_DOWNLOAD_PIR = 0;
    public static final int ALARM_DOWNLOAD_CALL_HISTORY = 1;
    public static final int ALARM_DOWNLOAD_LOCK_NOTIFY = 2;
    public static final int ALARM_DOWNLOAD_LOCK_ALARM = 3;

    public static final String ATTR_BATTERY_STATUS = "battery_status";
    /**
     * "capture_enable" and "capture_num" are two separate settings keys.
     */
    public static final String ATTR_SETTINGS_CAPTURE_ENABLE = "capture_enable";
    public static final String ATTR_SETTINGS_CAPTURE_NUM = "capture_num";
    /**
     * The value uses the singular "rm_device_r700" even though the constant name is plural. Its
     * reply adds "_result".
     */
    public static final String METHOD_RM_DEVICES = "rm_device_r700";
    public static final String METHOD_RM_DEVICES_RESULT = "rm_device_r700_result";

    public static final String METHOD_ADD_DEVICE = "add_device";
    /**
     * "restore_devices_r700" and "remote_restart_r700" each pair with a reply ending in "_result".
     */
    public static final String METHOD_RESTORE = "restore_devices_r700";
    public static final String METHOD_RESTORE_RESULT = "restore_devices_r700_result";
    public static final String METHOD_REMOTE = "remote_restart_r700";
    public static final String METHOD_REMOTE_RESULT = "remote_restart_r700_result";

}

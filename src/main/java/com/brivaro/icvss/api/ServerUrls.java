/*
 * Holds fixed endpoint paths, timeouts, platform labels and network settings. Static builders join
 * a scheme, a caller-supplied host entry, a path and query values into request address strings.
 * Arguments go to StringHelper.concat as given, with no encoding here, so a value holding '&' or a
 * space changes the query. An instance carries the settings for one open call:
 * ICVSSInstanceCreator sets roleType on a new instance and passes it to ICVSSInstanceImpl.open.
 */
package com.brivaro.icvss.api;

import com.brivaro.icvss.core.iface.ICVSSRoleType;
import com.brivaro.icvss.core.iface.NetWorkType;
import com.brivaro.icvss.utils.StringHelper;

/**
 * C:ServerUrl Configurations.
 */
public class ServerUrls {

    private static final String CONFIG_TAG = "ICVSSConfig";
    /**
     * Ends in name= so the platform label from getDistributeServerUrl lands directly as its value.
     */
    private static final String DISTRIBUTE_PATH = "/distribute/get_server?name=";

    private static final String THIRDPARTY_PATH = "/brivaro/icvss/thirdparty?AppKey=";
    private static final String LOGIN_PATH = "/brivaro/icvss/login?v=2";
    private static final String ALARM_PATH = "/brivaro/icvss/alarm";
    /**
     * Already carries role=4 and ends in uid=, so the builder must append the uid value next.
     */
    private static final String FILE_DOWN_PATH = "/brivaro/icvss/file-down?role=4&uid=";
    private static final String ALARM_PIC_DOWN_PATH = "/brivaro/icvss/alarm-pic-down?uid=";
    private static final String SHADOW_SETTINGS_PATH = "/brivaro/v2/app/get_shadow_settings?uid="; //查询
    private static final String SHADOW_STATE_PATH = "/brivaro/v2/app/get_shadow_state?uid="; //状态
    private static final String UPDATE_SHADOW_SETTINGS_PATH = "/brivaro/v2/app/update_shadow_settings?uid="; //修改
    private static final String LOCK_OFF_REMIND_PATH = "/brivaro/api/set_lock_off_remind?uid=";

    /**
     * Written as seconds times 1000: 15 * 1000 = 15000 here, and 3 * 1000 = 3000 for the
     * heartbeat.
     */
    public static final int REQUEST_TIMEOUT = 15 * 1000;
    public static final int SHORT_TIMEOUT = 10 * 1000;
    public static final int RESPONSE_TIMEOUT = 15 * 1000;
    public static final int LONG_TIMEOUT = 30 * 1000;
    public static final int CONNECT_TIMEOUT = 10 * 1000;
    public static final int HEARTBEAT_INTERVAL = 3 * 1000;
    public static final int RETRY_INTERVAL = 5 * 1000;
    public static final int MAX_RETRY_COUNT = 5;

    public static final String UPLOAD_TYPE = "upload";
    public static final String PREVIEW_TYPE = "preview";
    public static final String PLATFORM_ANDROID = "android";
    public static final String PLATFORM_IOS = "ios";
    public static final String PLATFORM_WP = "wp";

    public static final boolean DEBUG_MODE = false;
    /**
     * Fixed at INTENT, so ICVSSInstanceCreator never asks for a SelectorService under the shown
     * settings.
     */
    public static final NetWorkType NETWORK_TYPE = NetWorkType.INTENT;
    /**
     * Every builder uses this scheme except getThirdpartyUrl and getLoginUrl, which use
     * WSS_SCHEME.
     */
    public static final String HTTPS_SCHEME = "https://";
    public static final String WSS_SCHEME = "wss://";
    public static final String SSL_PORT = "8443";

    public String host;
    /**
     * Defaults to CLIENT; ICVSSInstanceCreator overwrites it with the caller's role before open.
     */
    public ICVSSRoleType roleType = ICVSSRoleType.CLIENT;

    public static String getFileDownUrl(String entry, String uid, String token, String fid, String devid) {

        return StringHelper.concat(HTTPS_SCHEME, entry, FILE_DOWN_PATH, uid, "&token=", token, "&fid=", fid, "&devid=", devid);
    }

    public static String getDistributeServerUrl(String platform, String entry, String key, int appid) {

        // appid is joined with '+' into one segment before concat, giving name, then the platform,
        // then &appid= with the number, then &secret= with the key.
        return StringHelper.concat(HTTPS_SCHEME, entry, DISTRIBUTE_PATH, platform, "&appid=" + appid + "&secret=", key);
    }

    public static String getAlarmPicDownUrl(String entry, String uid, String token, String fid, String devid) {

        // Passing '&' and 'token=' as two pieces yields the same '&token=' joint the other
        // builders use.
        return StringHelper.concat(HTTPS_SCHEME, entry, ALARM_PIC_DOWN_PATH, uid, "&", "token=", token, "&fid=", fid, "&devid=", devid);
    }

    public static String getThirdpartyUrl(String entry, String key) {

        return StringHelper.concat(WSS_SCHEME, entry, THIRDPARTY_PATH, key);
    }

    public static String getLoginUrl(String entry) {

        // The login path already carries its own fixed query, so nothing is appended after it.
        return StringHelper.concat(WSS_SCHEME, entry, LOGIN_PATH);
    }

    public static String getAlarmUrl(String entry) {

        return StringHelper.concat(HTTPS_SCHEME, entry, ALARM_PATH);
    }

    public static String getShadowSettingsUrl(String entry, String uid, String token, String did, Long ts){
        // did is written twice, as deviceId and as devid. ts goes through String.valueOf(Object),
        // so a null ts appears as the text null instead of throwing.
        return StringHelper.concat(HTTPS_SCHEME, entry, SHADOW_SETTINGS_PATH, uid, "&token=", token, "&deviceId=", did, "&devid=", did, "&lastUpdate=", String.valueOf(ts));
    }

    /*获取设备状态信息*/
    public static String getShadowStateUrl(String entry, String uid, String token, String did){
        return StringHelper.concat(HTTPS_SCHEME, entry, SHADOW_STATE_PATH, uid, "&token=", token, "&deviceId=", did);
    }

    public static String getUpdateShadowSettingsUrl(String entry, String uid, String token, String did){
        return StringHelper.concat(HTTPS_SCHEME, entry, UPDATE_SHADOW_SETTINGS_PATH, uid, "&token=", token, "&deviceId=", did);
    }

    public static String getLockOffRemindUrl(String entry, String uid, String token, String lockId, int tag) {
        // tag is written in decimal, so 1 yields lock_off_remind=1.
        return StringHelper.concat(HTTPS_SCHEME, entry, LOCK_OFF_REMIND_PATH, uid, "&token=", token, "&lock_id=", lockId, "&lock_off_remind=", String.valueOf(tag));
    }

    public static String getLockOffRemindRangeUrl(String entry, String uid, String token, String lockId, long start, long end, int offset, int pn) {
        // start and end are written as plain decimal longs; offset and pn become the offset and
        // limit values.
        return StringHelper.concat(HTTPS_SCHEME, entry, LOCK_OFF_REMIND_PATH, uid, "&token=", token, "&lock_id=", lockId, "&start_time=", String.valueOf(start),
                                    "&end_time=", String.valueOf(end), "&offset=", String.valueOf(offset), "&limit=", String.valueOf(pn));
    }

    /*门锁*/
    public static String getLockOffTokenUrl(String entry, String uid, String token) {
        // Carries only uid and token, leaving out the lock-specific parameters of the other
        // builders on this path.
        return StringHelper.concat(HTTPS_SCHEME, entry, LOCK_OFF_REMIND_PATH, uid, "&token=", token);
    }

    public static String getLockOffRemindRangeAltUrl(String entry, String uid, String token, String lockId, long start, long end, int offset, int pn) {
        // Yields exactly the same string as getLockOffRemindRangeUrl for the same arguments.
        return StringHelper.concat(HTTPS_SCHEME, entry, LOCK_OFF_REMIND_PATH, uid, "&token=", token, "&lock_id=", lockId, "&start_time=", String.valueOf(start),
                "&end_time=", String.valueOf(end), "&offset=", String.valueOf(offset), "&limit=", String.valueOf(pn));
    }

    public static String getLockOffTokenAltUrl(String entry, String uid, String token) {
        // Yields exactly the same string as getLockOffTokenUrl for the same arguments.
        return StringHelper.concat(HTTPS_SCHEME, entry, LOCK_OFF_REMIND_PATH, uid, "&token=", token);
    }
}

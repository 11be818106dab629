/*
 * Declares the client-side operations of the core instance: login and logout, device management,
 * call control, device settings, alarm and lock record queries, and builders for address strings
 * and QR images. ICVSSInstanceCreator.createUserInstance returns its shared ICVSSInstanceImpl
 * through this interface after calling open itself, so module callers do not call open again. Most
 * commands return void, so their outcomes are not handed back to the caller through a return
 * value.
 */
package com.brivaro.icvss.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;

import com.brivaro.icvss.core.module.user.Buddy;

import java.io.IOException;
import java.net.URL;

/**
 * I:ICVSSUserInstance
 */
public interface ICVSSUserInstance {

    /**
     * ICVSSInstanceCreator calls this once, right after building the instance, with a ServerUrls
     * whose roleType it has just set and the listener given to the creator.
     */
    void open(ServerUrls urls, ICVSSListener listener) throws IOException;

    boolean brivaroIsLogin();

    /**
     * Takes a single device id string, as brivaroGetDeviceInfo does.
     */
    void getDeviceInfo(String b_id);

    Buddy getBuddyByUid(String BUUId);

    void removeBuddiesByBid(String BUUId);

    String getBrivaroSdkVersion();

    void brivaroLogin(Context context, String account, String pwd, String sysType, int countryCode);

    void brivaroDelDev(String devid);

    /**
     * Has the same signature as brivaroDelDev, so an implementation must provide both.
     */
    void brivaroDelDevice(String devid);

    void brivaroRestartDevice(String devid);

    void brivaroUserLogOut();

    void brivaroDeviceLogUpload(String devid);

    void brivaroSnapCapture(int camera, String devid, int chn, int pic_quality);

    void brivaroCloseCall(String token);

    /**
     * Unlike brivaroCloseCall, brivaroAudioRecordEnable, brivaroAudioPlayEnable,
     * brivaroCameraSwitch and brivaroSwitchPhone, which each take a String token, this
     * call-control method returns a String.
     */
    String brivaroOpenCall(String devid, Surface surf, int video_quality, int audio_quality, boolean needCall, int fps, boolean needRecord, boolean needLogcat);

    void brivaroChangeSound(int speaker);

    void brivaroAudioRecordEnable(boolean enable, String token);

    void brivaroAudioPlayEnable(boolean enable, String token);

    void brivaroCameraSwitch(String token);

    void brivaroSwitchPhone(String token, int phone_status);

    void brivaroChangeWifi(String devid, String ssid, String psk);

    void brivaroGetDeviceList();

    void brivaroGetDeviceInfo(String devid);

    void brivaroSetDeviceNick(String devid, String nick);

    void brivaroWakeUp(String devid);

    void brivaroOpenLock(String random, String lockid, String did);

    void brivaroCreateTemporaryPwd(String leaseid, String password);

    void brivaroOpenEDevLock(String devid, String lockid);

    /**
     * Start and stop times arrive as separate hour and minute ints; no range for any of these ints
     * is enforced at this level.
     */
    void brivaroSetDevicePirInfo(String devid, int Type, int AlertBefore, int Start_Hour, int Start_Min, int Stop_Hour, int Stop_Min, int Sensitivity);

    void brivaroVoiceReply(String devid, int play_tone);

    void brivaroGetDevicePirInfo(String devid);

    void brivaroGetLockList(String devid);

    /*获取门锁告警*/
    void brivaroGetLockAlarmList(String leaseid, String lockid, long start, long end, int begin);

    /*删除门锁告警*/
    void euqesDelLockAlarm(String leaseid, String lockid, int count, String[] ids);

    void brivaroNotifyDevUpgrade(String devid);

    void brivaroNotifyDevRestore(String devid);

    void brivaroAckAddResponse(String devid, int succ);

    void setDoorRingTone(String bUserType, int tp);

    Bitmap brivaroCreateQrcode(String ssid, String pwd, String sec, String PassKey, int width, int height);

    /**
     * The two brivaroCreateQrcode overloads differ only in where PassKey sits: before width and
     * height in the first, after them here. Both start with three Strings, so argument order alone
     * selects the overload.
     */
    Bitmap brivaroCreateQrcode(String ssid, String pwd, String sec, int width, int height, String PassKey);

    void brivaroUpgradeDevice(String devid);

    void setScreenTimeout(String bUserType, int time);

    /**
     * The set* methods in this group are keyed by a bUserType string rather than a device id.
     */
    void setBellVol(String bUserType, int bright);

    void setBellLight(String bUserType, int bright);

    void setScreenLuminance(String bUserType, int bright);

    void setCameraResol(String bUserType, int resol);

    void setAutoAlarmTime(String bUserType, int time);

    void setAlarmMode(String bUserType, int bright);

    void setPirEnable(String bUserType, int en);

    /*驻留告警*/
    void setStayWarningTime(String bUserType, int bright);
    /**
     * Both take the same bUserType key as setStayWarningTime.
     */
    void setStayWarningToneVol(String bUserType, int volume);
    void setStayWarningTone(String bUserType, int tone);

    void setAlarmSensitivity(String bUserType, int threshold);

    /*获取报警信息列表*/
    void brivaroGetAlarmMessageList(String devId, long start, long end, int begin);

    /*删除报警信息*/
    void brivaroDelAlarmMessage(String devid, String msgid[], int bell);

    /*获取响铃记录事件列表*/
    void brivaroGetRingRecordList(String devid, long start, long end, int begin);

    /**
     * Same parameter shape as brivaroDelAlarmMessage: a device id, an array of message ids and an
     * int bell.
     */
    void brivaroDelRingRecord(String devid, String msgid[], int bell);

    /*获取实时抓拍的响铃照片*/
    URL brivaroGetRingPictureUrl(String UUserType, String fid);

    void brivaroSetDoorbellSleepMode(String bUserType, int bright);

    /**
     * The brivaroSetDoorbell* methods take a devid, unlike the bUserType-keyed set* methods above.
     */
    void brivaroSetDoorbellLight(String devid, int light);

    void brivaroSetDoorbellRingtone(String devid, int ringtone);

    void brivaroSetDoorbellVol(String devid, int vol);

    void brivaroSetPirEnable(String devid, int enable);

    /*查询基本设置信息*/
    String brivaroGetDevSettingDetailsUrl(String devid, Long updated_time);

    /*查询状态*/
    String brivaroGetDevStateDetailsUrl(String devid);

    /*修改基本设置*/
    String brivaroUpdateDevSettingsUrl(String devid);

    /*拉取缩略图*/
    URL brivaroGetThumbUrl(String page_url, String fid);

    /*拉取报警图*/
    URL brivaroGetAlarmfileUrl(String page_url, String fid);

    /*拉取门锁告警信息*/
    String brivaroGetLockAlarmListUrl(String Leasesid, long start, long end, int begin, int num);

    /**
     * Takes no arguments, so whatever it puts into the string must come from state the instance
     * already holds.
     */
    String brivaroDelLockAlarmUrl();


    String brivaroDelLockMsgUrl();

    /**
     * One of the two methods here that take the user token from the caller instead of from the
     * instance.
     */
    String brivaroGetLockMsgListUrl(String UserToken, long start, long end, int begin, int num);

    void brivaroGetLockMsgList(String Leasesid, String devid, long start, long end, int begin);

    /**
     * Same as the five-argument form above, with an added trailing num.
     */
    void brivaroGetLockMsgList(String Leasesid, String devid, long start, long end, int begin, int num);

    void brivaroDelLockMsg(String Leasesid, String devid, int count, String[] ids);

    /**
     * Six-argument counterpart of the five-argument brivaroGetLockAlarmList above, adding num.
     */
    void brivaroGetLockAlarmList(String Leasesid, String devid, long start, long end, int begin, int num);

    void brivaroRemoteRestartDev(String devid);

    /**
     * flag is an int, not a boolean, so any value range is left to the implementation.
     */
    String brivaroSetUnLockRemindUrl(String UserToken, int flag);
}

/*
 * Turns each app-level setting into one postToDevice call with the device id, a method name and
 * key/value pairs; send is the single exit. Most settings carry their value under an attribute
 * named for the setting, while the R700 settings routed through sendValue use the method name
 * itself as the key. Nothing waits for an answer here: replies come back through handleMessage and
 * go to the listener unchanged.
 */
package com.brivaro.icvss.core.module.settings;

import com.brivaro.icvss.api.ICVSSListener;
import com.brivaro.icvss.core.iface.CallService;
import com.brivaro.icvss.core.impl.CoreEvent;
import com.brivaro.icvss.core.impl.ICVSSEngineImpl;
import com.brivaro.icvss.core.impl.ICVSSInstanceImpl;
import com.brivaro.icvss.core.module.user.UserManager;
import com.brivaro.icvss.utils.ELog;
import com.brivaro.icvss.utils.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device settings and maintenance commands. Each goes to the device as one message that names
 * the setting; the device's "_result" replies and reports reach the listener as they are.
 */
public class SettingsModule implements CallService {
    private static final String TAG = "settings";

    private final ICVSSInstanceImpl core;
    /**
     * Set once at construction, so every reply goes to the listener given then.
     */
    private final ICVSSListener listener;

    /**
     * engine and userManager are accepted but not kept.
     */
    public SettingsModule(ICVSSInstanceImpl core, ICVSSEngineImpl engine, UserManager userManager, ICVSSListener listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public void handleMessage(CoreEvent event) {
        listener.onMeaasgeResponse(event.body);
    }

    public void getDeviceInfo(String devId) {
        // Plain models are asked with METHOD_DEVICEINFO; getDeviceInfoR700 uses the R700 method
        // instead.
        send(devId, Method.METHOD_DEVICEINFO);
    }

    public void getDeviceInfoR700(String devId) {
        send(devId, Method.METHOD_T_DEVICEINFO);
    }

    public void getPirInfo(String devId) {
        send(devId, Method.METHOD_ALARM_GET);
    }

    public void setPirEnable(String devId, int enable) {
        // enable is sent as given, with no range check here.
        send(devId, Method.METHOD_ALARM_ENABLE, Method.ATTR_SETTINGS_ENABLE, enable);
    }

    /**
     * Sends the seven PIR fields as one nested object under ATTR_ALARMS, not as separate pairs.
     */
    public void setPirInfo(String devId, AlarmSettingInfo info) {
        JSONObject alarms = new JSONObject();
        try {
            alarms.put(Method.ATTR_SETTINGS_SENSE_TIME, info.getSenseTime());
            alarms.put(Method.ATTR_SETTINGS_SENSE_SENSITIVITY, info.getSense_sensitivity());
            alarms.put(Method.ATTR_SETTINGS_RINGTONE, info.getRingtone());
            alarms.put(Method.ATTR_SETTINGS_VOLUME, info.getVolume());
            alarms.put(Method.ATTR_SETTINGS_CAPTURE_NUM, info.getCapture_num());
            alarms.put(Method.ATTR_SETTINGS_FORMAT, info.getFormat());
            alarms.put(Method.ATTR_SETTINGS_VIDEO_TIME, info.getVideoTime());
        } catch (JSONException e) {
            // If a put fails, the object is still sent with the fields added before the failure.
            ELog.e(TAG, "pir info: ", e);
        }
        send(devId, Method.METHOD_ALARM_SET, Method.ATTR_ALARMS, alarms);
    }

    public void setDoorbellLight(String devId, int light) {
        send(devId, Method.METHOD_DB_LIGHT_ENABLE, Method.ATTR_DB_LIGHT_ENABLE, light);
    }

    public void setDoorbellVol(String devId, int vol) {
        send(devId, Method.METHOD_DOORBELL_RING_VOL, Method.ATTR_DOORBELL_RING_VOL, vol);
    }

    public void setDoorbellSleepMode(String devId, int mode) {
        send(devId, Method.METHOD_DOORBELL_SLEEP_MODE, Method.ATTR_DOORBELL_SLEEP_MODE, mode);
    }

    public void setDoorbellRingtone(String devId, int ringtone) {
        send(devId, Method.METHOD_SET_DOORBELL_RING, Method.ATTR_DOORBELL_RINGTONE, ringtone);
    }

    public void setVoiceReply(String devId, int toneId) {
        send(devId, Method.METHOD_H5_VOICE_REPLY, Method.ATTR_VOICE_REPLY, toneId);
    }

    public void changeWifi(String devId, String ssid, String pwd) {
        send(devId, Method.METHOD_CHANGE_WIFI, Method.ATTR_SETTINGS_SSID, ssid, Method.ATTR_SETTINGS_PWD, pwd);
    }

    public void uploadLog(String devId, int count) {
        // count is passed to the device unchanged.
        send(devId, Method.METHOD_UPLOAD_LOG, Method.ATTR_COUNT, count);
    }

    public void restartDevice(String devId) {
        // A command with no pairs: the device id and the method alone name it.
        send(devId, Method.METHOD_RESTART_DEVICE);
    }

    public void upgradeDevice(String devId) {
        // Uses METHOD_UPGRADE_NOTIFY; notifyUpgrade sends a different method,
        // METHOD_UPDATE_COMFIRM.
        send(devId, Method.METHOD_UPGRADE_NOTIFY);
    }

    // R700 (T1) models: the same settings under their own method names

    public void setAlarmEnableR700(String devId, int enable) {
        send(devId, Method.METHOD_SET_R700_PIR_ENABLE, Method.ATTR_SETTINGS_ENABLE, enable);
    }

    public void setRingtoneR700(String devId, int ringtone) {
        send(devId, Method.METHOD_T_SET_DOORBELL_RING, Method.ATTR_DOORBELL_RINGTONE, ringtone);
    }

    public void setRingVolR700(String devId, int vol) {
        send(devId, Method.METHOD_T_SET_DOORBELL_RINGVOL, Method.ATTR_DOORBELL_RING_VOL, vol);
    }

    public void setAlarmLightSwitchR700(String devId, int light) {
        send(devId, Method.METHOD_T_SET_DOORBELL_LIGHT, Method.ATTR_DB_LIGHT_ENABLE, light);
    }

    public void setAlarmSensitivityR700(String devId, int sensitivity) {
        send(devId, Method.METHOD_T_SET_PIR_SENSITIVITY, Method.ATTR_SETTINGS_SENSE_SENSITIVITY, sensitivity);
    }

    public void setAutoAlarmTimeR700(String devId, int time) {
        // Goes through sendValue, so the time sits under the method name rather than an attribute.
        sendValue(devId, Method.METHOD_T_SET_AOTU_ALARM_TIME, time);
    }

    public void setAlarmModeR700(String devId, int mode) {
        sendValue(devId, Method.METHOD_T_SET_ALARM_MODE, mode);
    }

    public void setAlarmRingtoneR700(String devId, int ringtone) {
        sendValue(devId, Method.METHOD_T_SET_ALARM_RINGTOME, ringtone);
    }

    public void setAlarmRingVolR700(String devId, int vol) {
        sendValue(devId, Method.METHOD_T_SET_ALARM_RINGVOL, vol);
    }

    public void setLingerAlarmTimeR700(String devId, int time) {
        sendValue(devId, Method.METHOD_LINGER_ALARM_TIME_T1, time);
    }

    public void setCameraResolutionR700(String devId, int resolution) {
        sendValue(devId, Method.METHOD_T_SET_CAMERA_RESOL, resolution);
    }

    public void setLcdTimeoutR700(String devId, int time) {
        sendValue(devId, Method.METHOD_T_SET_SCREEN_TIMEOUT, time);
    }

    public void setLcdLumR700(String devId, int lum) {
        sendValue(devId, Method.METHOD_T_SET_SCREEN_LUMINANCE, lum);
    }

    public void wakeUpR700(String devId) {
        // No value: the method alone wakes the screen.
        send(devId, Method.METHOD_WAKE_UP_SCREEN);
    }

    public void notifyUpgrade(String devId) {
        send(devId, Method.METHOD_UPDATE_COMFIRM);
    }

    public void restoreDevice(String devId) {
        send(devId, Method.METHOD_RESTORE);
    }

    public void remoteRestart(String devId) {
        send(devId, Method.METHOD_REMOTE);
    }

    public void deleteDevice(String devId) {
        send(devId, Method.METHOD_RM_DEVICES);
    }

    // smart lock behind the doorbell

    public void openSmartLock(String devId, String lockId) {
        // lockId chooses which lock behind the device the command targets.
        send(devId, Method.METHOD_SMART_LOCK_OPEN, Method.ATTR_LID, lockId);
    }

    /** The device answers with the new one-time password. */
    public void createTemporaryPwd(String devId, String lockId) {
        send(devId, Method.METHOD_SMART_LOCK_TEM_PASSWD, Method.ATTR_LID, lockId);
    }

    /** An R700 setting whose value goes under the method's own name. */
    private void sendValue(String devId, String method, int value) {
        // Repeats method as the key; for example, method M with value 30 passes the pair M and 30.
        send(devId, method, method, value);
    }

    private void send(String devId, String method, Object... keyValues) {
        // Passes the pairs in order as alternating keys and values, the way every caller here
        // builds them.
        core.postToDevice(devId, method, keyValues);
    }
}

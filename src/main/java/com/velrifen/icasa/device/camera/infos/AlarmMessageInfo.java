/*
 * Immutable record of one alarm, built by the alarm-message query in Business. It holds the
 * alarm's cloud id, the device code and key copied from the channel so its pictures can later be
 * fetched and decrypted, the local time text, and the thumbnail and picture URLs.
 */
package com.velrifen.icasa.device.camera.infos;

import java.util.List;

/**
 * One alarm message of a channel: when it happened and its pictures.
 */
public class AlarmMessageInfo {
    private String alarmId;
    private String deviceId;
    // key of the encrypted pictures, null when the cloud gives none
    private String deviceKey;
    // "yyyy-MM-dd HH:mm:ss", device local time
    private String localDate;
    private String thumbUrl;
    /**
     * Picture URLs in the order the cloud listed them; the list passed in is stored as is.
     */
    private List<String> picurlArray;

    public AlarmMessageInfo(String alarmId, String deviceId, String deviceKey, String localDate,
                            String thumbUrl, List<String> picurlArray) {
        this.alarmId = alarmId;
        this.deviceId = deviceId;
        this.deviceKey = deviceKey;
        this.localDate = localDate;
        this.thumbUrl = thumbUrl;
        this.picurlArray = picurlArray;
    }

    public String getAlarmId() {
        return alarmId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public String getLocalDate() {
        return localDate;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public List<String> getPicurlArray() {
        return picurlArray;
    }
}

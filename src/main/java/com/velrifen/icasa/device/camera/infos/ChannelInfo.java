/*
 * Identifies one camera channel by device code and index, and derives its uuid once in the
 * constructor. That uuid is the key under which Business stores and looks up channels. The
 * deviceKey is carried on into each alarm message of the channel for decrypting its pictures.
 */
package com.velrifen.icasa.device.camera.infos;

/**
 * One channel of a camera (an IPC has one, an NVR several), as the camera cloud lists it.
 */
public class ChannelInfo {
    // deviceId + "$" + index, unique over all devices
    private String uuid;
    // 设备序列号
    private String deviceCode;
    // 通道号, from 0
    private int index;
    // key of the device's encrypted pictures (its safe code), may be null
    private String deviceKey;

    public ChannelInfo(String deviceCode, int index, String deviceKey) {
        this.uuid = deviceCode + "$" + index;
        this.deviceCode = deviceCode;
        this.index = index;
        this.deviceKey = deviceKey;
    }

    public String getUuid() {
        return uuid;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getIndex() {
        return index;
    }

    public String getDeviceKey() {
        return deviceKey;
    }
}

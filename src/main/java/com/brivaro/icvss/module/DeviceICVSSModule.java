/*
 * Lazily builds one process-wide device module around the shared core instance from
 * ICVSSInstanceCreator. Only the listener from the first getInstance call is used; later ones are
 * ignored. release closes the shared core, which also closes it under any UserICVSSModule holding
 * the same object. It then clears the singleton, so a later getInstance reopens the core.
 */
package com.brivaro.icvss.module;

import com.brivaro.icvss.api.ICVSSDeviceInstance;
import com.brivaro.icvss.api.ICVSSInstanceCreator;
import com.brivaro.icvss.api.ICVSSListener;
import com.brivaro.icvss.core.iface.ICVSSRoleType;

/**
 * M:ICVSS Device Module.
 */
public class DeviceICVSSModule {

    private static final String TAG = "DeviceICVSSModule";
    private static volatile DeviceICVSSModule instance;
    private Object lock = new Object();
    private ICVSSDeviceInstance deviceInstance;

    private DeviceICVSSModule(ICVSSListener listener) {
        synchronized (lock) {
            // Runs inside getInstance's class lock; the DEVICE role takes effect only if no core
            // instance exists yet.
            this.deviceInstance = ICVSSInstanceCreator.createDeviceInstance(ICVSSRoleType.DEVICE, listener);
        }
    }

    public static DeviceICVSSModule getInstance(ICVSSListener listener) {
        if (instance == null) {
            synchronized (DeviceICVSSModule.class) {
                if (instance == null) {
                    instance = new DeviceICVSSModule(listener);
                }
            }
        }
        return instance;
    }

    public ICVSSDeviceInstance getDeviceInstance() {
        return deviceInstance;
    }

    public void release() {
        synchronized (lock) {
            if (deviceInstance == null) {
            } else {
                ICVSSInstanceCreator.close();
                deviceInstance = null;
                synchronized (DeviceICVSSModule.class) {
                    // Clears the static only if it still points here, so a newer module built in
                    // the meantime is left alone.
                    if (instance == this) {
                        instance = null;
                    }
                }
            }
        }
    }
}

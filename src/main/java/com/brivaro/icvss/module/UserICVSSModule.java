/*
 * Lazily builds one process-wide user module around the shared core instance, which it receives as
 * ICVSSUserInstance. The listener matters only on the first getInstance call. release clears the
 * singleton, then closes the shared core if this module still holds it. That also closes the core
 * under any DeviceICVSSModule built on the same object.
 */
package com.brivaro.icvss.module;

import com.brivaro.icvss.api.ICVSSInstanceCreator;
import com.brivaro.icvss.api.ICVSSListener;
import com.brivaro.icvss.api.ICVSSUserInstance;
import com.brivaro.icvss.core.iface.ICVSSRoleType;

/**
 * M:ICVSS User Module.
 */
public class UserICVSSModule {

    private static final String TAG = "UserICVSSModule";
    private static volatile UserICVSSModule instance;
    private Object lock = new Object();
    private ICVSSUserInstance userInstance;

    private UserICVSSModule(ICVSSListener listener) {
        synchronized (lock) {
            this.userInstance = ICVSSInstanceCreator.createUserInstance(ICVSSRoleType.CLIENT, listener);
        }
    }

    public static UserICVSSModule getInstance(ICVSSListener listener) {
        if (instance == null) {
            synchronized (UserICVSSModule.class) {
                if (instance == null) {
                    instance = new UserICVSSModule(listener);
                }
            }
        }
        return instance;
    }

    public ICVSSUserInstance getUserInstance() {
        return userInstance;
    }

    public void release() {
        synchronized (lock) {
            if (instance != null) {
                // Cleared first, so the next getInstance builds a fresh module and opens a new
                // core.
                instance = null;
            }
            if (userInstance == null) {
            } else {
                ICVSSInstanceCreator.close();
                // Nulling the field makes a second release skip close().
                userInstance = null;
            }
        }
    }
}

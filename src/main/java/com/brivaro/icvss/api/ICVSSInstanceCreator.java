/*
 * Keeps one process-wide core instance and hands it out as either the user or the device
 * interface. Whichever create call runs first builds it, sets its role on a fresh ServerUrls and
 * opens it with that call's listener. Every later create call returns the same object and ignores
 * its own role and listener, until close() clears the field. A selector service is started with it
 * only when ServerUrls.NETWORK_TYPE is not INTENT, and close() shuts the core instance down before
 * the selector.
 */
package com.brivaro.icvss.api;

import com.brivaro.icvss.core.iface.ICVSSRoleType;
import com.brivaro.icvss.core.iface.NetWorkType;
import com.brivaro.icvss.core.impl.ICVSSInstanceImpl;
import com.brivaro.icvss.nio.base.SelectorService;

/**
 * I:ICVSSInstance Creator.
 */
public class ICVSSInstanceCreator {
    /**
     * Volatile so the unlocked null check in the create methods sees the value written inside the
     * class lock.
     */
    private static volatile ICVSSInstanceImpl mICVSSCoreImple;
    /**
     * Stays null while ServerUrls.NETWORK_TYPE is INTENT, as declared there, so close() then has
     * no selector to stop.
     */
    private static SelectorService selector=null;

    public static ICVSSUserInstance createUserInstance(ICVSSRoleType role, ICVSSListener icvssListener) {
        if (mICVSSCoreImple == null) {
            synchronized (ICVSSInstanceCreator.class){
                if (mICVSSCoreImple == null){
                    mICVSSCoreImple = new ICVSSInstanceImpl();
                    ServerUrls urls = new ServerUrls();
                    urls.roleType = role;
                    mICVSSCoreImple.open(urls, icvssListener);
                    // Same condition as in createDeviceInstance: with the INTENT setting no
                    // selector is requested.
                    if (ServerUrls.NETWORK_TYPE != NetWorkType.INTENT){
                        selector = SelectorService.getInstance();
                    }
                }
            }
        }
        return mICVSSCoreImple;
    }

    public static ICVSSDeviceInstance createDeviceInstance(ICVSSRoleType role, ICVSSListener icvssListener) {
        if (mICVSSCoreImple == null) {
            synchronized (ICVSSInstanceCreator.class){
                if (mICVSSCoreImple == null){
                    mICVSSCoreImple = new ICVSSInstanceImpl();
                    ServerUrls urls = new ServerUrls();
                    urls.roleType = role;
                    mICVSSCoreImple.open(urls, icvssListener);
                    if (ServerUrls.NETWORK_TYPE != NetWorkType.INTENT){
                        selector = SelectorService.getInstance();
                    }
                }
            }
        }
        return mICVSSCoreImple;
    }

    public static void close() {
        if (mICVSSCoreImple == null){
        }else {
            mICVSSCoreImple.close();
            mICVSSCoreImple = null;
        }
        if (selector == null){
        }else {
            selector.stopService();
            selector=null;
        }
    }
}

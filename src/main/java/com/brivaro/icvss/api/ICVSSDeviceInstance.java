/*
 * Lets a device start the SDK with server addresses and an event listener, then stop it.
 */
package com.brivaro.icvss.api;

/**
 * I:ICVSSDeviceInstance, the SDK as seen by a device (ICVSSRoleType.DEVICE).
 */
public interface ICVSSDeviceInstance {

    void open(ServerUrls urls, ICVSSListener listener);

    void close();
}

/*
 * Callbacks that report a toast message or a successful room switch with the new room's name.
 */
package com.velrifen.icasa.device.setting.navigations;

public interface RoomSwitchNavigation {
    void toast(String msg);

    void onSwitchSuccess(String name);
}

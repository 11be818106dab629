/*
 * Callbacks for the room settings screen: taps on the name and icon, create and update success,
 * and messages.
 */
package com.velrifen.icasa.home.room.navigations;

import com.velrifen.icasa.mvvmcomponent.baseclass.BaseNavigation;

public interface RoomSetNavigation extends BaseNavigation {

    void onClickRoomName();

    void onClickRoomIcon();

    public void onCreateSuccess();

    public void toast(String content);

    public void onUpdateSuccess();
}

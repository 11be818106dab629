/*
 * Callbacks the room-creation screen receives: a success signal and a message to show.
 */
package com.velrifen.icasa.home.room.navigations;

import com.velrifen.icasa.mvvmcomponent.baseclass.BaseNavigation;

public interface CreateRoomNavigation extends BaseNavigation {


    public void onCreateSuccess();

    public void toast(String content);
}

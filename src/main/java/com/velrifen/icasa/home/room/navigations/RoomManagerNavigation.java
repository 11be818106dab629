/*
 * Callbacks for the room list screen: a delete request for a row, the outcome of a delete,
 * messages, and a tap on the default room.
 */
package com.velrifen.icasa.home.room.navigations;

import com.velrifen.icasa.mvvmcomponent.baseclass.BaseNavigation;

public interface RoomManagerNavigation extends BaseNavigation {
    public void onDelete(int postion);

    public void onDeleteFailed();

    public void onDeleteSuccess(int pos);

    public void toast(String content);

    public void onClickDefaultRoom();
}

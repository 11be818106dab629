/*
 * Wraps the list of room items offered when moving a device to another room; the constructor keeps
 * the given list by reference.
 */
package com.velrifen.icasa.device.setting.models;

import com.velrifen.icasa.home.room.models.RoomManagerItemModel;

import java.util.List;

public class RoomSwitchModel {

    private List<RoomManagerItemModel> roomManagerItemModels;

    public RoomSwitchModel(List<RoomManagerItemModel> roomManagerItemModels) {
        this.roomManagerItemModels = roomManagerItemModels;
    }

    public List<RoomManagerItemModel> getRoomManagerItemModels() {
        return roomManagerItemModels;
    }

    public void setRoomManagerItemModels(List<RoomManagerItemModel> roomManagerItemModels) {
        this.roomManagerItemModels = roomManagerItemModels;
    }
}

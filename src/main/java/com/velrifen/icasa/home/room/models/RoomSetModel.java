/*
 * Screen state for room settings: an editable name, a type (the icon), a room ID and the rows for
 * every device. Each row is marked checked when it belongs to this room. All fields start null.
 * The setter keeps the list passed in rather than a copy, so changes made to that list show up
 * here directly.
 */
package com.velrifen.icasa.home.room.models;

import java.util.List;

/**
 * 房间设置界面：名称、类型(图标)、房间ID 及全部设备
 */
public class RoomSetModel {
    private String name;
    private String type;
    private String roomId;
    private List<RoomSetItemModel> roomSetItemModels;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public List<RoomSetItemModel> getRoomSetItemModels() {
        return roomSetItemModels;
    }

    public void setRoomSetItemModels(List<RoomSetItemModel> roomSetItemModels) {
        this.roomSetItemModels = roomSetItemModels;
    }
}

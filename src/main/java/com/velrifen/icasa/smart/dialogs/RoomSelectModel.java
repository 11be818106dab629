/*
 * Immutable row of the room selection list: the id reported when it is tapped, and the name shown
 * for it.
 */
package com.velrifen.icasa.smart.dialogs;

/**
 * 房间选择的一行（房间id、房间名）
 */
public class RoomSelectModel {
    private String roomId;
    private String roomName;

    public RoomSelectModel(String roomId, String roomName) {
        this.roomId = roomId;
        this.roomName = roomName;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }
}

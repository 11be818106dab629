/*
 * Holds a room's name and number as two strings with plain getters and setters; nothing here
 * parses or checks them, and both start as null.
 */
package com.velrifen.wiselibrary;

/**
 * Room name and number from a ROOM_NAME reply ("name::number").
 */
public class RoomModel {

    private String roomName;
    private String roomNum;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }
}

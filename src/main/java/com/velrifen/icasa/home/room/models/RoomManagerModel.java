/*
 * Pairs a default room with the list of other rooms, which matches how RoomManagerAdapter keeps
 * its default room apart from its rows. The factory stores both references as given, and either
 * may be null.
 */
package com.velrifen.icasa.home.room.models;

import java.util.List;

public class RoomManagerModel {
    private RoomManagerItemModel defaultRoom;
    private List<RoomManagerItemModel> roomList;

    /**
     * Neither argument is copied or checked for null.
     */
    public static RoomManagerModel from(RoomManagerItemModel defaultRoom, List<RoomManagerItemModel> roomList) {
        RoomManagerModel model = new RoomManagerModel();
        model.defaultRoom = defaultRoom;
        model.roomList = roomList;
        return model;
    }

    public RoomManagerItemModel getDefaultRoom() {
        return defaultRoom;
    }

    public void setDefaultRoom(RoomManagerItemModel defaultRoom) {
        this.defaultRoom = defaultRoom;
    }

    public List<RoomManagerItemModel> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<RoomManagerItemModel> roomList) {
        this.roomList = roomList;
    }
}

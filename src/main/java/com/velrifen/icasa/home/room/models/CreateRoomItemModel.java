/*
 * A room type offered when creating a room, pairing a display name with a type value; from sets
 * both, and nothing changes them afterwards.
 */
package com.velrifen.icasa.home.room.models;

/**
 * 新建房间时可选的房间类型
 */
public class CreateRoomItemModel {
    private String name;
    private String type;

    public static CreateRoomItemModel from(String name, String type) {
        CreateRoomItemModel model = new CreateRoomItemModel();
        model.name = name;
        model.type = type;
        return model;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}

/*
 * A serializable pairing of a room icon type with its default name, both fixed at construction and
 * read only through getters.
 */
package com.velrifen.icasa.home.room.models;

import java.io.Serializable;

/**
 * 房间图标：类型及其默认名称
 */
public class RoomIconItemModel implements Serializable {
    private String type;
    private String name;

    public RoomIconItemModel(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}

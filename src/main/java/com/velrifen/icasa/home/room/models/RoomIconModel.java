/*
 * Holds the list of room icons shown by the icon picker.
 */
package com.velrifen.icasa.home.room.models;

import java.util.List;

public class RoomIconModel {
    private List<RoomIconItemModel> icons;

    public List<RoomIconItemModel> getIcons() {
        return icons;
    }

    public void setIcons(List<RoomIconItemModel> icons) {
        this.icons = icons;
    }
}

/*
 * One selectable device kind: a display name and a type key, both fixed at construction. The
 * selected flag starts false and is the only state that changes.
 */
package com.velrifen.icasa.home.device.models;

/**
 * One device kind offered on the add-device screen.
 */
public class DeviceModel {
    private String name;
    private String type;
    private boolean selected;

    public DeviceModel(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

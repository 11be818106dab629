/*
 * Collects the choices made while adding a device. It has only setters, and because it is
 * Serializable it can be put into an Intent or Bundle.
 */
package com.velrifen.icasa.model;

import java.io.Serializable;

/**
 * A device being added: its room, brand, type and protocol.
 */
public class Device implements Serializable {
    private String roomId;
    private String brand;
    private String type;
    private String protocol;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }
}

/*
 * One room in room management: its name, type and ID, a device count and the room's equipment
 * list. The count is a separate field that the caller sets, not a value computed from equipments,
 * so whoever builds or edits an item must keep the two consistent.
 */
package com.velrifen.icasa.home.room.models;

import com.velrifen.icasa.home.family.datas.FamilyInfoData;

import java.util.List;

/**
 * 房间管理中的一个房间及其设备数
 */
public class RoomManagerItemModel {
    private int deviceCount;
    private String name;
    private String type;
    private String roomId;
    private List<FamilyInfoData.Equipment> equipments;

    /**
     * Leaves the count at 0 and every reference null until the setters fill them in.
     */
    public RoomManagerItemModel() {
    }

    public RoomManagerItemModel(int deviceCount, String name, String type, String roomId, List<FamilyInfoData.Equipment> equipments) {
        this.deviceCount = deviceCount;
        this.name = name;
        this.type = type;
        this.roomId = roomId;
        this.equipments = equipments;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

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
}

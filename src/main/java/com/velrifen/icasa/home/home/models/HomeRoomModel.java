/*
 * A home-page room tab whose type, name and room ID are fixed at construction, while the equipment
 * list starts null and is attached later through setEquipmentList. Because the class is
 * Serializable, serializing an instance with a list attached also needs that list and its
 * Equipment elements to be serializable.
 */
package com.velrifen.icasa.home.home.models;

import com.velrifen.icasa.home.family.datas.FamilyInfoData;

import java.io.Serializable;
import java.util.List;

/**
 * 首页房间标签及其设备
 */
public class HomeRoomModel implements Serializable {
    private String type;
    private String name;
    private String roomId;
    private List<FamilyInfoData.Equipment> equipmentList;

    public HomeRoomModel(String type, String name, String roomId) {
        this.type = type;
        this.name = name;
        this.roomId = roomId;
    }

    public String getName() {
        return name;
    }

    public String getRoomId() {
        return roomId;
    }

    public List<FamilyInfoData.Equipment> getEquipmentList() {
        return equipmentList;
    }

    public void setEquipmentList(List<FamilyInfoData.Equipment> equipmentList) {
        this.equipmentList = equipmentList;
    }
}

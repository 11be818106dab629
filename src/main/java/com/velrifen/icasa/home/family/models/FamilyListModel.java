/*
 * An unchangeable row of the house list, built only through from with the id, name, address and
 * the room and device counts. There are no setters, so a changed house needs a new instance.
 */
package com.velrifen.icasa.home.family.models;

/**
 * 家庭列表中的一行：名称、地址、房间数、设备数
 */
public class FamilyListModel {
    private String familyId;
    private String familyName;
    private String familyAddress;
    private int roomNum;
    private int deviceNum;

    public static FamilyListModel from(String familyId, String familyName, String familyAddress, int roomNum, int deviceNum) {
        FamilyListModel model = new FamilyListModel();
        model.familyId = familyId;
        model.familyName = familyName;
        model.familyAddress = familyAddress;
        model.roomNum = roomNum;
        model.deviceNum = deviceNum;
        return model;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getFamilyAddress() {
        return familyAddress;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public int getDeviceNum() {
        return deviceNum;
    }
}

/*
 * Holds one family's ID, name and address for the my-family screen. from fills all three at once.
 * The ID has no setter, so it stays fixed after creation, while the name and address can be edited
 * in place.
 */
package com.velrifen.icasa.home.family.models;

/**
 * 我的家庭界面：家庭ID、名称、地址
 */
public class MyFamilyModel {
    private String familyId;
    private String familyName;
    private String familyAddress;

    public static MyFamilyModel from(String familyId, String familyName, String familyAddress) {
        MyFamilyModel model = new MyFamilyModel();
        model.familyId = familyId;
        model.familyName = familyName;
        model.familyAddress = familyAddress;
        return model;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyAddress() {
        return familyAddress;
    }

    public void setFamilyAddress(String familyAddress) {
        this.familyAddress = familyAddress;
    }
}

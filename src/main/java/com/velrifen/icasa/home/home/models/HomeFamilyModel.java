/*
 * One row of the home family popup, pairing a family ID with its display name; from is the only
 * way to set either.
 */
package com.velrifen.icasa.home.home.models;

/**
 * 首页家庭弹窗中的一行
 */
public class HomeFamilyModel {
    private String familyId;
    private String name;

    public static HomeFamilyModel from(String familyId, String name) {
        HomeFamilyModel model = new HomeFamilyModel();
        model.familyId = familyId;
        model.name = name;
        return model;
    }

    public String getFamilyId() {
        return familyId;
    }

    public String getName() {
        return name;
    }
}

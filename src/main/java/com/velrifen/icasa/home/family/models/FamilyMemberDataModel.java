/*
 * View model for one member's detail. name, phone and portrait are fixed by from, while admin can
 * be changed later with setAdmin.
 */
package com.velrifen.icasa.home.family.models;

import android.view.View;

/**
 * 成员详情：管理员查看时显示移交按钮
 */
public class FamilyMemberDataModel {
    private String name;
    private String phone;
    private String portrait;
    private boolean admin;

    public static FamilyMemberDataModel from(String name, String phone, String portrait, boolean admin) {
        FamilyMemberDataModel model = new FamilyMemberDataModel();
        model.name = name;
        model.phone = phone;
        model.portrait = portrait;
        model.admin = admin;
        return model;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public int getTransferVisible() {
        // Maps the flag to a visibility value: admin true gives View.VISIBLE and false gives
        // View.GONE, so the hidden button takes no space. A binding has to re-read this after
        // setAdmin, because the model sends no change notice.
        return admin ? View.VISIBLE : View.GONE;
    }
}

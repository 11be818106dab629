/*
 * Holds the phone number entered for a new member; from builds an instance with the number already
 * set.
 */
package com.velrifen.icasa.home.family.models;

public class FamilyAddMemberModel {
    private String phone;

    public static FamilyAddMemberModel from(String phone) {
        FamilyAddMemberModel model = new FamilyAddMemberModel();
        model.setPhone(phone);
        return model;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

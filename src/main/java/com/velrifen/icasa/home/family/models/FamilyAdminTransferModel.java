/*
 * Describes one row in the admin-transfer member list. from turns raw member data into display
 * values: the type becomes a drawable resource id and an empty name becomes a localized fallback,
 * while checked starts false and changes only through setChecked.
 */
package com.velrifen.icasa.home.family.models;

import android.text.TextUtils;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;

public class FamilyAdminTransferModel {
    /**
     * Shares the admin code with FamilyMemberListModel, so both lists treat the value 1 as admin.
     */
    public static final int ADMIN = FamilyMemberListModel.ADMIN;

    private String memberId;
    /**
     * Holds a drawable resource id set by from, not the raw member type.
     */
    private int memberType;
    private String memberName;
    private String memberPortrait;

    private boolean checked;

    public static FamilyAdminTransferModel from(String memberId, int memberType, String memberName, String memberPortrait) {
        FamilyAdminTransferModel model = new FamilyAdminTransferModel();
        model.setMemberId(memberId);
        // Example: memberType 1 yields the admin badge drawable; any other value, such as 0,
        // yields the checkable selector drawable.
        model.setMemberType(memberType == ADMIN ? R.drawable.friends_img_admin : R.drawable.sel_common_check);
        // TextUtils.isEmpty is true for null too, so a missing name also gets the unknown label.
        model.setMemberName(TextUtils.isEmpty(memberName) ? BaseApplication.getContext().getString(R.string.unknown) : memberName);
        model.setMemberPortrait(memberPortrait);
        return model;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberPortrait() {
        return memberPortrait;
    }

    public void setMemberPortrait(String memberPortrait) {
        this.memberPortrait = memberPortrait;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

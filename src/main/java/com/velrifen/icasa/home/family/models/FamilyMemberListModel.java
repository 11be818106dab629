/*
 * Describes one row in the family member list. from turns raw member data into values for the
 * view: the admin flag becomes a visibility constant, an empty name becomes a localized fallback,
 * and swipeEnabled is copied through as given.
 */
package com.velrifen.icasa.home.family.models;

import android.text.TextUtils;
import android.view.View;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;

public class FamilyMemberListModel {
    /**
     * Admin type code; FamilyAdminTransferModel reuses it.
     */
    public static final int ADMIN = 1;

    private String memberId;
    /**
     * Holds View.VISIBLE or View.GONE after from, not the member type itself.
     */
    private int memberType;
    private String memberName;
    private String memberPortrait;

    private boolean swipeEnabled;

    public static FamilyMemberListModel from(String memberId, int memberType, String memberName, String memberPortrait, boolean swipeEnabled) {
        FamilyMemberListModel model = new FamilyMemberListModel();
        model.setMemberId(memberId);
        // Example: memberType 1 gives View.VISIBLE (0) and any other value gives View.GONE (8), so
        // a visibility applied from this field shows only for admins.
        model.setMemberType(memberType == ADMIN ? View.VISIBLE : View.GONE);
        model.setMemberName(TextUtils.isEmpty(memberName) ? BaseApplication.getContext().getString(R.string.unknown) : memberName);
        model.setMemberPortrait(memberPortrait);
        model.setSwipeEnabled(swipeEnabled);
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

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}

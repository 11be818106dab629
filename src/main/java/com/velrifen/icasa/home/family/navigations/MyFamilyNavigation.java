/*
 * Family screen callbacks: messages, opening members or rooms, editing name and address, leaving,
 * and admin transfer to a user.
 */
package com.velrifen.icasa.home.family.navigations;

public interface MyFamilyNavigation {
    public static final int STATE_MSG = 0x00;

    void toast(int state, String msg);

    void onOpenMember(String userId);

    void onOpenRoom();

    void onEditName();

    void onEditAddress();

    void onFamilyOut();

    void onFamilyOutSuccess();

    void onAdminTransfer(String userId);
}

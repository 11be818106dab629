/*
 * Member list callbacks: messages, row click and delete by position, add-button visibility.
 */
package com.velrifen.icasa.home.family.navigations;

public interface FamilyMemberListNavigation {
    public static final int STATE_MSG = 0x00;

    void toast(int state, String msg);

    void onClick(int position);

    void onDelete(int position);

    void showAddButton(boolean show);
}

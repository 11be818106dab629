/*
 * Admin-transfer screen callbacks: state-tagged messages, row clicks and transfer success.
 */
package com.velrifen.icasa.home.family.navigations;

public interface FamilyAdminTransferNavigation {
    public static final int STATE_MSG = 0x00;

    void toast(int state, String msg);

    void onItemClick(int position);

    void onFamilyTransferSuccess();
}

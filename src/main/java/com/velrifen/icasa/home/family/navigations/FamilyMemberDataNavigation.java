/*
 * Callbacks for starting, backing out of, and reporting the result of a transfer.
 */
package com.velrifen.icasa.home.family.navigations;

public interface FamilyMemberDataNavigation {
    void onTransfer();

    void onTransferBack();

    void onTransferSuccess();

    void onTransferFailed(String msg);
}

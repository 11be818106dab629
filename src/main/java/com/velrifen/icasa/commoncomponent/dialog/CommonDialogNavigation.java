/*
 * Listener for plain two-button dialogs; CommonDialog implements it to receive clicks from the
 * view model.
 */
package com.velrifen.icasa.commoncomponent.dialog;

public interface CommonDialogNavigation extends CommonDialogBaseNavigation {

    void onClickLeft();

    void onClickRight();
}

/*
 * Listener for input dialogs; the right button also passes the edited text.
 */
package com.velrifen.icasa.commoncomponent.dialog;

public interface CommonDialogEditNavigation extends CommonDialogBaseNavigation {

    void onClickLeft();

    void onClickRight(String editContent);
}

/*
 * Declares the callbacks for clicks on the top and bottom buttons.
 */
package com.velrifen.icasa.commoncomponent.bottomdialog;

public interface BottomDialogBaseNavigation {

    void onClickTop();

    void onClickBottom();

}

/*
 * Adds a middle-button click callback to the top and bottom ones.
 */
package com.velrifen.icasa.commoncomponent.bottomdialog;

public interface BottomDialogMiddleNavigation extends BottomDialogBaseNavigation{

    void onClickMiddle();

}

/*
 * Declares no methods of its own, so it offers only the top and bottom callbacks.
 */
package com.velrifen.icasa.commoncomponent.bottomdialog;

public interface BottomDialogNavigation extends BottomDialogBaseNavigation {

}

/*
 * Callbacks for a two-button dialog; type tells which dialog raised the click.
 */
package com.velrifen.icasa.mvvmcomponent.navigations;

/**
 * Left and right button of AlertDialogFragment, with the dialog's type.
 */
public interface AlertDialogNavigation {
    void onClickLeft(int type);

    void onClickRight(int type);
}

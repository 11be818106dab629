/*
 * Marker type that lets CommonDialog hold either the plain listener or the edit listener.
 */
package com.velrifen.icasa.commoncomponent.dialog;

public interface CommonDialogBaseNavigation {

}

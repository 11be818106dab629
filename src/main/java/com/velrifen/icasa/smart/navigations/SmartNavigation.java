/*
 * Two callbacks, one for item clicks and one for checked-state changes, keyed by position.
 */
package com.velrifen.icasa.smart.navigations;

public interface SmartNavigation {

    void onClick(int position);

    void onChecked(int position, boolean isChecked);

}

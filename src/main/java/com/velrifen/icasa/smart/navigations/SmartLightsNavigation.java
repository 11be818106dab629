/*
 * Callback that reports a toggle's new checked state together with its position.
 */
package com.velrifen.icasa.smart.navigations;

public interface SmartLightsNavigation {

    void onLightControl(int position, boolean isChecked);

}

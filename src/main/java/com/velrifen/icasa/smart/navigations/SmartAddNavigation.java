/*
 * Callback that passes a screen the position of a tapped device.
 */
package com.velrifen.icasa.smart.navigations;

public interface SmartAddNavigation {

    void onDeviceClick(int positon);


}

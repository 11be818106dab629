package com.velrifen.icasa.device.floorheating.navigations;

import com.velrifen.icasa.device.base.BaseWithHttpNavigation;

/**
 * Callback receives one of the three error codes listed below.
 */
public interface FloorHeatingFragmentNavigation extends BaseWithHttpNavigation {
    // 1 - heater is off; 2 - already at minimum temperature; 3 - already at maximum temperature
    void errStateCallback(int state);
}

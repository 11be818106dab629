/*
 * View callbacks for the left button and for entering demo mode.
 */
package com.velrifen.icasa.device.lightadjustpanel.navigations;

import com.velrifen.icasa.device.base.BaseWithHttpNavigation;

public interface LightAdjustNavigation extends BaseWithHttpNavigation {
    void onClickLeft();
    void onClickDemo();
}

/*
 * Single callback that passes on the list position of a clicked item.
 */
package com.velrifen.icasa.smart.navigations;

public interface SmartAdjustLightPanelNavigation {

    void onClick(int position);

}

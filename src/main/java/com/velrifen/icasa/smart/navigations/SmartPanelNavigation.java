/*
 * Single-method callback that receives the position of a clicked item.
 */
package com.velrifen.icasa.smart.navigations;

public interface SmartPanelNavigation {

    void onClick(int position);

}

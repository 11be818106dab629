/*
 * Reports a tab click with its index, TAB_ALARM or TAB_SYSTEM.
 */
package com.velrifen.icasa.info.navigations;

public interface InfoCenterNavigation {

    void onTabClick(int position);
}

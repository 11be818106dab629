/*
 * Single callback that passes on the list position of a clicked item.
 */
package com.velrifen.icasa.smart.navigations;

public interface SmartWeekNavigation {

    void onItemClick(int position);

}

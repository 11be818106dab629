/*
 * Callbacks for toast messages and for a click on a timezone row.
 */
package com.velrifen.icasa.device.setting.navigations;

public interface TimezoneNavigation {
    void toast(String msg);

    void onClick(int position);
}

/*
 * Two click callbacks with no arguments, one for the time and one for the repeat choice.
 */
package com.velrifen.icasa.smart.navigations;

public interface SmartTimeNavigation {

    void onTimeClick();

    void onRepeatClick();

}

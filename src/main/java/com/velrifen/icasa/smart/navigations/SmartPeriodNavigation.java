/*
 * Four click callbacks with no arguments, so they pass no data to the implementer.
 */
package com.velrifen.icasa.smart.navigations;

public interface SmartPeriodNavigation {

    void onStartTimeClick();

    void onEndTimeClick();

    void onRepeatClick();

    void onAllDayClick();


}

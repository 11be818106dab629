/*
 * Callback for TimePicker: the display text, then the matching 24-hour "HH:mm" string.
 */
package com.velrifen.icasa.commoncomponent.timepicker;

public interface TimePickerNavigation{
    void onSelectChanged(String showTime,String save24Time);
}

/*
 * Callback through which DatePicker returns the user's chosen date to its caller.
 */
package com.velrifen.icasa.commoncomponent.datepicker;

import java.util.Date;

public interface DatePickerNavigation {
    void onSelectChanged(Date date);
}

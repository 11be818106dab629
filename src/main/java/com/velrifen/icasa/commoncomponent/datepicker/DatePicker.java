/*
 * Shows a modal year/month/day wheel picker over an activity and hands the chosen date to a
 * DatePickerNavigation callback. The wheels start at the current time, wrap around cyclically, and
 * cannot go past now.
 */
package com.velrifen.icasa.commoncomponent.datepicker;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.StringUtil;

import java.util.Calendar;
import java.util.Date;

public class DatePicker {


    public static void showDate(Activity activity, DatePickerNavigation navigation) {
        // The library calls this with the picked date; setType below shows only the year, month
        // and day wheels, so the time fields are never picked by the user.
        TimePickerView timePickerView = new TimePickerBuilder(activity, (Date date, View v) -> {//选中事件回调
            navigation.onSelectChanged(date);
        }).setDate(Calendar.getInstance())
                .setRangDate(null, Calendar.getInstance())
                .isCyclic(true)
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLineSpacingMultiplier(2.0f)
                .setLayoutRes(R.layout.dialog_time_picker, null)
                .setSubmitText(StringUtil.getString(R.string.ok))//确定按钮文字
                .setCancelText(StringUtil.getString(R.string.cancel))//取消按钮文字
                .setLabel("", "", "", "", "", "")
                .build();
        // The end of the range is the moment this method runs, so later dates cannot be picked.
        timePickerView.show();
    }
}

/*
 * Shows a three-column wheel dialog (AM/PM, hour, minute) preselected from a 24-hour "HH:mm"
 * string, and reports each wheel change through TimePickerNavigation as a display string plus a
 * 24-hour string. timeTransfer makes the same kind of display string without a dialog. The change
 * listener reads the shared amPm list that showTime rebuilds, so the column order amPm, hours,
 * minutes must match in setSelectOptions, setNPicker and the listener.
 */
package com.velrifen.icasa.commoncomponent.timepicker;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;

import java.util.ArrayList;
import java.util.List;

public class TimePicker {
    /**
     * Thirteen entries, "00" to "12", so an hour's index equals its number, and hour 12 keeps
     * index 12 in either half of the day.
     */
    private static List<String> hours = new ArrayList<>();
    private static List<String> minutes;
    private static List<String> amPm;

    static {
        for (int i = 0; i <= 12; i++) {
            hours.add(String.format("%02d", i));
        }
        minutes = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            minutes.add(String.format("%02d", i));
        }
    }

    public static void showTime(Activity activity, String showTime, final TimePickerNavigation timePickerNavigation) {
        if (activity == null) {
            return;
        }
        // Rebuilt on every call from the am and pm string resources; the listener below reads this
        // shared field whenever a wheel moves.
        amPm = new ArrayList<>(2);
        amPm.add(BaseApplication.getContext().getString(R.string.am));
        amPm.add(BaseApplication.getContext().getString(R.string.pm));

        int hourIndex = 0, minuteIndex = 0, amIndex = 0;
        if (!TextUtils.isEmpty(showTime)) {
            try {
                String[] time = showTime.split(":");
                // Example: "18:30" gives hourIndex 6, minuteIndex 30 and amIndex 1, while "12:00"
                // stays at hour 12 in the AM column. If parsing fails, the indexes set before the
                // failure are kept, and the rest stay 0.
                hourIndex = Integer.valueOf(time[0]);
                minuteIndex = Integer.valueOf(time[1]);
                if (hourIndex > 12) {
                    hourIndex -= 12;
                    amIndex = 1;
                }
            } catch (Exception ex) {
            }
        }

        // The AM/PM wheel does not wrap, while the hour and minute wheels do.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, null)
                .setCyclic(false, true, true)
                .setLineSpacingMultiplier(2.0f)
                .setLayoutRes(R.layout.dialog_time_picker, null)
                .setSelectOptions(amIndex, hourIndex, minuteIndex)
                .setOptionsSelectChangeListener((options1, options2, options3) -> {
                            //返回的分别是三个级别的选中位置
                            if (timePickerNavigation != null) {
                                String tx = amPm.get(options1) + " " + hours.get(options2) + ":" + minutes.get(options3);
                                Log.v("chin", tx);
                                int hour = Integer.valueOf(hours.get(options2));
                                // The second AM/PM entry adds 12, so PM 06 becomes 18. PM 12
                                // becomes 24, which is reported only as "24:00"; any other minute
                                // with it returns without a callback.
                                if (options1 == 1) {
                                    hour += 12;
                                    if (hour == 24) {
                                        if (options3 != 0) {
                                            return;
                                        }
                                    }
                                }
                                timePickerNavigation.onSelectChanged(tx, String.format("%02d", hour) + ":" + minutes.get(options3));
                            }
                        }
                )
                .build();
        pvOptions.setNPicker(amPm, hours, minutes);
        pvOptions.show();
    }

    /**
     * 将24小时转成12小时
     */
    public static String timeTransfer(String show24Time) {
        try {
            String[] time = show24Time.split(":");
            int hourIndex = Integer.valueOf(time[0]);
            // Example: "18:30" gives the pm label plus " 06:30", and "12:05" gives " 00:05". The
            // minute text is copied unchanged, and a null, colon-less or non-numeric input returns
            // "".
            if (hourIndex >= 12) {
                hourIndex -= 12;
                return BaseApplication.getContext().getString(R.string.pm) + " " + String.format("%02d", hourIndex) + ":" + time[1];
            } else {
                return BaseApplication.getContext().getString(R.string.am) + " " + String.format("%02d", hourIndex) + ":" + time[1];
            }
        } catch (Exception ex) {
            return "";
        }
    }
}

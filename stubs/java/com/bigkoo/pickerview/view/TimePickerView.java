package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Android-PickerView (bigkoo): a wheel for each field the type turns on (year, month, day, hour,
 * minute, second), kept within the range; submit hands the date to the builder's listener.
 */
public class TimePickerView extends BasePickerView {
    /**
     * The range bounds only the year wheel: months and days always list in full, and a pick
     * outside the range snaps to the start or end date after the turn; the library instead narrows
     * the month and day wheels in the boundary years.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar mCalendar = Calendar.getInstance();
    private final List<Integer> mShown = new ArrayList<>();
    private final WheelPicker[] mPickers;

    public TimePickerView(Context context, PickerOptions options) {
        super(context, options);
        if (options.date != null) mCalendar.setTimeInMillis(options.date.getTimeInMillis());
        clamp();
        for (int i = 0; i < FIELDS.length; i++) {
            if (options.type[i]) mShown.add(i);
        }
        List<?>[] lists = new List<?>[mShown.size()];
        int[] positions = new int[mShown.size()];
        boolean[] cyclic = new boolean[mShown.size()];
        for (int k = 0; k < mShown.size(); k++) {
            int f = mShown.get(k);
            lists[k] = items(f);
            positions[k] = mCalendar.get(FIELDS[f]) - min(f);
            cyclic[k] = options.cyclic[0];
        }
        mPickers = setWheels(lists, positions, cyclic);
        for (WheelPicker picker : mPickers) {
            picker.setOnItemSelectedListener((p, data, position) -> {
                read();
                clamp();
                update();
            });
        }
    }

    private int min(int f) {
        if (f == 0) return mOptions.startDate != null ? mOptions.startDate.get(Calendar.YEAR) : 1900;
        return f == 2 ? 1 : 0;
    }

    private int max(int f) {
        switch (f) {
            case 0: return mOptions.endDate != null ? mOptions.endDate.get(Calendar.YEAR) : 2100;
            case 1: return 11;
            case 2: return mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    private List<String> items(int f) {
        List<String> items = new ArrayList<>();
        for (int v = min(f); v <= max(f); v++) {
            items.add(String.format(Locale.US, f == 0 ? "%d" : "%02d", f == 1 ? v + 1 : v) + mOptions.labels[f]);
        }
        return items;
    }

    /** Takes the wheels' values into the calendar; a day past the month's end becomes its last day. */
    private void read() {
        int[] values = new int[FIELDS.length];
        for (int f = 0; f < FIELDS.length; f++) values[f] = mCalendar.get(FIELDS[f]);
        for (int k = 0; k < mShown.size(); k++) {
            int f = mShown.get(k);
            values[f] = min(f) + mPickers[k].getCurrentItemPosition();
        }
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.set(Calendar.YEAR, values[0]);
        mCalendar.set(Calendar.MONTH, values[1]);
        mCalendar.set(Calendar.DAY_OF_MONTH, Math.min(values[2], mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int f = 3; f < FIELDS.length; f++) mCalendar.set(FIELDS[f], values[f]);
    }

    private void clamp() {
        if (mOptions.startDate != null && mCalendar.before(mOptions.startDate)) {
            mCalendar.setTimeInMillis(mOptions.startDate.getTimeInMillis());
        }
        if (mOptions.endDate != null && mCalendar.after(mOptions.endDate)) {
            mCalendar.setTimeInMillis(mOptions.endDate.getTimeInMillis());
        }
    }

    private void update() {
        for (int k = 0; k < mShown.size(); k++) {
            int f = mShown.get(k);
            mPickers[k].setData(items(f));
            mPickers[k].setSelectedItemPosition(mCalendar.get(FIELDS[f]) - min(f));
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.timeSelectListener != null) mOptions.timeSelectListener.onTimeSelect(mCalendar.getTime(), v);
    }
}

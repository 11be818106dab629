/*
 * Dialog that picks a time range within one day. The date picker is capped at today, the start
 * defaults to 00:00 and the end to 23:59, and OK formats both as full timestamps for the listener
 * before dismissing. The listener can only be set through Builder.show.
 */
package com.velrifen.icasa.device.camera.views;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.velrifen.icasa.R;

import java.util.Locale;

/**
 * 选择录像时间段: a day and the start and end times in it, given as "yyyy-MM-dd HH:mm:ss".
 */
public class TimePickerFragment extends DialogFragment {

    public interface OnTimeSelectedListener {
        void onTimeSelected(String startTime, String endTime);
    }

    /**
     * Set only by Builder.show; when it is null, OK just dismisses.
     */
    private OnTimeSelectedListener listener;

    public static class Builder {
        private final FragmentManager manager;
        private final OnTimeSelectedListener listener;

        public Builder(FragmentManager manager, OnTimeSelectedListener listener) {
            this.manager = manager;
            this.listener = listener;
        }

        public void show() {
            TimePickerFragment fragment = new TimePickerFragment();
            fragment.listener = listener;
            fragment.show(manager, "TimePickerFragment");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_picker, container, false);
        DatePicker dpDay = view.findViewById(R.id.dp_day);
        TimePicker tpStart = view.findViewById(R.id.tp_start);
        TimePicker tpEnd = view.findViewById(R.id.tp_end);
        // No future day can be picked. The times are not compared, so an end before the start is
        // passed on unchanged.
        dpDay.setMaxDate(System.currentTimeMillis());
        tpStart.setIs24HourView(true);
        tpStart.setCurrentHour(0);
        tpStart.setCurrentMinute(0);
        tpEnd.setIs24HourView(true);
        tpEnd.setCurrentHour(23);
        tpEnd.setCurrentMinute(59);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> {
            // DatePicker months count from zero, hence the + 1, e.g. month index 0 becomes "01";
            // Locale.US keeps the digits ASCII.
            String day = String.format(Locale.US, "%04d-%02d-%02d ",
                    dpDay.getYear(), dpDay.getMonth() + 1, dpDay.getDayOfMonth());
            if (listener != null) {
                // The start gets seconds :00 and the end :59 so the whole end minute is included,
                // e.g. 23:59 becomes "23:59:59"; both match the yyyy-MM-dd HH:mm:ss pattern
                // Business parses.
                listener.onTimeSelected(
                        day + String.format(Locale.US, "%02d:%02d:00", tpStart.getCurrentHour(), tpStart.getCurrentMinute()),
                        day + String.format(Locale.US, "%02d:%02d:59", tpEnd.getCurrentHour(), tpEnd.getCurrentMinute()));
            }
            dismiss();
        });
        return view;
    }
}

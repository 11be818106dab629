/*
 * Holds a scheduled time and its repeat days, together with a display form of the time and a
 * repeat label built from the days plus an execute-once suffix. from and updateWeeks both rebuild
 * the repeat label, and setTime keeps showTime in step with time. setWeeks and setOnce on their
 * own leave the repeat label unchanged.
 */
package com.velrifen.icasa.smart.models;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.timepicker.TimePicker;
import com.velrifen.icasa.smart.utils.SmartTimeUtil;

public class SmartTimeModel {
    private boolean once;
    private String repeat;
    private String time;
    private String showTime;
    private String[] weeks;

    public static SmartTimeModel from(String[] weeks, boolean once, String time) {
        SmartTimeModel model = new SmartTimeModel();
        model.setWeeks(weeks);
        model.setOnce(once);
        model.setTime(time);
        model.setShowTime(TimePicker.timeTransfer(time));
        // The label is the repeat name for weeks followed by the execute_once string from the
        // application context only when once is true; otherwise nothing is appended.
        model.setRepeat(SmartTimeUtil.getRepeatName(weeks, null) + (once ? BaseApplication.getContext().getString(R.string.execute_once) : ""));
        return model;
    }

    /**
     * Call this rather than the separate setters when the days change, so the repeat label is
     * rebuilt too.
     */
    public void updateWeeks(String[] weeks, boolean once) {
        setWeeks(weeks);
        setOnce(once);
        setRepeat(SmartTimeUtil.getRepeatName(weeks, null)  + (once ? BaseApplication.getContext().getString(R.string.execute_once) : ""));
    }

    public String[] getWeeks() {
        return weeks;
    }

    public void setWeeks(String[] weeks) {
        this.weeks = weeks;
    }

    public boolean isOnce() {
        return once;
    }

    public void setOnce(boolean once) {
        this.once = once;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getTime() {
        return time;
    }

    /**
     * showTime is recomputed here, so the setShowTime call in from sets the same value again.
     */
    public void setTime(String time) {
        this.time = time;
        this.showTime = TimePicker.timeTransfer(time);
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
}

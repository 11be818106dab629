/*
 * Backing state for the effective-period page: the selected weekdays, an all-day flag and start
 * and end times kept as HH:mm strings. from() sets enabled to the opposite of checked, but the
 * setters change each flag on its own, so the caller must keep the two in step. The repeat text
 * and shown times are computed on every call from the stored values.
 */
package com.velrifen.icasa.smart.models;

import com.velrifen.icasa.commoncomponent.timepicker.TimePicker;
import com.velrifen.icasa.smart.utils.SmartTimeUtil;

/**
 * 生效时间段页面：重复日、开始/结束时间（HH:mm）、全天开关；时间选择在全天时不可用
 */
public class SmartPeriodModel {
    private String[] week;
    private boolean checked;
    private boolean enabled;
    private String startTime;
    private String endTime;

    public static SmartPeriodModel from(String[] week, boolean checked, String startTime, String endTime) {
        SmartPeriodModel model = new SmartPeriodModel();
        model.week = week;
        model.checked = checked;
        // The time pickers are usable only when the period is not all day.
        model.enabled = !checked;
        model.startTime = startTime;
        model.endTime = endTime;
        return model;
    }

    public String[] getWeek() {
        return week;
    }

    public void setWeek(String[] week) {
        this.week = week;
    }

    public String getRepeat() {
        // Recomputed from week on every call, so it reflects setWeek at once. The null second
        // argument is passed straight through.
        return SmartTimeUtil.getRepeatName(week, null);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getShowStartTime() {
        // Only the displayed text goes through TimePicker.timeTransfer; startTime itself stays in
        // its stored form.
        return TimePicker.timeTransfer(startTime);
    }

    public String getShowEndTime() {
        return TimePicker.timeTransfer(endTime);
    }
}

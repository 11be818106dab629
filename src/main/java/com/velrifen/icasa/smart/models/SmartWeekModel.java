/*
 * One weekday row of the repeat list, built through from(): an id, the shown name and a checked
 * flag. Only the flag can change after creation, through setChecked.
 */
package com.velrifen.icasa.smart.models;

/**
 * 重复日的一行（星期id、名称、是否选中）
 */
public class SmartWeekModel {
    private String weekId;
    private String week;
    private boolean checked;

    public static SmartWeekModel from(String weekId, String week, boolean checked) {
        SmartWeekModel model = new SmartWeekModel();
        model.weekId = weekId;
        model.week = week;
        model.checked = checked;
        return model;
    }

    public String getWeekId() {
        return weekId;
    }

    public String getWeek() {
        return week;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

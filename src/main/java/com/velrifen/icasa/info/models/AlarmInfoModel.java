/*
 * One row of the alarm list, built in a single call to from with a type, a date, two message
 * texts, the alarm text, the family name and a timeGroup heading. Every field is fixed after
 * creation except timeGroup. setTimeGroup can replace it so that, under the day grouping, only the
 * first row of each date keeps its heading.
 */
package com.velrifen.icasa.info.models;

/**
 * 报警消息中的一行；timeGroup 为日期分组标题，同一天只有第一行保留
 */
public class AlarmInfoModel {
    private String type;
    private String date;
    private String message1;
    private String message2;
    private String alarm;
    private String family;
    private String timeGroup;

    public static AlarmInfoModel from(String type, String date, String message1, String message2, String alarm, String family, String timeGroup) {
        AlarmInfoModel model = new AlarmInfoModel();
        model.type = type;
        model.date = date;
        model.message1 = message1;
        model.message2 = message2;
        model.alarm = alarm;
        model.family = family;
        model.timeGroup = timeGroup;
        return model;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getAlarm() {
        return alarm;
    }

    public String getFamily() {
        return family;
    }

    public String getTimeGroup() {
        return timeGroup;
    }

    public void setTimeGroup(String timeGroup) {
        this.timeGroup = timeGroup;
    }
}

/*
 * Carries one timer's id, kind, time of day, repeat weekdays and on flag, filled only by create
 * from json. Gson sets the private fields by name, so the json keys must be id, type, hour,
 * minute, week and on.
 */
package com.velrifen.wiselibrary;

import com.google.gson.Gson;

import io.netty.util.internal.StringUtil;

/**
 * One timer of the device. GET_TIMER_DATA replies with the json that sendTimerData sends.
 */
public class TimerBean {

    private int id;
    private int type;
    private int hour;
    private int minute;
    /** 重复的星期，如 "1,2,3,4,5" */
    private String week;
    private boolean on;

    /**
     * A null or empty string yields null; json that does not parse throws.
     */
    public static TimerBean create(String json) {
        if (StringUtil.isNullOrEmpty(json)) {
            return null;
        }
        // A new Gson is built on each call; keys missing from the json leave their fields at 0,
        // null or false.
        return new Gson().fromJson(json, TimerBean.class);
    }
}

/*
 * Carries one query moment as the text it was given, unparsed and unchecked.
 */
package com.velrifen.icasa.device.socket;

/**
 * One moment (epoch seconds) at which an energy history query reads the meter.
 */
public class Time {
    private String time;

    public Time(String time) {
        this.time = time;
    }
}

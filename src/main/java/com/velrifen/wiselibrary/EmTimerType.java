/*
 * Lists the four timer kinds, each holding the fixed command code that getCommand returns; the
 * codes run 0 to 3 in declaration order.
 */
package com.velrifen.wiselibrary;

/**
 * Timer kinds of the device; the command code goes on the wire as a 4-byte int or as the first
 * field of a timer switch string.
 */
public enum EmTimerType {

    POWER_ON(0),  //定时开机
    POWER_OFF(1), //定时关机
    PLAY(2),      //定时播放
    PAUSE(3);     //定时暂停

    private int command;

    EmTimerType(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }
}

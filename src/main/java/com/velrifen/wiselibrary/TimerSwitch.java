/*
 * Reads and writes the text form of one timer kind's on/off state. create splits a reply into two
 * integer parts, and createCommand joins an EmTimerType code and a 1 or 0 with the same separator,
 * so createCommand's output parses back through create.
 */
package com.velrifen.wiselibrary;

/**
 * On/off state of one timer kind. Format is "type::on", where on is 1 for true, like
 * SubAreaModel.
 */
public class TimerSwitch {

    private int type;
    private boolean on;

    /**
     * A wrong part count or a non-numeric part throws.
     */
    public static TimerSwitch create(String src) {
        if (src == null) throw new NullPointerException();
        // String.split takes a regular expression and drops trailing empty parts, so input that
        // ends in the separator counts as one part and fails the check below.
        String[] split = src.split(CommandConfig.SEPARATOR);
        if (split.length != 2) throw new RuntimeException("the data is not right:" + src);
        TimerSwitch timerSwitch = new TimerSwitch();
        timerSwitch.type = Integer.parseInt(split[0]);
        // Any value but 1 means off, so "2" followed by 0 or by 5 both give false.
        timerSwitch.on = Integer.parseInt(split[1]) == 1;
        return timerSwitch;
    }

    /**生成SetTimerSwitch指令请求码*/
    public static String createCommand(EmTimerType emTimerType, boolean isOn) {
        return emTimerType.getCommand() + CommandConfig.SEPARATOR + (isOn ? 1 : 0);
    }

    public int getType() {
        return type;
    }

    public boolean isOn() {
        return on;
    }
}

/*
 * Holds one blood-pressure reading together with measurement progress for display. setState turns
 * a numeric state into a localized status text and either stamps or clears measureTime. setLevel
 * sorts the pressures into a level and the pulse into a pulse level, and it takes its values as
 * arguments rather than reading the fields. getStrSys and getStrDia rebuild their text from the
 * current systolic and diastolic fields on each call, so set those fields first.
 */
package com.velrifen.icasa.mvvmcomponent.models;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;

public class PressureMeasureModel {
    //脉搏
    private int pulse;
    // 高压
    private int systolic;
    // 低压
    private int diastolic;

    /**
     * Set by setLevel: 0 above 100, 2 below 60, otherwise 1. A zero pulse leaves it unchanged.
     */
    private int pulseLevel;
    /**
     * Set by setLevel: -1 when both pressures are zero, otherwise 0 to 6 from the first matching
     * branch.
     */
    private int pressureLevel;
    /**
     * Both string fields are overwritten by their getters on every call, so values passed to
     * setStrSys or setStrDia are never returned.
     */
    private String strSys;
    private String strDia;
    private int state;
    private String showState;
    private String time;
    /**
     * Seconds since the epoch. States 5 and 6 stamp it, and states 1 to 4 reset it to 0.
     */
    private long measureTime;

    public String getShowState() {
        return showState;
    }

    public void setShowState(String showState) {
        this.showState = showState;
    }

    public int getState() {
        return state;
    }

    /**
     * States 1 to 4 clear measureTime, and 5 and 6 stamp the current time. Any other value is
     * stored, but showState and measureTime stay as they were.
     */
    public void setState(int state) {
        this.state = state;
        switch (state) {
            case 1:
                setMeasureTime(0);
                setShowState(BaseApplication.getContext().getString(R.string.txt_scan_device));
                break;
            case 2:
                setMeasureTime(0);
                setShowState(BaseApplication.getContext().getString(R.string.txt_connect_device));
                break;
            case 3:
                setMeasureTime(0);
                setShowState(BaseApplication.getContext().getString(R.string.txt_prepare_to_scale));
                break;
            case 4:
                setMeasureTime(0);
                setShowState(BaseApplication.getContext().getString(R.string.scale_conn_activity_measureing1));
                break;
            case 5:
                setShowState(BaseApplication.getContext().getString(R.string.txt_scale_end));
                // Integer division drops the milliseconds, e.g. 12345678 ms becomes 12345 s.
                setMeasureTime((System.currentTimeMillis())/1000);
                break;
            case 6:
                setMeasureTime((System.currentTimeMillis())/1000);
                setShowState(BaseApplication.getContext().getString(R.string.txt_scale_error));
                break;
            default:
                break;
        }
    }

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public int getSystolic() {
        return systolic;
    }

    public void setSystolic(int systolic) {
        this.systolic = systolic;
    }

    public int getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(int diastolic) {
        this.diastolic = diastolic;
    }

    public int getPressureLevel() {
        return pressureLevel;
    }

    public void setPressureLevel(int pressureLevel) {
        this.pressureLevel = pressureLevel;
    }

    public int getPulseLevel() {
        return pulseLevel;
    }

    public void setPulseLevel(int pulseLevel) {
        this.pulseLevel = pulseLevel;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }

    public String getStrSys() {
        // Reformatted from systolic on every call, so it always matches the current reading.
        strSys = String.format(BaseApplication.getContext().getString(R.string.blood_pressure_sys_value), this.systolic);
        return strSys;
    }

    public void setStrSys(String strSys) {
        this.strSys = strSys;
    }

    public String getStrDia() {
        strDia = String.format(BaseApplication.getContext().getString(R.string.blood_pressure_dia_value), this.diastolic);
        return strDia;
    }

    public void setStrDia(String strDia) {
        this.strDia = strDia;
    }

    /**
     * The parameter order is dia, sys, pulse.
     */
    public void setLevel(int dia, int sys, int pulse) {
        if (sys == 0 && dia == 0) {
            this.pressureLevel = -1;
            return;
        }
        // Tested first, so 185/85 yields 0, not 1, even though systolic is 180 or more. 140/85
        // fails this strict test and later yields 3.
        if (sys > 140 && dia < 90) {
            pressureLevel = 0;
        } else if (sys >= 180 || dia >= 110) {
            pressureLevel = 1;
        } else if ((sys >= 160 && sys < 180) || (dia >= 100 && dia < 110)) {
            pressureLevel = 2;
        } else if ((sys >= 140 && sys < 160) || (dia >= 90 && dia < 100)) {
            pressureLevel = 3;
        } else if ((sys >= 120 && sys < 140) || (dia >= 80 && dia < 90)) {
            pressureLevel = 4;
        } else if ((sys >= 90 && sys < 120) || (dia >= 60 && dia < 80)) {
            pressureLevel = 5;
        } else {
            pressureLevel = 6;
        }
        // A zero pulse keeps the previous pulseLevel instead of classifying it.
        if (pulse == 0){
            return;
        }
        pulseLevel = judgeHeartRateState(pulse);
    }
    /**
     * 判断心率状态
     *
     * @param hr  待判断心率
     * @return  大于100返回0，小于60返回2，否则返回1
     */
    private int judgeHeartRateState(int hr) {
        // Values of exactly 60 or 100 fall through to the normal result 1.
        if (hr > 100) {
            return 0;
        } else if (hr < 60) {
            return 2;
        }
        return 1;
    }
}

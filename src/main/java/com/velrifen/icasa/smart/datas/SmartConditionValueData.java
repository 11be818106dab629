/*
 * Holds a device's state values as strings, each null until set. Which values matter depends on
 * the device type. The class neither checks nor converts them, so numbers such as coeff stay as
 * text for callers to parse.
 */
package com.velrifen.icasa.smart.datas;

import java.io.Serializable;

/**
 * 设备状态值：state（开关/灯1路/场景）、state1/state2（窗帘开关键、灯2路）、state3（灯3路）、set（执行类设备）、coeff（亮度）
 */
public class SmartConditionValueData implements Serializable {
    private String state;
    private String state1;
    private String state2;
    private String state3;
    /**
     * set is a plain field name here; getSet and setSet are its ordinary accessors.
     */
    private String set;
    private String coeff;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState1() {
        return state1;
    }

    public void setState1(String state1) {
        this.state1 = state1;
    }

    public String getState2() {
        return state2;
    }

    public void setState2(String state2) {
        this.state2 = state2;
    }

    public String getState3() {
        return state3;
    }

    public void setState3(String state3) {
        this.state3 = state3;
    }

    public String getSet() {
        return set;
    }

    public void setSet(String set) {
        this.set = set;
    }

    public String getCoeff() {
        return coeff;
    }

    public void setCoeff(String coeff) {
        this.coeff = coeff;
    }
}

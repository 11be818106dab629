/*
 * Carries the value fields of one command: a screen creates one, sets only what its device needs
 * and passes it to DeviceControlData.setValue. All fields are Strings, so numeric values such as a
 * set point are sent as text.
 */
package com.velrifen.icasa.device.datas;

import java.io.Serializable;

/**
 * Value part of a control command: only the fields a screen sets are sent (Gson leaves nulls out).
 */
public class DeviceValueData implements Serializable {
    /**
     * There are no getters; the fields are read only when the object is serialised into the
     * request.
     */
    private String state;
    private String state2;
    private String state3;
    private String set;
    private String coeff;
    private String cmd;
    private String data;

    public void setState(String state) {
        this.state = state;
    }

    public void setState2(String state2) {
        this.state2 = state2;
    }

    public void setState3(String state3) {
        this.state3 = state3;
    }

    public void setSet(String set) {
        this.set = set;
    }

    public void setCoeff(String coeff) {
        this.coeff = coeff;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setData(String data) {
        this.data = data;
    }
}

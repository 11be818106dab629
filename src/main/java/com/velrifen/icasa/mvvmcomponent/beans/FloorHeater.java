/*
 * Bean extending BaseBean that adds one int heater type with a plain getter and setter.
 */
package com.velrifen.icasa.mvvmcomponent.beans;

public class FloorHeater extends BaseBean {
    private int heaterType; // 地暖类型

    public int getHeaterType() {
        return heaterType;
    }

    public void setHeaterType(int heaterType) {
        this.heaterType = heaterType;
    }
}

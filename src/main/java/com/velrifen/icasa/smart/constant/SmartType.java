/*
 * Mutable holder for one int type code, 0 until set.
 */
package com.velrifen.icasa.smart.constant;

/**
 * 当前编辑智能的类型
 */
public class SmartType {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

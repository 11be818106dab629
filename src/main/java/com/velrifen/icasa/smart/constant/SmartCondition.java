/*
 * Mutable holder for one int condition code, 0 until set; no range is checked.
 */
package com.velrifen.icasa.smart.constant;

/**
 * 当前编辑智能的条件类型
 */
public class SmartCondition {
    private int condition;

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }
}

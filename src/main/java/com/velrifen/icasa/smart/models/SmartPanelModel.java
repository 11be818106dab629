/*
 * Immutable button of a scene panel, made through from(), holding its name and an int state value
 * stored unchanged.
 */
package com.velrifen.icasa.smart.models;

/**
 * 场景面板的一个按键（名称、状态值）
 */
public class SmartPanelModel {
    private String name;
    private int state;

    public static SmartPanelModel from(String name, int state) {
        SmartPanelModel model = new SmartPanelModel();
        model.name = name;
        model.state = state;
        return model;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}

/*
 * Holds the editable name of a smart on its settings page. from() sets the first value and setName
 * replaces it.
 */
package com.velrifen.icasa.smart.models;

/**
 * 智能设置页面（名称）
 */
public class SmartSettingModel {
    private String name;

    public static SmartSettingModel from(String name) {
        SmartSettingModel model = new SmartSettingModel();
        model.name = name;
        return model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

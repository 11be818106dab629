/*
 * One scene of a dimmer panel list, built through from(). The name is fixed once built, while the
 * checked flag can be changed later with setChecked.
 */
package com.velrifen.icasa.smart.models;

/**
 * 调光面板的一个场景（名称、是否选中）
 */
public class SmartAdjustLightPanelModel {
    private String name;
    private boolean checked;

    public static SmartAdjustLightPanelModel from(String name, boolean checked) {
        SmartAdjustLightPanelModel model = new SmartAdjustLightPanelModel();
        model.name = name;
        model.checked = checked;
        return model;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

/*
 * A filter option with a display name and a selected flag; extra carries the family ID or type
 * value that the option stands for.
 */
package com.velrifen.icasa.info.models;

/**
 * 筛选项：显示名称、是否选中，extra 为家庭ID或类型协议值
 */
public class InfoFilterModel {
    private String name;
    private boolean selected;
    private String extra;

    /**
     * from leaves extra null, so callers that need the family ID or type value must set it
     * afterwards with setExtra.
     */
    public static InfoFilterModel from(String name, boolean selected) {
        InfoFilterModel model = new InfoFilterModel();
        model.name = name;
        model.selected = selected;
        return model;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}

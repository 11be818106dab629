/*
 * Holds an on/off flag and an integer level for one adjustable light. It has two factories: one
 * copies the given values, the other yields the off, zero default.
 */
package com.velrifen.icasa.device.lightadjust.models;

public class LightAdjustModel {
    private boolean lightChecked;
    private int lightValue;

    public static LightAdjustModel from(boolean lightChecked, int lightValue) {
        LightAdjustModel model = new LightAdjustModel();
        model.setLightChecked(lightChecked);
        model.setLightValue(lightValue);
        return model;
    }

    /**
     * Serves as the starting state before any device query arrives; a later query with a state
     * overwrites both fields.
     */
    public static LightAdjustModel from() {
        LightAdjustModel model = new LightAdjustModel();
        model.setLightChecked(false);
        model.setLightValue(0);
        return model;
    }

    public boolean isLightChecked() {
        return lightChecked;
    }

    public void setLightChecked(boolean lightChecked) {
        this.lightChecked = lightChecked;
    }

    public int getLightValue() {
        return lightValue;
    }

    public void setLightValue(int lightValue) {
        this.lightValue = lightValue;
    }
}

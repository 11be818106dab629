/*
 * Holds which of up to three light switches are shown and which are checked. It also holds a
 * derived flag that is true when any switch is on. from sets the visibilities from the equipment
 * type. After any checked value changes, updateLightSelectable must be called to keep the flag
 * current.
 */
package com.velrifen.icasa.device.light.models;

import android.view.View;

public class LightModel {
    private int light1Visible;
    private boolean light1Checked;
    private int light2Visible;
    private boolean light2Checked;
    private int light3Visible;
    private boolean light3Checked;

    private boolean lightSelectable;

    /**
     * Light 1 is always shown. "Light2" adds light 2, and "Light3" or "RelayPannel" adds lights 2
     * and 3. Any other type shows light 1 alone. The type must not be null, since equals is called
     * on it.
     */
    public static LightModel from(String equipmentType) {
        LightModel model = new LightModel();
        model.light1Visible = View.VISIBLE;
        model.light2Visible = View.GONE;
        model.light3Visible = View.GONE;

        if (equipmentType.equals("Light2")) {
            model.light2Visible = View.VISIBLE;
        }
        if (equipmentType.equals("Light3")
                || equipmentType.equals("RelayPannel")) {
            model.light2Visible = View.VISIBLE;
            model.light3Visible = View.VISIBLE;
        }

        return model;
    }

    /**
     * The flag is the OR of the three checked values. With only light 2 on it is true, and with
     * all three off it is false.
     */
    public void updateLightSelectable() {
        setLightSelectable(isLight1Checked() || isLight2Checked() || isLight3Checked());
    }

    public boolean isLightSelectable() {
        return lightSelectable;
    }

    public void setLightSelectable(boolean lightSelectable) {
        this.lightSelectable = lightSelectable;
    }

    public int getLight1Visible() {
        return light1Visible;
    }

    public void setLight1Visible(int light1Visible) {
        this.light1Visible = light1Visible;
    }

    public boolean isLight1Checked() {
        return light1Checked;
    }

    public void setLight1Checked(boolean light1Checked) {
        this.light1Checked = light1Checked;
    }

    public int getLight2Visible() {
        return light2Visible;
    }

    public void setLight2Visible(int light2Visible) {
        this.light2Visible = light2Visible;
    }

    public boolean isLight2Checked() {
        return light2Checked;
    }

    public void setLight2Checked(boolean light2Checked) {
        this.light2Checked = light2Checked;
    }

    public int getLight3Visible() {
        return light3Visible;
    }

    public void setLight3Visible(int light3Visible) {
        this.light3Visible = light3Visible;
    }

    public boolean isLight3Checked() {
        return light3Checked;
    }

    public void setLight3Checked(boolean light3Checked) {
        this.light3Checked = light3Checked;
    }
}

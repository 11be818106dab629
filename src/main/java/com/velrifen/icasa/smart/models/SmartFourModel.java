/*
 * Turns a light count into visibility values for three light slots, with slot 1 always shown and
 * slots 2 and 3 added as the count grows. The static from sets all four fields; the setters change
 * one field each and do not recompute the visibilities.
 */
package com.velrifen.icasa.smart.models;

import android.view.View;

public class SmartFourModel {
    private int lightNum;
    private int light1Visibility;
    private int light2Visibility;
    private int light3Visibility;

    public static final SmartFourModel from(int LightNum) {
        SmartFourModel model = new SmartFourModel();
        model.setLightNum(LightNum);
        model.setLight1Visibility(View.VISIBLE);
        // Counts map as 1 to slot 1 only, 2 to slots 1 and 2, and 3 or more to all three; a count
        // of 0 or less still shows slot 1.
        model.setLight2Visibility(LightNum > 1 ? View.VISIBLE : View.GONE);
        model.setLight3Visibility(LightNum <= 2 ? View.GONE : View.VISIBLE);

        return model;

    }

    public int getLightNum() {
        return lightNum;
    }

    public void setLightNum(int lightNum) {
        this.lightNum = lightNum;
    }

    public int getLight1Visibility() {
        return light1Visibility;
    }

    public void setLight1Visibility(int light1Visibility) {
        this.light1Visibility = light1Visibility;
    }

    public int getLight2Visibility() {
        return light2Visibility;
    }

    public void setLight2Visibility(int light2Visibility) {
        this.light2Visibility = light2Visibility;
    }

    public int getLight3Visibility() {
        return light3Visibility;
    }

    public void setLight3Visibility(int light3Visibility) {
        this.light3Visibility = light3Visibility;
    }
}

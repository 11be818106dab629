/*
 * Bundles the system-settings values shown on one screen: whether vibration is on, the current
 * tone's display name and the language label. from sets all three at once, and the setters let
 * single values change after the screen is built.
 */
package com.velrifen.icasa.mine.models;

public class SystemSettingModel {

    private boolean vibration;

    private String toneName;

    private String language;

    public static SystemSettingModel from(boolean vibration, String toneName, String language) {
        SystemSettingModel model = new SystemSettingModel();
        model.vibration = vibration;
        model.toneName = toneName;
        model.language = language;
        return model;
    }

    public boolean isVibration() {
        return vibration;
    }

    public void setVibration(boolean vibration) {
        this.vibration = vibration;
    }

    public String getToneName() {
        return toneName;
    }

    public void setToneName(String toneName) {
        this.toneName = toneName;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}

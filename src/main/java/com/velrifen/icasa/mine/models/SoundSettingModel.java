/*
 * Models one selectable row with a display name, a checked flag and an optional locale tag; the
 * static from methods build it for lists such as the settings adapters bind.
 */
package com.velrifen.icasa.mine.models;

public class SoundSettingModel {

    private String name;

    private boolean checked;

    /**
     * transient keeps locale out of Java serialization, and Gson also skips transient fields by
     * default.
     */
    private transient String locale;

    /**
     * Leaves locale null; use the three-argument form for rows that need it.
     */
    public static final SoundSettingModel from(String name, boolean checked) {
        SoundSettingModel model = new SoundSettingModel();
        model.name = name;
        model.checked = checked;
        return model;
    }

    public static final SoundSettingModel from(String name, String locale, boolean checked) {
        SoundSettingModel model = new SoundSettingModel();
        model.name = name;
        model.locale = locale;
        model.checked = checked;
        return model;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

}

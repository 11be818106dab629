/*
 * Holds the data for one row of a system-message list: display strings, a checked flag, and
 * visibility values for a checkbox, a status text and a button. Visibilities are stored as
 * View.VISIBLE or View.GONE ints, so the getters return values a View accepts directly. The status
 * and button visibilities are paired so that one is shown and the other is gone. from() fills the
 * strings, hides the checkbox, and derives the status/button pair from whether a status was given.
 */
package com.velrifen.icasa.info.models;

import android.view.View;

public class SystemInfoModel {

    private String portrait;
    private String message;
    private String subMessage;
    private String status;
    private String timeGroup;
    private String houseName;
    private String name;
    /**
     * These three ints are set only through the boolean setters below, so each always holds
     * View.VISIBLE or View.GONE.
     */
    private int checkboxVisible;
    private boolean isChecked;
    private int statusVisible;
    private int buttonVisible;

    /**
     * The status argument decides the row's action area. A null status gives status GONE and
     * button VISIBLE. Any non-null status, even "", gives status VISIBLE and button GONE.
     */
    public static SystemInfoModel from(String portrait,
                                       String message,
                                       String subMessage,
                                       String status,
                                       String timeGroup,
                                       String houseName,
                                       String name) {
        SystemInfoModel model = new SystemInfoModel();
        model.portrait = portrait;
        model.message = message;
        model.subMessage = subMessage;
        model.status = status;
        model.timeGroup = timeGroup;
        model.houseName = houseName;
        model.name = name;
        model.setCheckboxVisible(false);
        model.setStatusVisible(status != null);
        return model;
    }

    public int getCheckboxVisible() {
        return checkboxVisible;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden checkbox takes no layout space.
     */
    public void setCheckboxVisible(boolean visibility) {
        this.checkboxVisible = (visibility ? View.VISIBLE : View.GONE);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusVisible() {
        return statusVisible;
    }

    /**
     * Writes both fields, so after this call status and button are always opposite; e.g. true
     * gives status VISIBLE and button GONE.
     */
    public void setStatusVisible(boolean statusVisible) {
        this.statusVisible = (statusVisible ? View.VISIBLE : View.GONE);
        this.buttonVisible = (!statusVisible ? View.VISIBLE : View.GONE);
    }

    public int getButtonVisible() {
        return buttonVisible;
    }

    /**
     * Mirror of setStatusVisible: passing true here equals passing false there, so the pairing
     * rule holds whichever setter is used.
     */
    public void setButtonVisible(boolean buttonVisible) {
        this.buttonVisible = (buttonVisible ? View.VISIBLE : View.GONE);
        this.statusVisible = (!buttonVisible ? View.VISIBLE : View.GONE);
    }

    public String getTimeGroup() {
        return timeGroup;
    }

    public void setTimeGroup(String timeGroup) {
        this.timeGroup = timeGroup;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

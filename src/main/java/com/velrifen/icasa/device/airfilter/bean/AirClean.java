/*
 * Holds one selectable button of the air system: a name, two icon resource ids and a checked flag.
 * Only the checked flag can change after construction, so a list of these can have its selection
 * toggled in place.
 */
package com.velrifen.icasa.device.airfilter.bean;

/**
 * One mode button of the air system: name, icon and checked icon.
 */
public class AirClean {
    private String name;
    private int res;
    private int resSelector;
    private boolean check;

    public AirClean(String name, int res, int resSelector, boolean check) {
        this.name = name;
        this.res = res;
        this.resSelector = resSelector;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public int getRes() {
        return res;
    }

    public int getResSelector() {
        return resSelector;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}

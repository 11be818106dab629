/*
 * Holds the info-center header state: which of two tabs is selected, the shown date, the family
 * and type labels, and a float bias for the tab indicator. The two selection setters keep the
 * flags opposite to each other. The bias is set to 0 or 1 for the two tabs, or shifted by a
 * fraction during paging. from() builds the default state.
 */
package com.velrifen.icasa.info.models;

import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.StringUtil;
import com.velrifen.icasa.utils.TimeUtil;

public class InfoCenterModel {

    private boolean alarmSelected;
    private boolean systemSelected;
    private String date;
    private String categoryFamily;
    private String categoryType;
    private float bias;

    /**
     * Default state: alarm tab selected, today's date from TimeUtil.nowY(), the "all" family and
     * type labels from string resources, and bias 0.
     */
    public static InfoCenterModel from() {
        InfoCenterModel model = new InfoCenterModel();

        model.setAlarmSelected(true);
        model.setDate(TimeUtil.nowY());
        model.setCategoryFamily(StringUtil.getString(R.string.all_family));
        model.setCategoryType(StringUtil.getString(R.string.txt_all));
        model.setBiasLeft();

        return model;
    }

    public boolean isAlarmSelected() {
        return alarmSelected;
    }

    /**
     * Each selection setter also sets the other flag to its opposite, so after either call exactly
     * one flag is true. Both are false only on a bare new instance.
     */
    public void setAlarmSelected(boolean alarmSelected) {
        this.alarmSelected = alarmSelected;
        this.systemSelected = !alarmSelected;
    }

    public boolean isSystemSelected() {
        return systemSelected;
    }

    public void setSystemSelected(boolean systemSelected) {
        this.systemSelected = systemSelected;
        this.alarmSelected = !systemSelected;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCategoryFamily() {
        return categoryFamily;
    }

    public void setCategoryFamily(String categoryFamily) {
        this.categoryFamily = categoryFamily;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public float getBias() {
        return bias;
    }

    public void setBias(float bias) {
        this.bias = bias;
    }

    public void setBiasLeft() {
        setBias(0f);
    }

    public void setBiasRight() {
        setBias(1f);
    }

    /**
     * Adds to the current bias instead of replacing it, e.g. bias 0 plus 0.25 gives 0.25, then
     * plus 0.25 again gives 0.5. Nothing clamps the sum, so repeated calls can leave the 0..1
     * range.
     */
    public void setBiasPercent(float percent) {
        setBias(bias + percent);
    }
}

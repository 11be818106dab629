/*
 * Describes one scene row in a list: title, checked flag, type, linked device names and the
 * all/any condition mode, plus icon ids and View visibility values for the row. from sets every
 * field at once and derives the icon, status, manual and condition indicators from type and
 * condition. The setters later change single fields without recomputing any of those derived
 * values.
 */
package com.velrifen.icasa.smart.models;

import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter;

/**
 * 场景 Model
 */

public class SmartModel {
    /**
     * TYPE_DEVICE_SETTING (4) has no branch of its own in from, so it takes the device-icon branch
     * and gets a hidden status.
     */
    public final static int TYPE_MANUAL = 0;
    public final static int TYPE_TIME = 1;
    public final static int TYPE_DEVICE = 2;
    public final static int TYPE_DEVICE_SETTING = 4;
    /**
     * Condition modes; CONDITION_DEFAULT hides the condition badge.
     */
    public final static int CONDITION_DEFAULT = 0;
    public final static int CONDITION_ALL = 1;
    public final static int CONDITION_ANY = 2;
    private String title;
    private boolean checked;
    private int type;//配置方案显示的类型：手动 计时 设备
    private String linkDevice;//如果是模式二，关联的设备名
    /**
     * linkedDevices is stored as given; from derives nothing from it.
     */
    private String[] linkedDevices;//如果是模式三，已关联的多个设备
    private int linkResId;
    private int condition;//条件关联二 “全部”“任意” 的类型：全部为1，任意为2，未关联条件为0或无此参数，该参数只有场景智能列表加载时才有用
    private int statusVisible;
    private int manualVisible;
    private int conditionVisible;
    private int conditionResId;

    public static SmartModel from(String title, boolean checked, int type, String linkDevice, String[] linkedDevices, int condition) {
        SmartModel model = new SmartModel();
        model.setTitle(title);
        model.setChecked(checked);
        model.setType(type);
        model.setLinkDevice(linkDevice);
        model.setLinkedDevices(linkedDevices);
        model.setCondition(condition);
        int linkResId;
        if (type == TYPE_MANUAL) {
            linkResId = R.drawable.list_ic_manual;
        } else if (type == TYPE_TIME) {
            linkResId = R.drawable.list_ic_timing;
        } else {
            // Any type other than 0 or 1, including 4 and unknown codes, looks up the icon for
            // linkDevice and uses the first entry, which must exist.
            linkResId = ImageViewAttrAdapter.getDeviceResIds(linkDevice)[0];
        }
        model.setLinkResId(linkResId);
        // Status is shown only for TYPE_TIME and TYPE_DEVICE; for example type 4 gives GONE.
        model.setStatusVisible(type == TYPE_TIME ? View.VISIBLE : (type == TYPE_DEVICE ? View.VISIBLE : View.GONE));
        model.setManualVisible(type == TYPE_MANUAL ? View.VISIBLE : View.GONE);
        model.setConditionVisible(condition == CONDITION_DEFAULT ? View.GONE : View.VISIBLE);
        // Every mode but CONDITION_ALL gets the "any" icon, including 0, where the badge is GONE
        // and the icon is not seen.
        model.setConditionResId(condition == CONDITION_ALL ? R.drawable.list_ic_all : R.drawable.list_ic_any);
        return model;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLinkDevice() {
        return linkDevice;
    }

    public void setLinkDevice(String linkDevice) {
        this.linkDevice = linkDevice;
    }

    public String[] getLinkedDevices() {
        return linkedDevices;
    }

    public void setLinkedDevices(String[] linkedDevices) {
        this.linkedDevices = linkedDevices;
    }

    public int getLinkResId() {
        return linkResId;
    }

    public void setLinkResId(int linkResId) {
        this.linkResId = linkResId;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public int getStatusVisible() {
        return statusVisible;
    }

    public void setStatusVisible(int statusVisible) {
        this.statusVisible = statusVisible;
    }

    public int getManualVisible() {
        return manualVisible;
    }

    public void setManualVisible(int manualVisible) {
        this.manualVisible = manualVisible;
    }

    public int getConditionVisible() {
        return conditionVisible;
    }

    public void setConditionVisible(int conditionVisible) {
        this.conditionVisible = conditionVisible;
    }

    public int getConditionResId() {
        return conditionResId;
    }

    public void setConditionResId(int conditionResId) {
        this.conditionResId = conditionResId;
    }

    /**
     * Static accessors that return the type constants for callers wanting a method rather than the
     * field.
     */
    public static int getTypeTime() {
        return TYPE_TIME;
    }

    public static int getTypeManual() {
        return TYPE_MANUAL;
    }

    public static int getTypeDevice() {
        return TYPE_DEVICE;
    }
}

/*
 * Describes one selectable timezone and builds the fixed list of choices from three parallel
 * arrays, marking the entry that matches the current timezone name. It also maps a timezone name
 * to its GMT offset text.
 */
package com.velrifen.icasa.device.setting.models;

import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TimezoneModel {


    public static final String[] NAME = {"Asia/Shanghai", "Asia/Jakarta", "Europe/Madrid"};
    public static final String[] TIME = {"GMT+8:00", "GMT+7:00", "GMT+1:00"};
    /**
     * Entry i of NAME, TIME and LABEL describes the same timezone. LABEL comes from a resource
     * array and must have at least NAME.length entries, or from(String) throws.
     */
    public static final String[] LABEL = StringUtil.getStringArray(R.array.timezone_region);

    private String name;
    private String label;
    private String time;
    private boolean selected;


    public static final TimezoneModel from(String name, String label, String time, boolean selected) {
        TimezoneModel model = new TimezoneModel();
        model.setLabel(label);
        model.setTime(time);
        model.setSelected(selected);
        model.setName(name);
        return model;
    }

    /**
     * Returns one model per NAME entry, in array order. For example, Asia/Jakarta selects only the
     * second entry, while a null or unknown name leaves none selected.
     */
    public static final List<TimezoneModel> from(String timezoneName) {
        List<TimezoneModel> list = new ArrayList<>();
        for (int i = 0; i < NAME.length; i++) {
            list.add(from(NAME[i], LABEL[i], TIME[i], NAME[i].equals(timezoneName)));
        }
        return list;
    }


    /**
     * Returns an empty string for an empty or unmatched name; for example, Europe/Madrid gives
     * GMT+1:00.
     */
    public static String getTimeByName(String name) {
        if (StringUtil.isEmpty(name)) return "";
        for (int i = 0; i < NAME.length; i++) {
            if (name.equals(NAME[i])) {
                return TIME[i];
            }
        }
        return "";
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

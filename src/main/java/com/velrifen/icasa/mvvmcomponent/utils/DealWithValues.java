/*
 * Turns a string-array resource of level titles into a list of maps with the keys title and color,
 * pairing titles by index with a fixed colour list. Callers index the result by level number.
 */
package com.velrifen.icasa.mvvmcomponent.utils;

import android.graphics.Color;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Titles and colours (packed ARGB as decimal text) of the blood-pressure levels 0-6 and the
 * heart-rate levels 0-2 that PressureMeasureModel computes.
 */
public class DealWithValues {
    private static DealWithValues instance;

    /**
     * Lazy singleton; synchronized so that concurrent first calls share one instance.
     */
    public static synchronized DealWithValues getInstance() {
        if (instance == null) {
            instance = new DealWithValues();
        }
        return instance;
    }

    public ArrayList dealWithPressure() {
        return list(R.array.blood_pressure_levels, new String[]{"#ff8a00", "#e0211b", "#f4511e", "#ffb300", "#c0ca33", "#43a047", "#1e88e5"});
    }

    public ArrayList dealWithHeartRate() {
        return list(R.array.heart_rate_levels, new String[]{"#e0211b", "#43a047", "#1e88e5"});
    }

    /**
     * Rebuilds the list on each call. The title array must not be longer than colors, or colors[i]
     * throws. A six-digit colour parses with full alpha, so its stored text is negative.
     */
    private ArrayList list(int titlesId, String[] colors) {
        String[] titles = BaseApplication.getContext().getResources().getStringArray(titlesId);
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("title", titles[i]);
            map.put("color", String.valueOf(Color.parseColor(colors[i])));
            list.add(map);
        }
        return list;
    }
}

package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.List;

/** Stand-in for MPAndroidChart (com.github.mikephil.charting): labels an axis with the list entry at each index. */
public class IndexAxisValueFormatter implements IAxisValueFormatter {
    private final List<String> mValues;

    public IndexAxisValueFormatter(List<String> values) {
        mValues = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Here 2.6 rounds to entry 3; MPAndroidChart returns "" whenever rounding moves the index
        // off the truncated value.
        int index = Math.round(value);
        return index >= 0 && index < mValues.size() ? mValues.get(index) : "";
    }
}

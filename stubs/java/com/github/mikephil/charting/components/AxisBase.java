package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/** Stand-in for MPAndroidChart (com.github.mikephil.charting): how many labels an axis shows and how. */
public abstract class AxisBase {
    private int mLabelCount = 6;
    private boolean mEnabled = true;
    private IAxisValueFormatter mFormatter;

    public void setLabelCount(int count) {
        // The library also caps the count at 25; here any count of 2 or more is kept.
        mLabelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        // With no formatter this gives String.valueOf, such as "3.0"; MPAndroidChart falls back to
        // its default formatter, which rounds to the axis's computed decimals.
        return mFormatter != null ? mFormatter.getFormattedValue(value, this) : String.valueOf(value);
    }
}

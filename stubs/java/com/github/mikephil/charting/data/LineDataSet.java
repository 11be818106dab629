package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for MPAndroidChart (com.github.mikephil.charting): a line of entries and its colour. */
public class LineDataSet {
    private final List<Entry> mEntries;
    private int mColor = Color.rgb(0x30, 0x69, 0xfd);

    public LineDataSet(List<Entry> entries, String label) {
        // The label is dropped here; MPAndroidChart keeps it for the legend.
        mEntries = entries == null ? new ArrayList<>() : entries;
    }

    public int getEntryCount() {
        return mEntries.size();
    }

    public Entry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }
}

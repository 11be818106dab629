/*
 * Sets up an MPAndroidChart line chart once with initLineChart, then fills it with setLineChart.
 * Values become entries at x = 0, 1, 2 and so on, and an index formatter turns each x into its
 * label. Each setLineChart call replaces the earlier data and redraws.
 */
package com.velrifen.icasa.device.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Sets up and fills the energy line chart: one point per period, labelled on the x axis.
 */
public class MPandroidChartHelper {

    public static void initLineChart(LineChart chart, boolean touchEnabled, int labelCount) {
        chart.setTouchEnabled(touchEnabled);
        chart.getXAxis().setLabelCount(labelCount);
        // Only the left axis shows values; the right one is hidden.
        chart.getAxisRight().setEnabled(false);
    }

    /**
     * labels and values pair up by index; extra labels are ignored.
     */
    public static void setLineChart(Context context, LineChart chart, List<String> labels, List<Float> values) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // The x value is the index, so value number 3 sits at x = 3 and gets labels.get(3). If
            // there are fewer labels than values, the later points have no label.
            entries.add(new Entry(i, values.get(i)));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setColor(Color.parseColor("#00a0e9"));
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
        chart.setData(new LineData(dataSet));
        // invalidate forces the redraw that shows the new data.
        chart.invalidate();
    }
}

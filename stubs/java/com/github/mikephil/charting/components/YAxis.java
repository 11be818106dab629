package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart's vertical axis. */
public class YAxis extends AxisBase {
}

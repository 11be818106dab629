package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart (com.github.mikephil.charting): a chart's horizontal axis. */
public class XAxis extends AxisBase {
}

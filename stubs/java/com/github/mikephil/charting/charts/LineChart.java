package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts): holds line data and draws each
 * set as a polyline scaled to the data's range, with x labels from the x axis and the range on the right axis
 * (when enabled); a text while it has no data. It takes touches only when touch is enabled.
 */
public class LineChart extends View {
    /**
     * Unlike MPAndroidChart, no left axis, grid, legend, description, highlight or zoom is drawn
     * or handled here.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mTouchEnabled = true;
    private LineData mData;
    private final String mNoDataText = "No chart data available.";

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mTouchEnabled && super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // minY starts at 0, so the drawn range always reaches down to 0 even when every value lies
        // above it; MPAndroidChart scales its axis to the data's own minimum.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = -Float.MAX_VALUE;
        if (mData != null) {
            for (LineDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    minX = Math.min(minX, e.getX());
                    maxX = Math.max(maxX, e.getX());
                    minY = Math.min(minY, e.getY());
                    maxY = Math.max(maxY, e.getY());
                }
            }
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.GRAY);
        if (maxY == -Float.MAX_VALUE) {
            canvas.drawText(mNoDataText, 0, getHeight() / 2f, mPaint);
            return;
        }
        float label = mPaint.getTextSize() * 1.5f;
        float w = getWidth(), h = getHeight() - label;
        float spanX = Math.max(maxX - minX, 1e-6f), spanY = Math.max(maxY - minY, 1e-6f);
        int count = mXAxis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float x = minX + spanX * i / (count - 1);
            canvas.drawText(mXAxis.getFormattedLabel(x), (x - minX) / spanX * w * 0.9f, getHeight(), mPaint);
        }
        if (mAxisRight.isEnabled()) {
            mPaint.setTextAlign(Paint.Align.RIGHT);
            // Only the top and bottom values are written on the right axis; MPAndroidChart spreads
            // its label count of labels along it.
            canvas.drawText(mAxisRight.getFormattedLabel(maxY), w, mPaint.getTextSize(), mPaint);
            canvas.drawText(mAxisRight.getFormattedLabel(minY), w, h, mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1), b = set.getEntryForIndex(i);
                canvas.drawLine((a.getX() - minX) / spanX * w, h - (a.getY() - minY) / spanY * h,
                        (b.getX() - minX) / spanX * w, h - (b.getY() - minY) / spanY * h, mPaint);
            }
        }
    }
}

package com.example.colorarcprogressbarlibrary.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for ColorArcProgressBar (com.example.colorarcprogressbarlibrary): an arc filled to the current value
 * out of 60 (the pairing countdown's seconds), with the value written in its middle.
 */
public class ColorArcProgressBar extends View {
    private static final float MAX = 60;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    private float mCurrent;

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    /**
     * The library reads its own layout attributes here, such as colours and the maximum value.
     * This stub hands attrs only to View, so its colours and the maximum of 60 are fixed.
     */
    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentValues(String currentValues) {
        try {
            mCurrent = Math.max(0, Math.min(MAX, Float.parseFloat(currentValues)));
        } catch (NumberFormatException e) {
            mCurrent = 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = mPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        mArc.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mArc, 135, 270, false, mPaint);
        mPaint.setColor(Color.rgb(0x30, 0x69, 0xfd));
        canvas.drawArc(mArc, 135, 270 * mCurrent / MAX, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(size / 4);
        canvas.drawText(String.valueOf((int) mCurrent), getWidth() / 2f, getHeight() / 2f + size / 12, mPaint);
    }
}

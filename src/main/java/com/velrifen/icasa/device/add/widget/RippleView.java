/*
 * Draws three concentric rings that grow and fade while an animator runs. startAnim drives a
 * fraction from 0 to 1 on an endless 1.5 s loop and redraws on every update. cancelAnim stops the
 * loop and clears the rings.
 */
package com.velrifen.icasa.device.add.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Expanding rings drawn while the add-device screen scans for a device.
 */
public class RippleView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float fraction;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.parseColor("#3069fd"));
    }

    public void startAnim() {
        // Cancelling first means repeated starts never leave two animators updating fraction.
        cancelAnim();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void cancelAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = 0;
        invalidate();
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn once cancelled, because cancelAnim nulls the animator.
        if (animator == null) return;
        // The largest ring's radius is half the shorter side, so the rings stay inside the view.
        float max = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < 3; i++) {
            // Rings are a third of a cycle apart and wrap at 1. At fraction 0.5 they sit at 0.5,
            // 0.833 and 0.167 of the radius.
            float f = (fraction + i / 3f) % 1f;
            // Opacity falls as a ring grows: f 0.5 gives alpha 127, and a ring reaching the edge
            // is almost transparent.
            paint.setAlpha((int) (255 * (1 - f)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, paint);
        }
    }
}

/*
 * Shows one bitmap rotated about the view's center by the current progress, and turns touches into
 * progress values by their angle around that center. Progress 0 to 100 maps to -135 to 135
 * degrees, which leaves a 90-degree dead zone at the bottom. Touches only report values to the
 * listener; the drawn rotation changes only when setProgress is called, so a listener that wants
 * the dial to follow the finger must call it back. onLayout sizes the image to the whole view and
 * fixes the center that both drawing and touch math use.
 */
package com.obtanix.sakaprogressbarlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class SakaCircleProgressBar extends View {
    private static final String TAG = "SakaCircleProgressBar";
    private static final float PI = (float) Math.PI;
    private boolean DEBUG = true;
    private Bitmap image;
    private Matrix matrix;
    private PointF center;
    private RectF imageRect;
    private SakaCircleChangeListener listener;
    /**
     * Minimum distance from the center for a touch to count, compared squared in inTouchArea.
     */
    private float unTouchRadius;

    /**
     * Source of the drawn rotation, set only through setProgress and not clamped, so values beyond
     * 0..100 rotate past the ±135° limits.
     */
    private float progress;

    public SakaCircleProgressBar(Context context) {
        this(context, null);
    }

    public SakaCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void getAttrs(Context context, AttributeSet attrs) {
    }

    private void init() {
        // Decoded once here; drawBitMap skips drawing if decoding returned null.
        image = BitmapFactory.decodeResource(getResources(), R.drawable.big_circle);
        matrix = new Matrix();
        center = new PointF();
        imageRect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The center is recomputed from the current size before the rotation uses it.
        setCenter();

        matrix.setRotate(progressToAngle(progress), center.x, center.y);
        drawBitMap(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth();
        int height = getHeight();
        // The bitmap is stretched over the whole view, so its middle matches the pivot computed
        // next.
        imageRect.set(0, 0, width, height);
        setCenter();
    }

    /**
     * Last progress computed during DOWN or MOVE, including dead-zone values; starts at -100,
     * which gives a confirm of -99.5 if no in-area touch came first.
     */
    float touchProgress = -100;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (inTouchArea(x, y)) {
                    // Stored before the range check, so a dead-zone value still becomes the
                    // fallback used when the finger lifts outside the touch area.
                    touchProgress = getProgress(x, y);
                    // Values beyond 0..100 come from the bottom dead zone; the event is consumed
                    // but not reported.
                    if (touchProgress < 0 || touchProgress > 100) {
                        return true;
                    }
                    if (listener != null) {
                        listener.onSakaCircleChangeListener(this, touchProgress + 0.5f);
                    }
                } else {
                    return true;
                }
                break;
            // CANCEL falls through to the UP handling, so a cancelled gesture also sends a
            // confirm.
            case MotionEvent.ACTION_CANCEL:

            case MotionEvent.ACTION_UP:
                if (inTouchArea(x, y)) {
                    float progress = getProgress(x, y);
                    // Releasing in the dead zone confirms the fixed value -100 instead of a
                    // position.
                    if (progress < 0 || progress > 100) {
                        if (listener != null) {
                            listener.onSakaCircleProgressConfirm(this, -100);
                        }

                        return true;
                    }
                    if (listener != null) {
                        listener.onSakaCircleProgressConfirm(this, getProgress(x, y) + 0.5f);
                    }
                } else {
                    // Outside the touch area the last DOWN/MOVE value is confirmed and the event
                    // is declined.
                    if (listener != null) {
                        listener.onSakaCircleProgressConfirm(this, touchProgress + 0.5f);
                    }
                    return false;
                }
                break;

        }
        return true;
    }

    private void drawBitMap(Canvas canvas) {
        if (image == null) {
            return;
        }
        // save and restore confine the rotation to this bitmap, so later drawing on the canvas is
        // unrotated.
        canvas.save();
        canvas.rotate(progressToAngle(progress), center.x, center.y);
        canvas.drawBitmap(image, null, imageRect, null);
        canvas.restore();
    }

    public SakaCircleChangeListener getListener() {
        return listener;
    }

    public void setListener(SakaCircleChangeListener listener) {
        this.listener = listener;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    private void setCenter() {
        center.set(getWidth() / 2f, getHeight() / 2f);
    }

    /**
     * Linear map: 0 gives -135°, 50 gives 0° (upright), 100 gives 135°; positive canvas angles
     * turn clockwise.
     */
    private float progressToAngle(float progress) {
        return progress / 100 * 270 - 135;
    }

    /**
     * Squared distances avoid a square root; points exactly on the radius count as inside.
     */
    private boolean inTouchArea(float x, float y) {
        return (x - center.x) * (x - center.x) + (y - center.y) * (y - center.y) >= unTouchRadius * unTouchRadius;
    }

    /**
     * The angle is measured clockwise from straight up, in -180..180, positive on the right half.
     * Example: a touch directly right of center makes coTan infinite, atan gives 90°, and
     * angleToProgress yields (90+135)/270·100 ≈ 83.3; directly below gives 180°, about 115.6, in
     * the dead zone.
     */
    private float getProgress(float x, float y) {
        float coTan = Math.abs(x - center.x) / Math.abs(y - center.y);
        float angle;
        if (x >= center.x) {
            if (y > center.y) {
                angle = 180 - (float) Math.atan(coTan) / PI * 180;
            } else {
                angle = (float) Math.atan(coTan) / PI * 180;
            }
        } else {
            if (y > center.y) {
                angle = (float) Math.atan(coTan) / PI * 180 - 180;
            } else {
                angle = -(float) Math.atan(coTan) / PI * 180;
            }
        }

        return angleToProgress(angle);
    }

    /**
     * Inverse of progressToAngle; angles between 135 and 180, or -180 and -135, give values
     * outside 0..100, e.g. -180 gives about -16.7.
     */
    private float angleToProgress(float angle) {
        return (angle + 135) / 270 * 100;
    }

    private void log(String str) {
        if (DEBUG) {
            Log.e(TAG, str);
        }
    }


}

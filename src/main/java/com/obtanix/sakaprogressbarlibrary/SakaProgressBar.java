/*
 * Draws a temperature-style control on the top quarter of a circle: a grey background arc, a
 * gradient progress arc, minus and plus icons at the arc ends, and a round thumb showing the
 * integer value with a °C suffix. onLayout derives all geometry from the view size.
 * setLinearGradient then clamps progress, places the thumb and rebuilds the gradient, and every
 * path that changes progress calls it before invalidate. Dragging the thumb sets progress from the
 * finger's x position and reports it on release, while tapping an icon steps by one and reports
 * through minClick or maxClick.
 */
package com.obtanix.sakaprogressbarlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public class SakaProgressBar extends View {

    private static final String TAG = "SakaProgressBar";
    private static final float PI = (float) Math.PI;
    /**
     * The gradient runs from startColor at the arc's left end to endColor at the thumb; endColor
     * also outlines the thumb and colors its text.
     */
    private static final int startColor = Color.parseColor("#FF8C9EFF");
    private static final int endColor = Color.parseColor("#FF1AA1E6");
    /**
     * Translucent veil drawn over the control when it is disabled.
     */
    private static final int maskColor = Color.parseColor("#AAFFFFFF");
    private static final String TEMP = "°C";

    private Paint backPaint;
    private Paint progressPaint;
    private Paint maskPaint;

    private Bitmap minPic;
    private Bitmap maxPic;
    private Paint picPaint;
    private float radius;
    private RectF maxRect;
    private RectF minRect;
    private RectF arcRect;
    private PointF startPoint;
    private PointF endPoint;
    private PointF controlPoint;
    /**
     * Center of the thumb on the arc, set by calculateEndPoint; zero until the first layout.
     */
    private PointF lastPoint;
    /**
     * Arc points at 240° and 300°, where minValue and maxValue sit; their x coordinates bound the
     * drag mapping.
     */
    private PointF relativeStartPoint;
    private PointF relativeEndPoint;
    private LinearGradient linearGradient;

    private SakaChangeListener listener;


    //画笔宽度
    private int backWidth = 10;
    private int progressWidth = 10;
    /**
     * Radius of the thumb and half-size of each icon square; also the margin reserved around the
     * arc.
     */
    private int picRadius = 40;

    //进度
    private float progress = 20;
    /**
     * calculateProgress divides by maxValue - minValue, and drag math scales by it.
     */
    private float minValue = 0;
    private float maxValue = 100;
    private int textSize = 50;
    /**
     * Own enabled flag, read by onTouchEvent and onDraw.
     */
    private boolean enabled=true;

    public SakaProgressBar(Context context) {
        this(context, null);
    }

    public SakaProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initData because the paints take their stroke widths from
        // backWidth and progressWidth.
        getAttrs(context, attrs);
        initData();
    }

    private void initData() {

        backPaint = new Paint();
        backPaint.setAntiAlias(true);
        backPaint.setColor(Color.GRAY);
        backPaint.setStrokeWidth(backWidth);
        backPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(progressWidth);
        picPaint = new Paint();
        picPaint.setStyle(Paint.Style.STROKE);
        picPaint.setAntiAlias(true);
        picPaint.setStrokeWidth(2);
        picPaint.setColor(endColor);

        maskPaint=new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(maskColor);
        // SRC_ATOP keeps the veil only where the layer already has pixels, so transparent areas
        // around the control stay transparent.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));


        startPoint = new PointF();
        endPoint = new PointF();
        controlPoint = new PointF();
        lastPoint = new PointF();
        relativeStartPoint = new PointF();
        relativeEndPoint = new PointF();

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at the resource's own pixel size without density scaling; the icons are
        // stretched into minRect and maxRect when drawn.
        options.inScaled = false;
        maxPic = BitmapFactory.decodeResource(getResources(), R.drawable.ic_remote_ac_temp_add_normal, options);
        minPic = BitmapFactory.decodeResource(getResources(), R.drawable.ic_remote_ac_temp_sub_normal, options);
        maxRect = new RectF();
        minRect = new RectF();
        arcRect = new RectF();


    }

    private void getAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SakaProgressBar);
        if (typedArray == null) {
            return;
        }
        backWidth = typedArray.getDimensionPixelSize(R.styleable.SakaProgressBar_saka_back_width, backWidth);
        progressWidth = typedArray.getDimensionPixelSize(R.styleable.SakaProgressBar_saka_progress_width, backWidth);
        picRadius = typedArray.getDimensionPixelSize(R.styleable.SakaProgressBar_saka_pic_radius, picRadius);
        // Integer attributes, so progress and both bounds start as whole numbers; progress is not
        // clamped until the first layout.
        progress = typedArray.getInteger(R.styleable.SakaProgressBar_saka_progress, (int) progress);
        minValue = typedArray.getInteger(R.styleable.SakaProgressBar_saka_min_value, (int) minValue);
        maxValue = typedArray.getInteger(R.styleable.SakaProgressBar_saka_max_value, (int) maxValue);
        textSize = typedArray.getDimensionPixelSize(R.styleable.SakaProgressBar_saka_text_size, textSize);
        enabled=typedArray.getBoolean(R.styleable.SakaProgressBar_saka_enabled,true);
        typedArray.recycle();

    }

    public void setListener(SakaChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range values are clamped by setLinearGradient; no listener is called.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        setLinearGradient();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float width = right - left;
        float height = bottom - top;

        // Largest radius that fits both ways: the 90° arc's height is r(1 - 1/√2), so r = H(√2+2),
        // and its chord is r√2, so r = W/√2, with H and W the padded size minus one thumb
        // diameter. Example: 400×200, no padding, picRadius 40 gives min(120·3.414 ≈ 409.7,
        // 320/1.414 ≈ 226.3) = 226.3.
        radius = (float) Math.min(
                ((height - getPaddingBottom() - getPaddingTop() - 2 * picRadius) * (Math.sqrt(2) + 2)),
                (width - getPaddingRight() - getPaddingLeft() - 2 * picRadius) / Math.sqrt(2)
        );
        // The arc ends at 225° and 315° sit picRadius above the bottom padding so the icons fit;
        // in the example startPoint = (40, 160) and endPoint = (360, 160).
        startPoint.set((float) (width / 2 - radius / Math.sqrt(2)), (float) (height - picRadius - getPaddingBottom()));
        endPoint.set((float) (width / 2 + radius / Math.sqrt(2)), (float) (height - getPaddingBottom() - picRadius));
        // The circle center lies r/√2 below the ends, so it may fall below the view, at y = 320 in
        // the example.
        controlPoint.set(width / 2, (float) (height - getPaddingBottom() - picRadius + radius / Math.sqrt(2)));
        minRect.set(startPoint.x - picRadius, startPoint.y - picRadius, startPoint.x + picRadius, startPoint.y + picRadius);
        maxRect.set(endPoint.x - picRadius, endPoint.y - picRadius, endPoint.x + picRadius, endPoint.y + picRadius);
        arcRect.set(controlPoint.x - radius, controlPoint.y - radius, controlPoint.x + radius, controlPoint.y + radius);
        // Cosine and sine of 240° and 300°; in the example relativeStartPoint.x ≈ 86.9 and
        // relativeEndPoint.x ≈ 313.1.
        float relativeStartX = (float) (controlPoint.x + radius * Math.cos(4 * PI / 3));
        float relativeStartY = (float) (controlPoint.y + radius * Math.sin(4 * PI / 3));
        relativeStartPoint.set(relativeStartX, relativeStartY);
        float relativeEndX = (float) (controlPoint.x + radius * Math.cos((5 * PI / 3)));
        float relativeEndY = (float) (controlPoint.y + radius * Math.sin((5 * PI / 3)));
        relativeEndPoint.set(relativeEndX, relativeEndY);

        // The thumb position depends on the new geometry, so it is recomputed here.
        setLinearGradient();


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Touch down and up positions, starting off-view at -100; dispatchEvent compares them with the
     * icon rectangles.
     */
    float startX = -100;
    float startY = -100;
    float endX = -100;
    float endY = -100;

    /**
     * True while a drag that began on the thumb is in progress.
     */
    boolean controlProgress = false;


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view declines the event, so the sequence is not consumed here.
        if(!enabled){
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        Log.e(TAG, "x=" + x + ",y=" + y);
        Log.e(TAG, controlPoint.toString() + "," + picRadius);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = x;
                startY = y;
                // A drag starts only inside the square of side 2·picRadius around the thumb
                // center.
                if (lastPoint.x - picRadius < x && lastPoint.x + picRadius > x && lastPoint.y - picRadius < y && lastPoint.y + picRadius > y) {
                    Log.e(TAG, "选中进度");
                    controlProgress = true;
                }


                break;
            case MotionEvent.ACTION_UP:
                endX = x;
                endY = y;
                if (controlProgress) {
                    // Release snaps to the nearest integer and reports it through change.
                    setCorrectPosition();
                    setLinearGradient();
                    if (listener != null) {
                        listener.change(this, (int) progress);
                    }
                } else {
                    // Not a drag, so it is treated as a possible tap on an icon.
                    dispatchEvent();

                }
                controlProgress = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (controlProgress) {
                    // Only x matters: its fraction between the 240° and 300° points scales the
                    // range, is clamped to 0..range, then offset by minValue. Example: min 0, max
                    // 100 and x = 200 in the layout example give (200-86.9)/226.2·100 ≈ 50.
                    float tempProgress = (x - relativeStartPoint.x) / (relativeEndPoint.x - relativeStartPoint.x) * (maxValue - minValue);
                    if (tempProgress <= 0) tempProgress = 0;
                    if (tempProgress >= maxValue - minValue) tempProgress = maxValue - minValue;
                    if (tempProgress != progress) {
                        progress = tempProgress + minValue;
                        setLinearGradient();
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                // Cancel rounds the value but sends no callback.
                if (controlProgress) {
                    setCorrectPosition();
                }
                controlProgress = false;

                break;
            default:
                break;
        }
        return true;
    }

    private void dispatchEvent() {
        // A tap counts only when both the down and up points lie in the same icon.
        if (minRect.contains(startX, startY) && minRect.contains(endX, endY)) {
            Log.e(TAG, "点击了最小值：" + minValue + ";" + progress);
            // At the limit the listener still gets minClick, with TYPE_MIN and the unchanged
            // value.
            if (progress <= minValue) {

                if (listener != null) {
                    listener.minClick(this, 104, (int) progress);
                }


            } else {
                // Steps by one; a result below minValue, e.g. 0.4 to -0.6 with min 0, is clamped
                // back by setLinearGradient.
                --progress;
                setLinearGradient();
                invalidate();
                if (listener != null) {
                    listener.minClick(this, SakaChangeListener.TYPE_REDUCE, (int) progress);
                }
            }
        } else if (maxRect.contains(startX, startY) && maxRect.contains(endX, endY)) {
            Log.e(TAG, "点击了最大值");
            // At the limit the listener still gets maxClick, with TYPE_MAX and the unchanged
            // value.
            if (progress >= maxValue) {
                if (listener != null) {
                    listener.maxClick(this, 103, (int) progress);
                }
            } else {
                ++progress;
                setLinearGradient();
                invalidate();
                if (listener != null) {
                    listener.maxClick(this, SakaChangeListener.TYPE_INCREASE, (int) progress);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Offscreen layer, so the mask's SRC_ATOP blends only with what this view drew.
        int layer = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        // Order matters: arcs first, then icons, then the thumb on top of them.
        drawBackArc(canvas);
        drawProgress(canvas);
        drawMinProgressPic(canvas);
        drawMaxProgressPic(canvas);
        drawProgressPic(canvas);
        if(!enabled){
            canvas.drawRect(0,0,canvas.getWidth(),canvas.getHeight(),maskPaint);
            canvas.restoreToCount(layer);
        }
    }

    private void drawBackArc(Canvas canvas) {
        // The background spans 225° to 315°, the whole top quarter between the icons.
        canvas.drawArc(arcRect, 225, 90, false, backPaint);
    }

    private void drawProgress(Canvas canvas) {
        // The progress sweep runs 15° to 75° from 225°, so it starts and ends 15° inside the
        // background arc.
        canvas.drawArc(arcRect, 225, calculateProgress(progress), false, progressPaint);

    }

    /**
     * picPaint is shared and changed here: outline in endColor, a slightly smaller white fill,
     * then the text; the color is reset to endColor so the next outline draws correctly.
     */
    private void drawProgressPic(Canvas canvas) {
        picPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(lastPoint.x, lastPoint.y, picRadius - 1, picPaint);
        picPaint.setTextSize(textSize);
        picPaint.setStyle(Paint.Style.FILL);
        picPaint.setColor(Color.WHITE);
        canvas.drawCircle(lastPoint.x, lastPoint.y, picRadius - 2, picPaint);
        picPaint.setColor(endColor);
        float width = picPaint.measureText(String.valueOf((int) progress));
        // Ascent magnitude minus descent; adding half of it to y centers the digits vertically on
        // the thumb.
        float height = Math.abs(picPaint.getFontMetrics().ascent) - picPaint.getFontMetrics().descent;
        // The number starts 3/4 of its width left of center and the half-size °C suffix starts 1/4
        // right, so the pair sits roughly centered.
        canvas.drawText(String.valueOf((int) (progress)), lastPoint.x - 3 * width / 4, lastPoint.y + height / 2, picPaint);
        picPaint.setTextSize(textSize / 2);
        canvas.drawText(TEMP, lastPoint.x + width / 4, lastPoint.y + height / 2, picPaint);
    }

    private void drawMaxProgressPic(Canvas canvas) {
        if (maxPic == null) {
            return;
        }
        canvas.drawBitmap(maxPic, null, maxRect, null);
    }

    private void drawMinProgressPic(Canvas canvas) {
        if (minPic == null) {
            return;
        }
        canvas.drawBitmap(minPic, null, minRect, null);
    }

    private float calculateProgress(float progress) {
        // Maps min..max to a sweep of 15..75°; e.g. min 0, max 100, progress 50 gives 45°.
        return (progress - minValue) / (maxValue - minValue) * 60 + 15;
    }

    private void calculateEndPoint(float progress) {
        // The thumb sits at 225° plus the sweep; progress 50 gives 270°, the top of the circle at
        // (controlPoint.x, controlPoint.y - radius).
        float newRadian = (225 * PI / 180 + calculateProgress(progress) * PI / 180);
        float lastX = (float) (controlPoint.x + radius * Math.cos(newRadian));
        float lastY = (float) (controlPoint.y + radius * Math.sin(newRadian));
        lastPoint.set(lastX, lastY);
    }

    private void setLinearGradient() {
        // The only clamp to minValue..maxValue; setters, drags, taps and layout all pass through
        // here.
        if (progress < minValue) {
            progress = minValue;
        }
        if (progress > maxValue) {
            progress = maxValue;
        }
        calculateEndPoint(progress);
        // The gradient spans from the arc's left end to the thumb, so the full color range always
        // fits the filled part.
        linearGradient = new LinearGradient(startPoint.x, startPoint.y, lastPoint.x, lastPoint.y, startColor, endColor, Shader.TileMode.REPEAT);
        progressPaint.setShader(linearGradient);
    }

    private void setCorrectPosition() {
        // Nearest whole number, e.g. 49.6 becomes 50.
        progress = Math.round(progress);
        setLinearGradient();
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Redraws so the mask appears or disappears; touch handling reads the flag on the next
        // event.
        this.enabled = enabled;
        invalidate();
    }
}

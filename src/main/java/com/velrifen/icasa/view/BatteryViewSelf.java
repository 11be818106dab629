package com.velrifen.icasa.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Battery outline drawn full; the security screen shows the level as text beside it.
 */
public class BatteryViewSelf extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BatteryViewSelf(Context context) {
        this(context, null);
    }

    public BatteryViewSelf(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight(), cap = w / 10f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2);
        paint.setColor(Color.GRAY);
        canvas.drawRect(1, 1, w - cap, h - 1, paint);
        canvas.drawRect(w - cap, h / 3f, w - 1, h * 2 / 3f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#43a047"));
        canvas.drawRect(4, 4, w - cap - 4, h - 4, paint);
    }
}

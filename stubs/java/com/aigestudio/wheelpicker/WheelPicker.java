/*
 * The library's wheel flings with inertia and tilts items in 3D when curved; this stub only snaps
 * by whole items on release and shows the curve as smaller text.
 */
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for aigestudio WheelPicker (com.aigestudio.wheelpicker.WheelPicker): a wheel of text items; a vertical
 * drag turns it by whole items and the item that ends in the middle is reported as selected.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> mData = new ArrayList<>();
    private int mSelected;
    private int mVisibleCount = 5;
    private boolean mCyclic;
    private boolean mCurved;
    private int mSelectedColor = Color.BLACK;
    private int mColor = Color.GRAY;
    private int mTextSize = 40;
    private int mItemSpace = 20;
    private float mDownY;
    private float mOffset;
    private OnItemSelectedListener mListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        mData = data == null ? new ArrayList<>() : data;
        mSelected = Math.max(0, Math.min(mSelected, mData.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        mVisibleCount = Math.max(1, count);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setCurved(boolean curved) {
        mCurved = curved;
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        mSelectedColor = color;
        invalidate();
    }

    public void setItemTextColor(int color) {
        mColor = color;
        invalidate();
    }

    public void setItemTextSize(int size) {
        mTextSize = size;
        requestLayout();
    }

    public void setItemSpace(int space) {
        mItemSpace = space;
        requestLayout();
    }

    /** Moves the wheel without reporting, as code (not the user) does. */
    public void setSelectedItemPosition(int position) {
        mSelected = Math.max(0, Math.min(position, mData.size() - 1));
        invalidate();
    }

    public int getCurrentItemPosition() {
        return mSelected;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private int itemHeight() {
        return Math.max(1, mTextSize + mItemSpace);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is four text sizes plus padding, not the widest item's measured text as the
        // library uses.
        int width = mTextSize * 4 + getPaddingLeft() + getPaddingRight();
        int height = itemHeight() * mVisibleCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Index of the item that many steps from the selection, or -1 past the ends of a non-cyclic wheel. */
    private int indexAt(int step) {
        int size = mData.size();
        int i = mSelected + step;
        if (mCyclic) return ((i % size) + size) % size;
        return i < 0 || i >= size ? -1 : i;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) return;
        int h = itemHeight();
        float centerY = getHeight() / 2f + mOffset;
        int half = mVisibleCount / 2 + 1;
        for (int step = -half; step <= half; step++) {
            int index = indexAt(step);
            if (index < 0) continue;
            float y = centerY + step * h;
            float scale = mCurved ? 1f - Math.min(0.5f, Math.abs(y - getHeight() / 2f) / getHeight()) : 1f;
            mPaint.setTextSize(mTextSize * scale);
            mPaint.setColor(step == 0 ? mSelectedColor : mColor);
            canvas.drawText(String.valueOf(mData.get(index)), getWidth() / 2f, y + mTextSize / 3f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // dragging up brings the following items to the middle
                int steps = Math.round(-(event.getY() - mDownY) / itemHeight());
                mOffset = 0;
                int index = mCyclic ? indexAt(steps) : Math.max(0, Math.min(mSelected + steps, mData.size() - 1));
                boolean changed = index != mSelected;
                mSelected = index;
                invalidate();
                if (changed && mListener != null) mListener.onItemSelected(this, mData.get(index), index);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                return true;
        }
        return false;
    }
}

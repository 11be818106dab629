package com.velrifen.icasa.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 左滑显示菜单的列表项：第一个子View为内容，其余子View依次排在内容右侧作为菜单
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int widthSpec = i == 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measureChild(child, widthSpec, heightMeasureSpec);
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(getChildCount() > 0 ? getChildAt(0).getMeasuredWidth() : 0, widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = i == 0 ? getMeasuredWidth() : child.getMeasuredWidth();
            child.layout(left, 0, left + width, getMeasuredHeight());
            left += width;
        }
    }

    /**
     * 菜单总宽度
     */
    public int getMenuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    public void setOffset(int offset) {
        scrollTo(Math.max(0, Math.min(offset, getMenuWidth())), 0);
    }

    public void open() {
        setOffset(getMenuWidth());
    }

    public void close() {
        setOffset(0);
    }

    public boolean isOpen() {
        return getScrollX() > 0;
    }

    /**
     * 挂在 RecyclerView 上，处理列表项的左滑，同一时间只保持一项打开
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int mTouchSlop;
        private SwipeItemLayout mItem;
        private SwipeItemLayout mOpened;
        private float mDownX;
        private float mDownY;
        private float mLastX;
        private boolean mDragging;

        public OnSwipeItemTouchListener(Context context) {
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            float x = e.getX();
            float y = e.getY();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = mLastX = x;
                    mDownY = y;
                    mDragging = false;
                    View child = rv.findChildViewUnder(x, y);
                    mItem = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // 点到其他项时先收起已打开的项，本次触摸不再传给列表项
                    if (mOpened != null && mOpened != mItem && mOpened.isOpen()) {
                        mOpened.close();
                        mOpened = null;
                        mItem = null;
                        return true;
                    }
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (!mDragging && mItem != null && Math.abs(x - mDownX) > mTouchSlop
                            && Math.abs(x - mDownX) > Math.abs(y - mDownY)) {
                        mDragging = true;
                        mLastX = x;
                        if (rv.getParent() != null) {
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    return mDragging;
                default:
                    return mDragging;
            }
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!mDragging || mItem == null) {
                return;
            }
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    mItem.setOffset(mItem.getScrollX() + (int) (mLastX - e.getX()));
                    mLastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mItem.getScrollX() > mItem.getMenuWidth() / 2) {
                        mItem.open();
                        mOpened = mItem;
                    } else {
                        mItem.close();
                    }
                    mDragging = false;
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}

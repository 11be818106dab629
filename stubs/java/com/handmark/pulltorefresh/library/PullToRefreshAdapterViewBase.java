package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Stand-in for handmark Android-PullToRefresh: pull-to-refresh over a list or grid; ready to pull at the start
 * when its first item shows whole, at the end when its last does.
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

    public PullToRefreshAdapterViewBase(Context context) {
        super(context);
    }

    public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        if (mRefreshableView.getChildCount() == 0) return true;
        View first = mRefreshableView.getChildAt(0);
        // The library also accepts first position 1 and compares the first child's top with the
        // list's top, not its top padding.
        return mRefreshableView.getFirstVisiblePosition() == 0 && first.getTop() >= mRefreshableView.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        int count = mRefreshableView.getChildCount();
        if (count == 0) return true;
        View last = mRefreshableView.getChildAt(count - 1);
        return mRefreshableView.getLastVisiblePosition() >= mRefreshableView.getCount() - 1
                && last.getBottom() <= mRefreshableView.getHeight() - mRefreshableView.getPaddingBottom();
    }
}

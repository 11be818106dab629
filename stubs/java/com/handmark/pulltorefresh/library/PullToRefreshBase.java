package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for handmark Android-PullToRefresh (com.handmark.pulltorefresh.library): a vertical layout that wraps
 * a refreshable view; pulling it down at its top (or up at its bottom) far enough and letting go shows the
 * refreshing indicator and calls the listener; onRefreshComplete hides the indicator.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The library's Mode also has MANUAL_REFRESH_ONLY, which this stub lacks.
     */
    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean allowsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean allowsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private boolean mRefreshing;
    private float mDownY;
    private boolean mPulling;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = indicator(context);
        mFooter = indicator(context);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mHeader);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter);
    }

    private static TextView indicator(Context context) {
        TextView view = new TextView(context);
        view.setVisibility(GONE);
        view.setText("…");
        return view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    /** Shows the refreshing state as code asks for it; only a pull calls the listener. */
    public final void setRefreshing() {
        // The library's setRefreshing also calls the refresh listener once the header has scrolled
        // into view, but this stub only shows the header.
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
    }

    public final boolean isRefreshing() {
        return mRefreshing;
    }

    public final void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    /**
     * This stub uses a fixed four touch slops as the pull distance, whereas the library refreshes
     * once the pull, damped by friction, passes the header's height.
     */
    private float pullDistance() {
        return mTouchSlop * 4;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                mPulling = (dy > mTouchSlop && mMode.allowsStart() && isReadyForPullStart())
                        || (dy < -mTouchSlop && mMode.allowsEnd() && isReadyForPullEnd());
                break;
        }
        return mPulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) return false;
        float dy = event.getY() - mDownY;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // This stub only changes the indicators' visibility, whereas the library scrolls
                // the whole layout along with the finger.
                mHeader.setVisibility(dy > 0 && mMode.allowsStart() ? VISIBLE : GONE);
                mFooter.setVisibility(dy < 0 && mMode.allowsEnd() ? VISIBLE : GONE);
                return true;
            case MotionEvent.ACTION_UP:
                mPulling = false;
                if (dy >= pullDistance() && mMode.allowsStart() && isReadyForPullStart()) {
                    mRefreshing = true;
                    mFooter.setVisibility(GONE);
                    mHeader.setVisibility(VISIBLE);
                    if (mListener != null) mListener.onPullDownToRefresh(this);
                } else if (dy <= -pullDistance() && mMode.allowsEnd() && isReadyForPullEnd()) {
                    mRefreshing = true;
                    mHeader.setVisibility(GONE);
                    mFooter.setVisibility(VISIBLE);
                    if (mListener != null) mListener.onPullUpToRefresh(this);
                } else {
                    onRefreshComplete();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                mPulling = false;
                onRefreshComplete();
                return true;
        }
        return false;
    }
}

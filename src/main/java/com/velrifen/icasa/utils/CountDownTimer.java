/*
 * Calls onTick every interval on the main looper until a stop time, then calls onFinish. start
 * fixes the stop time as now plus delay plus duration, and posts the first tick after the delay.
 * cancel sets a flag that each tick checks before acting, and removes any pending post.
 */
package com.velrifen.icasa.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Count-down on the main thread that may start after a delay; a millisInFuture of 0 or less
 * ticks until cancelled.
 */
public abstract class CountDownTimer {

    private final long mMillisInFuture;
    private final long mInterval;
    private long mDelayStartMillis;
    private long mStopTime;
    private boolean mCancelled;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mCancelled) {
                return;
            }
            long left = mStopTime - SystemClock.uptimeMillis();
            // Example: a 3000 ms duration with a 1000 ms interval ticks with left near 3000, 2000
            // and 1000, then finishes once left reaches 0. A duration of 0 or less never finishes.
            if (mMillisInFuture > 0 && left <= 0) {
                onFinish();
                return;
            }
            // In endless mode the reported time left is always 0.
            onTick(mMillisInFuture > 0 ? left : 0);
            // Checked again because onTick may call cancel.
            if (!mCancelled) {
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mInterval = countDownInterval;
    }

    public void setDelayStartMillis(long delayStartMillis) {
        mDelayStartMillis = delayStartMillis;
    }

    public synchronized void start() {
        mCancelled = false;
        mStopTime = SystemClock.uptimeMillis() + mDelayStartMillis + mMillisInFuture;
        // Drops any pending tick, so calling start twice does not run two tick chains.
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, mDelayStartMillis);
    }

    public synchronized void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(mTick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}

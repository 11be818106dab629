/*
 * Animates a status text by reposting one Runnable every PERIOD ms. setLoadingText starts the
 * cycle and detaching stops it; nothing restarts the cycle on reattach.
 */
package com.velrifen.icasa.mvvmcomponent.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a text followed by one to three dots that cycle while the view is attached.
 */
public class LoadingTextView extends TextView {
    private static final int PERIOD = 500;
    private String loadingText = "";
    private int dots;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // dots runs 1, 2, 3, 1: from 0 it becomes 1, and from 3 it wraps to 1. So "Wait" shows
            // as "Wait.", "Wait..", "Wait...".
            dots = dots % 3 + 1;
            setText(loadingText + "...".substring(0, dots));
            postDelayed(this, PERIOD);
        }
    };

    public LoadingTextView(Context context) {
        super(context);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingText(String text) {
        loadingText = text == null ? "" : text;
        dots = 0;
        setText(loadingText);
        // Removing first keeps a single pending tick, so repeated calls don't speed up the cycle.
        removeCallbacks(tick);
        postDelayed(tick, PERIOD);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}

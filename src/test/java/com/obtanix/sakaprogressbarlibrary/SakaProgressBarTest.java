/*
 * Checks SakaProgressBar and SakaCircleProgressBar through touch events under Robolectric. bar
 * builds a 400x300 bar from attribute strings, measures and lays it out, and records each listener
 * call as text in calls, so a test compares the whole call sequence as one string. tap sends a
 * down and an up at the same point.
 */
package com.obtanix.sakaprogressbarlibrary;

import android.app.Activity;
import android.app.Application;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SakaProgressBarTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    /** 400x300 with 40px buttons: "-" sits at (40, 260), "+" at (360, 260). */
    private SakaProgressBar bar(String min, String max, String progress, String enabled) {
        // Values go in as strings, as in layout xml, so a test can pass "true" or "false" for
        // saka_enabled.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.saka_pic_radius, "40px")
                .addAttribute(R.attr.saka_min_value, min)
                .addAttribute(R.attr.saka_max_value, max)
                .addAttribute(R.attr.saka_progress, progress)
                .addAttribute(R.attr.saka_enabled, enabled)
                .build();
        SakaProgressBar bar = new SakaProgressBar(activity, attrs);
        // Measure and layout must run before any tap, because the button positions depend on the
        // 400x300 size.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 400, 300);
        bar.setListener(new SakaChangeListener() {
            public void change(SakaProgressBar b, int progress) {
                calls.add("change " + progress);
            }

            public void maxClick(SakaProgressBar b, int type, int progress) {
                calls.add("max " + type + " " + progress);
            }

            public void minClick(SakaProgressBar b, int type, int progress) {
                calls.add("min " + type + " " + progress);
            }
        });
        return bar;
    }

    private static void tap(View view, float x, float y) {
        // Down at time 0 and up at time 10, both at the same point, make a tap with no drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void plusStepsUpToMaxAndReportsEachChange() {
        SakaProgressBar bar = bar("16", "30", "29", "true");

        // Progress 29 with max 30: the first tap reaches 30 and the second is pressed at max. Both
        // report through maxClick with 30, with different type codes, and neither calls change.
        tap(bar, 360, 260);
        tap(bar, 360, 260);

        assertEquals("[max 101 30, max 103 30]", calls.toString());
        assertEquals(30f, bar.getProgress(), 0f);
    }

    @Test
    public void progressIsKeptWithinMinMaxAndDisabledBarIgnoresTaps() {
        SakaProgressBar bar = bar("16", "30", "10", "true");
        // A start progress of 10 below min 16 is raised to 16 when the bar is built.
        assertEquals(16f, bar.getProgress(), 0f);
        tap(bar, 40, 260);
        // Pressing "-" while already at the minimum reports minClick with 16.
        assertEquals("[min 104 16]", calls.toString());

        calls.clear();
        SakaProgressBar disabled = bar("16", "30", "20", "false");
        // With saka_enabled false the tap reaches no listener and progress stays at 20.
        tap(disabled, 360, 260);
        assertTrue(calls.isEmpty());
        assertEquals(20f, disabled.getProgress(), 0f);
    }

    @Test
    public void circleDialReportsDragAndConfirmsNoValueInItsGap() {
        SakaCircleProgressBar dial = new SakaCircleProgressBar(activity);
        // Layout alone, with no measure, gives the dial 200x200 with its centre at (100, 100).
        dial.layout(0, 0, 200, 200);
        final List<Float> drags = new ArrayList<>();
        final List<Float> confirms = new ArrayList<>();
        dial.setListener(new SakaCircleChangeListener() {
            public void onSakaCircleChangeListener(SakaCircleProgressBar b, float progress) {
                drags.add(progress);
            }

            public void onSakaCircleProgressConfirm(SakaCircleProgressBar b, float progress) {
                confirms.add(progress);
            }
        });

        // straight up is the middle of the 270 degree sweep
        dial.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // straight down is in the gap below the sweep
        dial.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 190, 0));

        // The top of the sweep maps to 50.5.
        assertEquals(50.5f, drags.get(0), 0.01f);
        // Releasing in the gap confirms -100 rather than a value on the sweep.
        assertEquals(-100f, confirms.get(0), 0f);
    }
}

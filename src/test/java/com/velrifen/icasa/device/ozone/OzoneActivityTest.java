/*
 * Checks that the ozone lamp timer starts with the seconds picked on the wheel and counts down.
 * The screen's first request to /house/findO3 is waited for before the wheel is touched. A
 * five-row drag picks 5 seconds, play sends that as duration, and the screen switches from the
 * wheel to the progress circle.
 */
package com.velrifen.icasa.device.ozone;

import static com.velrifen.icasa.device.DeviceSteps.click;
import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.server;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.text;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.ScreenUtils;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OzoneActivityTest {

    @Test
    public void timerStartsAndCountsDown() {
        signedIn();
        HomeApi.Equipment lamp = device("O3", "Ozone lamp", "O-1");
        OzoneActivity screen = open(lamp);
        // The wheel is dragged only after findO3 has been requested, so the screen's initial load
        // is done first.
        waitFor(() -> server.last("/house/findO3") != null);

        // the user turns the seconds wheel up by five rows
        drag(screen.findViewById(R.id.second), 5 * (ScreenUtils.dip2px(screen, 32) + 20));
        click(screen, R.id.ivPlay);

        waitFor(() -> screen.findViewById(R.id.llCircleProgressBar).getVisibility() == View.VISIBLE);
        // The duration parameter of the last cmdO3 request must be the five picked.
        assertEquals("5", server.last("/house/cmdO3").param("duration"));
        // Reaching 00:03 from the 5 seconds sent means the countdown has run at least two seconds.
        waitFor(() -> text(screen, R.id.tvTime).equals("00:03"));
        assertEquals(View.GONE, screen.findViewById(R.id.llWheel).getVisibility());
    }

    /**
     * Only DOWN and UP are sent, 100 ms apart and up pixels apart vertically at x=10; a positive
     * up moves the finger upward.
     */
    private static void drag(WheelPicker wheel, float up) {
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400 - up, 0));
    }
}

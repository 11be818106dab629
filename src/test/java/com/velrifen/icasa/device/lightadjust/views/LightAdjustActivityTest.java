/*
 * Checks that the dimmer level set on its seek bar is sent as coeff and is read back by a new
 * screen. The screen starts at 50 after its first query, and the test moves the bar to 70.
 */
package com.velrifen.icasa.device.lightadjust.views;

import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.queried;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.SeekBar;

import com.velrifen.icasa.R;
import com.velrifen.stub.cloud.DeviceApi;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightAdjustActivityTest {

    @Test
    public void dimmerLevelIsSetAndReadBack() {
        signedIn();
        HomeApi.Equipment dimmer = device("LightAdjust", "Desk lamp", "D-1");
        LightAdjustActivity screen = open(dimmer);
        queried(screen);
        SeekBar level = screen.findViewById(R.id.seekBarLight);
        // The bar must start at 50 once the query has returned.
        assertEquals(50, level.getProgress());

        // the user drags the bar to 70 and lets go
        level.setProgress(70);
        // setProgress alone does not send; calling the listener's onStopTrackingTouch plays the
        // release, which is what sends the level.
        shadowOf(level).getOnSeekBarChangeListener().onStopTrackingTouch(level);
        waitFor(() -> "70".equals(DeviceApi.state(dimmer).get("coeff")));

        LightAdjustActivity again = open(dimmer);
        // A second screen opened on the same device must show 70, read from the stored coeff.
        waitFor(() -> ((SeekBar) again.findViewById(R.id.seekBarLight)).getProgress() == 70);
    }
}

/*
 * Checks that turning on the second switch of a two-gang light changes only state2 and survives
 * reopening the screen. The first screen is finished before a fresh one reads the state back.
 */
package com.velrifen.icasa.device.light.views;

import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.queried;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.suke.widget.SwitchButton;
import com.velrifen.icasa.R;
import com.velrifen.stub.cloud.DeviceApi;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightActivityTest {

    @Test
    public void lightSwitchedOnReadsBackOn() {
        signedIn();
        HomeApi.Equipment light = device("Light2", "Hall lights", "L-2");
        LightActivity screen = open(light);
        SwitchButton second = screen.findViewById(R.id.sbLight2);
        queried(screen);
        // The second switch must start off after the first query.
        assertFalse(second.isChecked());

        second.toggle();
        waitFor(() -> "1".equals(DeviceApi.state(light).get("state2")));
        // Toggling the second switch must leave state, the first gang, at "0".
        assertEquals("0", DeviceApi.state(light).get("state"));
        screen.finish();

        LightActivity again = open(light);
        // A new screen must read state2 back as checked and keep the first switch off.
        waitFor(() -> ((SwitchButton) again.findViewById(R.id.sbLight2)).isChecked());
        assertFalse(((SwitchButton) again.findViewById(R.id.sbLight1)).isChecked());
    }
}

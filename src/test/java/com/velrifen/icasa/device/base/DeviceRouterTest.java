/*
 * Checks that a device whose type the router does not know, "Teapot" here, still opens a screen:
 * DefaultDeviceActivity, titled with the device's name.
 */
package com.velrifen.icasa.device.base;

import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.velrifen.icasa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceRouterTest {

    @Test
    public void unknownTypeOpensTheDefaultScreen() {
        signedIn();
        // open goes through loaded and the routed intent, the same path a tile tap takes.
        Activity screen = open(device("Teapot", "Kitchen teapot", "T-1"));

        assertTrue(screen instanceof DefaultDeviceActivity);
        assertEquals("Kitchen teapot", text(screen, R.id.tvTitle));
    }
}

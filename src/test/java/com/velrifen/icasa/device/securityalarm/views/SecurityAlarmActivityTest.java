/*
 * Drives the security alarm screen against the device stubs. A signed-in door sensor is stored
 * with position 1 and power 64, and its screen is opened and queried. The test then reads back the
 * status and percent labels and toggles the arming switch until the stub records the set command.
 */
package com.velrifen.icasa.device.securityalarm.views;

import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.queried;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.text;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;

import com.suke.widget.SwitchButton;
import com.velrifen.icasa.R;
import com.velrifen.stub.cloud.DeviceApi;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecurityAlarmActivityTest {

    @Test
    public void doorSensorShowsItsStateAndIsArmed() {
        signedIn();
        HomeApi.Equipment door = device("Gsm", "Front door", "G-1");
        DeviceApi.state(door).put("position", "1");
        DeviceApi.state(door).put("powerPercent", "64");
        SecurityAlarmActivity screen = open(door);
        queried(screen);

        waitFor(() -> text(screen, R.id.tvStatus).equals(screen.getString(R.string.txt_open)));
        assertEquals("64%", text(screen, R.id.tvPercent));

        ((SwitchButton) screen.findViewById(R.id.sbStatus)).toggle();
        // Toggling is asynchronous, so the stub state is polled until "set" holds the Integer 1,
        // not asserted at once.
        waitFor(() -> Integer.valueOf(1).equals(DeviceApi.state(door).get("set")));
    }
}

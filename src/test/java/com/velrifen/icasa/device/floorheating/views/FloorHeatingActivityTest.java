/*
 * Checks the floor heating screen's set temperature against the device state. Starting on at 34,
 * one raise must send 35. A second raise must be refused locally with no command sent. After the
 * device is marked offline, a lower must reach the server, fail and roll the display back to 35.
 * sent counts the commands received before the refused raise, and both later checks compare
 * against it.
 */
package com.velrifen.icasa.device.floorheating.views;

import static com.velrifen.icasa.device.DeviceSteps.click;
import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.hud;
import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.server;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.text;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;

import com.velrifen.icasa.R;
import com.velrifen.stub.cloud.DeviceApi;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloorHeatingActivityTest {

    @Test
    public void temperatureStaysInBoundsAndRollsBackWhenRefused() {
        signedIn();
        HomeApi.Equipment heating = device("FloorHeating", "Living room floor", "F-1");
        DeviceApi.state(heating).put("state", "1");
        DeviceApi.state(heating).put("setTemp", "34");
        FloorHeatingActivity screen = open(heating);
        // The view may be null until the screen has loaded, so it is checked before its text.
        waitFor(() -> screen.findViewById(R.id.txtTempSetting) != null && text(screen, R.id.txtTempSetting).contains("34"));

        click(screen, R.id.ivTempAdd);
        // The state updating and the text updating are separate waits, since each can lag.
        waitFor(() -> "35".equals(DeviceApi.state(heating).get("setTemp")));
        waitFor(() -> text(screen, R.id.txtTempSetting).contains("35"));

        // 35 is the highest: nothing is sent
        int sent = server.received("/newVersionHost/cmd").size();
        // At 35 the raise must not send anything: the hud shows txt_no_higher_temp and the command
        // count stays at sent.
        click(screen, R.id.ivTempAdd);
        assertEquals(screen.getString(R.string.txt_no_higher_temp), hud());
        assertEquals(sent, server.received("/newVersionHost/cmd").size());

        // the heater went offline: the cloud refuses and the screen goes back to 35
        heating.offline = "1";
        // The lower is tried after offline is set, so the server refuses it.
        click(screen, R.id.ivTempSub);
        // Waiting for a command beyond sent proves the lower reached the server before the failure
        // hud is checked.
        waitFor(() -> server.received("/newVersionHost/cmd").size() > sent);
        waitFor(() -> hud().equals(screen.getString(R.string.txt_set_failed)));
        // The display must return to 35, and the stored setTemp never left 35.
        waitFor(() -> text(screen, R.id.txtTempSetting).contains("35"));
        assertEquals("35", DeviceApi.state(heating).get("setTemp"));
    }
}

/*
 * Checks that the air sensor screen shows each reading from the device state as the same string.
 * The state is filled before the screen opens, so the first query already returns all six values.
 */
package com.velrifen.icasa.device.gastest.views;

import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.queried;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.text;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.stub.cloud.DeviceApi;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GasTestActivityTest {

    @Test
    public void airSensorShowsTheReadingsTheDeviceReports() {
        signedIn();
        HomeApi.Equipment sensor = device("AirSensor", "Bedroom air", "A-1");
        // The map is written in place, so values put here are what the device reports when
        // queried.
        Map<String, Object> state = DeviceApi.state(sensor);
        state.put("pm25", "88");
        state.put("humid", "41");
        state.put("temp", "23");
        state.put("hcho", "0.05");
        state.put("co2", "700");
        state.put("voc", "0.3");
        GasTestActivity screen = open(sensor);
        // The first reading is waited for, and the others are then asserted directly, as they
        // arrive with it.
        queried(screen);

        waitFor(() -> text(screen, R.id.tvPm25).equals("88"));
        assertEquals("41", text(screen, R.id.tvHumidity));
        assertEquals("23", text(screen, R.id.tvTemp));
        assertEquals("0.05", text(screen, R.id.tvHcho));
        assertEquals("700", text(screen, R.id.tvCo2));
        assertEquals("0.3", text(screen, R.id.tvVoc));
        // The test also requires tvCarbon to be hidden for this device.
        assertEquals(View.GONE, screen.findViewById(R.id.tvCarbon).getVisibility());
    }
}

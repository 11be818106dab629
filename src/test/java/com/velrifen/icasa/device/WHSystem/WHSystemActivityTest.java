/*
 * Checks the WHSystem device screen against CloudServer. Readings put into the device's state show
 * up graded and formatted after the first query. Tapping a mode or the plus button writes the new
 * values back into that state.
 */
package com.velrifen.icasa.device.WHSystem;

import static com.velrifen.icasa.device.DeviceSteps.click;
import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.idle;
import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.queried;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.text;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.velrifen.icasa.R;
import com.velrifen.stub.cloud.DeviceApi;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WHSystemActivityTest {

    @Test
    public void readingsAreGradedAndModeAndTemperatureAreSent() {
        signedIn();
        HomeApi.Equipment air = device("WHSystem", "Fresh air", "W-1");
        // A CO2 of 1500 and a PM2.5 of 30 are the values that the grade asserts below expect to be
        // shown as fair and good.
        DeviceApi.state(air).put("co2", "1500");
        DeviceApi.state(air).put("pm25", "30");
        DeviceApi.state(air).put("setTemp", "22");
        WHSystemActivity screen = open(air);
        queried(screen);

        // The CO2 text can show up after the HUD has closed, so the test waits for it before
        // checking the grades.
        waitFor(() -> text(screen, R.id.tv_CO2).equals("1500"));
        assertEquals(screen.getString(R.string.air_grade_fair), text(screen, R.id.tv_co2_grade));
        assertEquals(screen.getString(R.string.air_grade_good), text(screen, R.id.tv_pm25_grade));
        assertEquals("22℃", text(screen, R.id.tvTemp));

        RecyclerView modes = screen.findViewById(R.id.ryc_control);
        // idle lets the RecyclerView bind its mode rows, so that getChildAt(2) exists.
        idle();
        modes.getChildAt(2).performClick();  // sleep
        // The mode is stored as the Integer 2 while setTemp is stored as a string, so each wait
        // compares with its own type.
        waitFor(() -> Integer.valueOf(2).equals(DeviceApi.state(air).get("set")));

        click(screen, R.id.ivPlus);
        // Plus raises the set temperature by one step, from 22 to 23.
        waitFor(() -> "23".equals(DeviceApi.state(air).get("setTemp")));
    }
}

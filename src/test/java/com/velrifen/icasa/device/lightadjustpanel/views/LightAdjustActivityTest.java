/*
 * Checks the scene panel: choosing the fourth scene must set state to "4", check that scene's box
 * and color the top bar. The panel is queried before the click, so the click acts on a loaded
 * screen.
 */
package com.velrifen.icasa.device.lightadjustpanel.views;

import static com.velrifen.icasa.device.DeviceSteps.click;
import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.queried;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;

import com.velrifen.icasa.R;
import com.velrifen.stub.cloud.DeviceApi;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightAdjustActivityTest {

    @Test
    public void sceneIsChosenOnThePanel() {
        signedIn();
        HomeApi.Equipment panel = device("LightAdjustPannel", "Lounge panel", "LP-1");
        LightAdjustActivity screen = open(panel);
        queried(screen);

        click(screen, R.id.ivAdjust4);  // movie

        // The scene index is sent as the string "4", the same number as the box clicked.
        waitFor(() -> "4".equals(DeviceApi.state(panel).get("state")));
        assertEquals(true, ((CheckBox) screen.findViewById(R.id.ivAdjust4)).isChecked());
        // The top bar background must be a ColorDrawable colored bg_adjust_movie.
        assertEquals(screen.getResources().getColor(R.color.bg_adjust_movie),
                ((ColorDrawable) screen.findViewById(R.id.adjust_top_bar).getBackground()).getColor());
    }
}

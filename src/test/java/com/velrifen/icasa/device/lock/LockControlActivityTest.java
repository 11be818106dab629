/*
 * Checks that the lock opens when its closed icon is tapped. The state must become "1", set must
 * be 1, and the open icon must appear in place of being hidden.
 */
package com.velrifen.icasa.device.lock;

import static com.velrifen.icasa.device.DeviceSteps.click;
import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.queried;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.stub.cloud.DeviceApi;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LockControlActivityTest {

    @Test
    public void lockOpens() {
        signedIn();
        HomeApi.Equipment lock = device("Lock", "Front lock", "K-1");
        LockControlActivity screen = open(lock);
        queried(screen);
        // The open icon is hidden before any command.
        assertEquals(View.GONE, screen.findViewById(R.id.iv_finger_open).getVisibility());

        click(screen, R.id.iv_finger_close);

        waitFor(() -> "1".equals(DeviceApi.state(lock).get("state")));
        // set is compared as the Integer 1, not a string, so a stored "1" would fail this check.
        assertEquals(1, DeviceApi.state(lock).get("set"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_finger_open).getVisibility());
    }
}

/*
 * Checks binding and unbinding a camera through LeChangeInstance against CameraCloud. A wrong safe
 * code reports failure and leaves the camera unowned, and the right one binds it to ADMIN.
 * Unbinding by the generated address clears the owner again. Every call gets a callback that
 * records its outcome as a string in events, which the waits poll.
 */
package com.velrifen.icasa.device.camera.utils;

import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static com.velrifen.icasa.device.camera.CameraSteps.ADMIN;
import static com.velrifen.icasa.device.camera.CameraSteps.cloud;
import static com.velrifen.icasa.device.camera.CameraSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LeChangeInstanceTest {
    /**
     * The singleton is shared by all tests; the signedIn in setUp clears its data before each one.
     */
    private final LeChangeInstance lechange = LeChangeInstance.getInstance();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        signedIn();
    }

    @Test
    public void bindNeedsTheSafeCodeAndUnbindFreesTheCamera() {
        cloud.addDevice("SN700", "RC700", 2);

        lechange.bindDevice(ADMIN, "SN700", "WRONG", callback());
        // The wait matches the exact text built by onFailed: "failed ", then the message.
        waitFor(() -> events.contains("failed Wrong safe code"));
        assertNull(cloud.device("SN700").owner);

        lechange.bindDevice(ADMIN, "SN700", "RC700", callback());
        waitFor(() -> events.contains("success"));
        assertEquals(ADMIN, cloud.device("SN700").owner);

        // Clearing events first keeps the earlier bind's "success" from satisfying the unbind's
        // wait.
        events.clear();
        // Unbind takes the address rather than the serial, built from the serial and safe code in
        // the same way as when the camera was added.
        lechange.unBindDevice(ADMIN, lechange.generateAddress("SN700", "RC700"), callback());
        waitFor(() -> events.contains("success"));
        assertNull(cloud.device("SN700").owner);
    }

    private BindDeviceCallBack callback() {
        return new BindDeviceCallBack() {
            public void onSuccess() {
                events.add("success");
            }

            public void onFailed(String msg) {
                events.add("failed " + msg);
            }

            // Status messages go into events unprefixed; the waits only look for the success and
            // failure strings.
            public void onStatus(String status) {
                events.add(status);
            }
        };
    }
}

/*
 * Builds on DeviceSteps for camera tests. signedIn also takes the CameraCloud and clears the
 * cached data of the LeChangeInstance singleton. camera registers a device in CameraCloud, owned
 * by ADMIN, and adds it to the house under the address LeChangeInstance derives from its serial
 * and safe code. alarmsOf chains the steps: it opens the live view, waits until it plays, taps the
 * alarm view and shows the screen that this tap started.
 */
package com.velrifen.icasa.device.camera;

import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.DeviceSteps;
import com.velrifen.icasa.device.camera.utils.LeChangeInstance;
import com.velrifen.icasa.device.camera.views.CameraAlarmListActivity;
import com.velrifen.icasa.device.camera.views.MediaPlayActivity;
import com.velrifen.stub.camera.CameraCloud;
import com.velrifen.stub.cloud.CameraApi;
import com.velrifen.stub.cloud.HomeApi;

import org.robolectric.Robolectric;

/**
 * Shared steps of the camera tests: the signed-in family admin (DeviceSteps) whose camera account
 * holds the cameras added here, and the screens they lead to.
 */
public class CameraSteps {
    /** The family admin's phone, the camera account the app uses. */
    public static final String ADMIN = "13800000001";
    public static CameraCloud cloud;

    public static void signedIn() {
        DeviceSteps.signedIn();
        // cloud is set only here, so camera and the tests that read cloud need this signedIn, not
        // DeviceSteps.signedIn alone.
        cloud = CameraCloud.get();
        LeChangeInstance.getInstance().clearData();
    }

    /** A camera bound to the admin's account and added to the house, with flow MB of video left. */
    public static HomeApi.Equipment camera(String sn, String safeCode, int channels, int flow) {
        // Setting owner directly marks the camera as already bound to the admin, without going
        // through the bind call that LeChangeInstanceTest covers.
        cloud.addDevice(sn, safeCode, channels).owner = ADMIN;
        CameraApi.setFlow(sn, flow);
        // The address comes from generateAddress with the same serial and safe code, so it matches
        // what LeChangeInstance derives for this camera.
        return device("Camera", "Hall camera", LeChangeInstance.getInstance().generateAddress(sn, safeCode));
    }

    /** The live view of a single camera with flow, then its alarm messages. */
    public static CameraAlarmListActivity alarmsOf(String sn, String safeCode) {
        // One channel and a flow of 1024 MB give the live view a single stream with video left to
        // play.
        MediaPlayActivity live = DeviceSteps.open(camera(sn, safeCode, 1, 1024));
        playing(live);
        // The click has to reach a listener; next then picks up the screen it started.
        assertTrue(live.findViewById(R.id.tv_alarm).performClick());
        return next(live, CameraAlarmListActivity.class);
    }

    /** Waits until the live view (or playback) shows its stream playing. */
    public static void playing(Activity screen) {
        waitFor(() -> {
            TextView status = screen.findViewById(R.id.tv_status);
            // A missing status view keeps the wait polling instead of throwing.
            return status != null && "Playing".equals(status.getText().toString());
        });
    }

    /** The screen "from" started next, shown. */
    public static <A extends Activity> A next(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names makes the failure show which screen was started when the flow goes
        // somewhere else.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}

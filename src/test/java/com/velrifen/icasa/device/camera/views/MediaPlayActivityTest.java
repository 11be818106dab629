/*
 * Checks how the camera play screen reacts to what camera() describes. A camera whose fourth
 * argument is 1024 plays live at once. With 0 it shows a contact dialog whose confirm button
 * starts a dial intent and never requests live. A device with 4 as the third argument lists that
 * many channels, and tapping one opens a second play screen for that channel.
 */
package com.velrifen.icasa.device.camera.views;

import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.text;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static com.velrifen.icasa.device.camera.CameraSteps.camera;
import static com.velrifen.icasa.device.camera.CameraSteps.cloud;
import static com.velrifen.icasa.device.camera.CameraSteps.next;
import static com.velrifen.icasa.device.camera.CameraSteps.playing;
import static com.velrifen.icasa.device.camera.CameraSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.velrifen.icasa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayActivityTest {

    @Before
    public void setUp() {
        signedIn();
    }

    @Test
    public void cameraWithFlowLeftOpensItsLiveView() {
        // One channel and 1024 as the last argument lead straight to playback, with no channel
        // list.
        MediaPlayActivity screen = open(camera("SN100", "RC100", 1, 1024));

        playing(screen);
        // The live path ends in the channel index, 0 for a single camera.
        assertEquals("/live/SN100/0", cloud.received("live").get(0));
        assertEquals("Hall camera", text(screen, R.id.tvTitle));
    }

    @Test
    public void cameraWithoutFlowShowsTheContactMessage() {
        // With 0 as the last argument the screen must show the dialog and request nothing from
        // "live".
        MediaPlayActivity screen = open(camera("SN101", "RC101", 1, 0));

        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.contact_us),
                ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(dialog.findViewById(R.id.tv_button_right).performClick());
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data must be exactly this tel: string.
        assertEquals("tel:400-555-0100", dial.getDataString());
        assertTrue(cloud.received("live").isEmpty());
    }

    @Test
    public void nvrListsItsChannelsAndPlaysTheOneTapped() {
        // An empty second argument together with 4 channels yields a list of four rows.
        MediaPlayActivity screen = open(camera("NVR1", "", 4, 1024));

        waitFor(() -> screen.findViewById(R.id.lv_camera) != null
                && ((ListView) screen.findViewById(R.id.lv_camera)).getChildCount() == 4);
        ListView channels = screen.findViewById(R.id.lv_camera);
        for (int i = 0; i < 4; i++) {
            // Row names are 1-based: row i shows "Channel " + (i + 1).
            assertEquals("Channel " + (i + 1), ((TextView) channels.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        // Tapping position 1 selects the second row.
        channels.performItemClick(channels.getChildAt(1), 1, 1);

        MediaPlayActivity channel = next(screen, MediaPlayActivity.class);
        assertEquals("Channel 2", text(channel, R.id.tvTitle));
        playing(channel);
        // The tapped row is titled "Channel 2" but its live path ends in 1, so titles count from 1
        // and paths from 0.
        assertEquals("/live/NVR1/1", cloud.received("live").get(0));
    }
}

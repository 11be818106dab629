/*
 * Exercises the device settings screen as a user reaches it, through a device screen's top-bar
 * button, against the cloud stubs. It covers renaming through the edit dialog, deleting after
 * confirmation, moving to another room, choosing a gateway time zone, and a refused delete of a
 * gateway that still has devices. Requests complete asynchronously, so waitFor polls the stubs
 * before anything is asserted.
 */
package com.velrifen.icasa.device.setting.views;

import static com.velrifen.icasa.device.DeviceSteps.click;
import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.houseId;
import static com.velrifen.icasa.device.DeviceSteps.hud;
import static com.velrifen.icasa.device.DeviceSteps.idle;
import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.text;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.stub.cloud.DeviceApi;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeviceSettingActivityTest {

    @Before
    public void setUp() {
        signedIn();
    }

    @Test
    public void deviceIsRenamedThenRemoved() {
        HomeApi.Equipment light = device("Light1", "Hall light", "L-1");
        DeviceSettingActivity settings = settingsOf(light);
        // only gateways have a time zone
        assertEquals(View.GONE, settings.findViewById(R.id.clTimezone).getVisibility());

        rename(settings, light, "Porch light");

        click(settings, R.id.tvDelete);
        // performClick returns true only when a click listener is attached, so assertTrue also
        // checks that the dialog's right button is wired.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_button_right).performClick());
        waitFor(() -> HomeApi.equipmentById(light.id) == null);
    }

    @Test
    public void renamedDeviceMovesToAnotherRoomUnderItsNewName() {
        HomeApi.Equipment light = device("Light1", "Hall light", "L-1");
        int bedroom = HomeApi.addRoom(houseId, "Bedroom", "bedroom");
        DeviceSettingActivity settings = settingsOf(light);
        // The rename comes first so the room move can be checked to keep the new name instead of
        // resending the old one.
        rename(settings, light, "Porch light");

        click(settings, R.id.clRoomName);
        RoomSwitchActivity rooms = next(settings, RoomSwitchActivity.class);
        row(rooms.findViewById(R.id.rvRoom), "Bedroom").performClick();
        click(rooms, R.id.tvSave);

        waitFor(() -> HomeApi.equipmentById(light.id).roomId == bedroom);
        assertEquals("Porch light", HomeApi.equipmentById(light.id).name);
        waitFor(rooms::isFinishing);
        // Saving finishes the room picker, and its result intent carries the chosen room's name
        // under roomName.
        assertEquals("Bedroom", shadowOf(rooms).getResultIntent().getStringExtra("roomName"));
    }

    @Test
    public void gatewayTimezoneIsSet() {
        HomeApi.Equipment gateway = HomeApi.addEquipment(houseId, 0, "Gateway", "Gateway", "HOST9", "HOST9");
        DeviceSettingActivity settings = settingsOf(gateway);

        click(settings, R.id.clTimezone);
        TimezoneActivity zones = next(settings, TimezoneActivity.class);
        idle();
        RecyclerView list = zones.findViewById(R.id.rv_timezone);
        // The list must be laid out before a row can be tapped. The second row is then expected to
        // be the zone recorded below for host HOST9.
        list.getChildAt(1).performClick();

        waitFor(() -> "Asia/Jakarta".equals(DeviceApi.timezone("HOST9")));
        waitFor(() -> list.getChildAt(1).findViewById(R.id.ivTimezoneSelected).getVisibility() == View.VISIBLE);
        // Back is sent through onKeyDown so that the screen sets its result, which must carry the
        // selected zone under KEY_TIMEZONE.
        zones.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Asia/Jakarta", shadowOf(zones).getResultIntent().getStringExtra(TimezoneActivity.KEY_TIMEZONE));
    }

    @Test
    public void gatewayWithDevicesIsNotRemoved() {
        HomeApi.Equipment gateway = HomeApi.addEquipment(houseId, 0, "Gateway", "Gateway", "HOST1", "HOST1");
        device("Light1", "Hall light", "L-1");
        DeviceSettingActivity settings = settingsOf(gateway);

        // A light is in the same house, so the delete stops with the host_no_delete HUD message
        // and the gateway stays in the stubs.
        click(settings, R.id.tvDelete);

        assertEquals(settings.getString(R.string.host_no_delete), hud());
        assertTrue(HomeApi.equipmentById(gateway.id) != null);
    }

    /**
     * Types the name into the edit dialog and confirms. It then waits for both the stub record and
     * the tvDeviceName label, so callers can rely on the rename being complete.
     */
    private static void rename(DeviceSettingActivity settings, HomeApi.Equipment equipment, String name) {
        click(settings, R.id.clDeviceName);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_content)).setText(name);
        assertTrue(rename.findViewById(R.id.tv_button_right).performClick());
        waitFor(() -> name.equals(HomeApi.equipmentById(equipment.id).name));
        waitFor(() -> text(settings, R.id.tvDeviceName).equals(name));
    }

    /** The device's screen, then its "Settings" in the top bar. */
    private static DeviceSettingActivity settingsOf(HomeApi.Equipment equipment) {
        Activity screen = open(equipment);
        click(screen, R.id.tvRight);
        return next(screen, DeviceSettingActivity.class);
    }

    /**
     * Asserts that the last activity the screen started is of class cls. It then builds cls from
     * that same intent, so the extras the app passed reach the new screen.
     */
    private static <A extends Activity> A next(Activity from, Class<A> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Waits for rows, then returns the laid-out child whose tvRoomName equals name. A row not laid
     * out is never found and raises AssertionError.
     */
    private static View row(RecyclerView list, String name) {
        waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvRoomName);
            if (title.getText().toString().equals(name)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }
}

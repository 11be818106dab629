/*
 * Tests binding and deleting a smart doorbell against an IcvssServer started per test. setUp
 * points the static DoorbellConstant host and key at that server, and tearDown stops it and puts
 * the host back. So every test talks only to its own server, and the statics must be restored, or
 * later tests would keep the redirected host. The bind test fakes the phone's Wi-Fi, reads the QR
 * code the screen draws and has the server scan it. The delete tests check that the device is
 * removed from the house only when the doorbell cloud knew it.
 */
package com.velrifen.icasa.device.doorbell;

import static com.brivaro.icvss.api.ICVSSUserInstanceTest.decode;
import static com.velrifen.icasa.device.DeviceSteps.click;
import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.hud;
import static com.velrifen.icasa.device.DeviceSteps.loaded;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.text;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.Collections;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.doorbell.constants.DoorbellConstant;
import com.velrifen.icasa.device.setting.views.DeviceSettingActivity;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.stub.cloud.HomeApi;
import com.velrifen.stub.icvss.IcvssServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class BindSmartDoorbellActivityTest {
    private static final String ADMIN = "13800000001";
    /**
     * Captured at construction, before setUp overwrites SERVER_HOST, so tearDown can restore the
     * value that was there before the test.
     */
    private final String host = DoorbellConstant.SERVER_HOST;
    private IcvssServer icvss;

    @Before
    public void setUp() throws Exception {
        signedIn();
        // The key passed to start must match APP_KEY below, so both use "doorbell-key".
        icvss = IcvssServer.start("doorbell-key");
        DoorbellConstant.SERVER_HOST = icvss.host();
        DoorbellConstant.APP_KEY = "doorbell-key";
    }

    @After
    public void tearDown() throws Exception {
        // The server is stopped before the statics are reset; both run even when the test failed,
        // because this is @After.
        icvss.stop();
        DoorbellConstant.SERVER_HOST = host;
        DoorbellConstant.APP_KEY = "";
    }

    /** As AddDeviceActivity opens it for a doorbell named "Porch"; the doorbell scans the code. */
    @Test
    public void doorbellScanningTheCodeIsBoundNamedAndReturned() throws Exception {
        // the family as the home tab loads it: its admin's account takes the doorbell
        loaded(device("Light1", "Hall light", "L-1").id);
        // One scan result and a connection with the same SSID "home" give the screen a current
        // network to put in the code.
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifiManager).setScanResults(Collections.singletonList(
                ShadowScanResult.newInstance("home", "00:11:22:33:44:55", "[WPA2-PSK-CCMP][ESS]", -50, 2412)));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("home");
        shadowOf(wifiManager).setConnectionInfo(wifi);
        ActivityController<BindSmartDoorbellActivity> screen = Robolectric.buildActivity(BindSmartDoorbellActivity.class,
                new Intent().putExtra("deviceName", "Porch")).setup();
        Activity bind = screen.get();
        // The tip switches to doorbell_login_ok once the screen is ready; the password and confirm
        // steps come only after that.
        waitFor(() -> text(bind, R.id.tv_tip).equals(bind.getString(R.string.doorbell_login_ok)));

        ((EditText) bind.findViewById(R.id.et_pwd)).setText("secret");
        click(bind, R.id.tv_confirm);
        // The QR code is read back from the ImageView's bitmap, so the check covers what is
        // actually drawn.
        String qr = decode(((BitmapDrawable) ((ImageView) bind.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap());
        // The code must end in WPA, the SSID, the typed password and the admin account, joined by
        // ';'.
        assertTrue(qr.endsWith(";WPA;home;secret;" + ADMIN));
        // scanQr plays the doorbell's part: it registers db9 with model "Doorbell" and 46, and
        // returns true when the code was accepted.
        assertTrue(icvss.scanQr(qr, "db9", "Doorbell", 46));

        // The screen finishes on its own once the server reports the bind, and it returns db9 in
        // "addr".
        waitFor(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertEquals("db9", shadowOf(bind).getResultIntent().getStringExtra("addr"));
        assertEquals(ADMIN, icvss.device("db9").account());
        // The nick "Porch" is checked only after the activity has gone through pause, stop and
        // destroy, and it is waited for, not asserted at once.
        screen.pause().stop().destroy();
        waitFor(() -> "Porch".equals(icvss.device("db9").nick));
    }

    /** Settings of the doorbell -> delete: unbound in the doorbell cloud, then removed from the house. */
    @Test
    public void deletedDoorbellIsUnboundThenRemoved() {
        // db9 is registered to ADMIN beforehand, so the unbind has a binding to clear.
        icvss.addDevice(ADMIN, "db9", "Doorbell", 46);
        HomeApi.Equipment doorbell = device("Doorbell", "Front door", "db9");
        DeviceSettingActivity settings = settingsOf(loaded(doorbell.id));

        click(settings, R.id.tvDelete);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_button_right).performClick());

        // Removal from the house comes second, so once the equipment is gone the account must
        // already be null.
        waitFor(() -> HomeApi.equipmentById(doorbell.id) == null);
        assertNull(icvss.device("db9").account());
    }

    @Test
    public void doorbellTheCloudDoesNotKnowStaysInTheHouse() {
        // db7 is never added to icvss, so the doorbell cloud cannot unbind it.
        HomeApi.Equipment doorbell = device("Doorbell", "Front door", "db7");
        DeviceSettingActivity settings = settingsOf(loaded(doorbell.id));

        click(settings, R.id.tvDelete);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_button_right).performClick());

        // A failed unbind shows txt_delete_failed and leaves the equipment in the house.
        waitFor(() -> settings.getString(R.string.txt_delete_failed).equals(hud()));
        assertNotNull(HomeApi.equipmentById(doorbell.id));
    }

    /**
     * setup() takes the activity through create, start and resume, so its views are ready when it
     * is returned.
     */
    private static DeviceSettingActivity settingsOf(FamilyInfoData.Equipment equipment) {
        Intent intent = new Intent().putExtra(DeviceSettingActivity.KEY_EQUIPMENT, equipment);
        return Robolectric.buildActivity(DeviceSettingActivity.class, intent).setup().get();
    }
}

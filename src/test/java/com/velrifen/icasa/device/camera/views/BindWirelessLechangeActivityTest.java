/*
 * Tests the wireless pairing screen for a camera registered in the CameraSteps cloud. setUp signs
 * in and gives the Wi-Fi manager a connection to HomeWifi plus a matching scan result, which the
 * screen reads for the SSID and its security string. The test then walks the screen through its
 * steps with the confirm button: password entry, preparation, pairing with a countdown on the main
 * looper, and success, after which the screen finishes with RESULT_OK.
 */
package com.velrifen.icasa.device.camera.views;

import static com.velrifen.icasa.device.DeviceSteps.idle;
import static com.velrifen.icasa.device.DeviceSteps.text;
import static com.velrifen.icasa.device.camera.CameraSteps.cloud;
import static com.velrifen.icasa.device.camera.CameraSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.velrifen.icasa.R;
import com.velrifen.stub.camera.CameraCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BindWirelessLechangeActivityTest {

    @Before
    public void setUp() {
        signedIn();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeWifi");
        shadowOf(wifi).setConnectionInfo(info);
        ScanResult network = new ScanResult();
        network.SSID = "HomeWifi";
        // The camera must receive this capability string unchanged as its encryption, so the
        // screen takes it from the scan result whose SSID matches.
        network.capabilities = "[WPA2-PSK-CCMP][ESS]";
        shadowOf(wifi).setScanResults(Collections.singletonList(network));
    }

    @Test
    public void pairingSendsSsidAndPasswordAndReturnsOk() {
        CameraCloud.Device camera = cloud.addDevice("SN600", "RC600", 1);
        // The camera starts offline so that the test can see pairing bring it online.
        camera.online = false;
        BindWirelessLechangeActivity screen = Robolectric.buildActivity(BindWirelessLechangeActivity.class,
                new Intent().putExtra("deviceId", "SN600")).setup().get();
        assertEquals("HomeWifi", text(screen, R.id.tv_ssid));

        // no password: refused
        assertTrue(screen.findViewById(R.id.tv_confirm).performClick());
        idle();
        assertEquals(screen.getString(R.string.toast_input_pwd), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_wifi_config).getVisibility());

        ((EditText) screen.findViewById(R.id.et_pwd)).setText("secret-1");
        assertTrue(screen.findViewById(R.id.tv_confirm).performClick());
        idle();
        // After a valid password the screen shows the preparation step, and the camera is not told
        // anything yet.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_wireless_pair_prepare).getVisibility());
        assertFalse(camera.online);
        // This third click is the one that sends SSID, password and encryption to the camera.
        assertTrue(screen.findViewById(R.id.tv_confirm).performClick());

        assertEquals("HomeWifi", camera.ssid);
        assertEquals("secret-1", camera.password);
        assertEquals("[WPA2-PSK-CCMP][ESS]", camera.encryption);
        assertTrue(camera.online);
        // the camera gets the countdown to join before the screen closes
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_wireless_pair).getVisibility());
        assertFalse(screen.isFinishing());
        // Sixty seconds of main-looper time lets the countdown run out, after which the success
        // view shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_success).getVisibility());
        assertTrue(screen.findViewById(R.id.tv_confirm).performClick());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}

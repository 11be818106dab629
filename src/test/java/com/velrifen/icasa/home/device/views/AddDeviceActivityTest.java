/*
 * Adds devices through the add-device screen against the cloud, camera and local gateway stubs.
 * One test types a camera's two codes and expects the camera bound to the admin and added to the
 * house. The other runs a local gateway with one device pairing, reports its IP, sets a connected
 * Wi-Fi network and picks the gateway in the scan dialog. It expects the scanned address, host,
 * software version and default switch name on the new equipment.
 */
package com.velrifen.icasa.home.device.views;

import static com.velrifen.icasa.device.DeviceSteps.click;
import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.houseId;
import static com.velrifen.icasa.device.DeviceSteps.idle;
import static com.velrifen.icasa.device.DeviceSteps.loaded;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.text;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.camera.CameraSteps;
import com.velrifen.icasa.device.camera.utils.LeChangeInstance;
import com.velrifen.icasa.utils.net.NetUtil;
import com.velrifen.stub.cloud.DeviceApi;
import com.velrifen.stub.cloud.HomeApi;
import com.velrifen.stub.lan.LanGateway;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddDeviceActivityTest {
    private LanGateway gateway;

    @After
    public void tearDown() {
        // Only the gateway test starts a LanGateway, so the field is still null after the camera
        // test.
        if (gateway != null) gateway.stop();
        // The NetUtil fields are static and outlive the test, so they are set back to empty and
        // 8080 after each one.
        NetUtil.LOCAL_CONNECTION_IP = "";
        NetUtil.LOCAL_PORT = 8080;
    }

    @Test
    public void cameraWithATypedSafeCodeIsBoundAndAdded() {
        CameraSteps.signedIn();
        CameraSteps.cloud.addDevice("5K0A1B2", "L2X9K3", 1);
        loaded(device("Light1", "Hall light", "L-1").id); // the family with its admin, as the home tab loads it
        AddDeviceActivity screen = Robolectric.buildActivity(AddDeviceActivity.class, new Intent()
                .putExtra("familyId", houseId).putExtra("roomid", "0")).setup().get();
        screen.onItemClick(9); // monitoring: its first device, the camera, wired
        idle();

        ((EditText) screen.findViewById(R.id.etDeviceAddress)).setText("5K0A1B2");
        ((EditText) screen.findViewById(R.id.etHostAddress)).setText("L2X9K3");
        click(screen, R.id.tvOk);

        // The equipment address comes from the app's own generator applied to both codes, so the
        // lookup matches whatever form it produces.
        String address = LeChangeInstance.getInstance().generateAddress("5K0A1B2", "L2X9K3");
        waitFor(() -> HomeApi.equipmentByAddress(houseId, address) != null);
        assertEquals(CameraSteps.ADMIN, CameraSteps.cloud.device("5K0A1B2").owner);
        assertEquals("Camera", HomeApi.equipmentByAddress(houseId, address).equipmentType);
    }

    @Test
    public void switchIsAddedThroughTheGatewayScan() throws Exception {
        signedIn();
        HomeApi.Equipment host = HomeApi.addEquipment(houseId, 0, "Hall gateway", "Gateway", "HOST1", "HOST1");
        gateway = new LanGateway("HOST1", "Hall gateway");
        Map<String, String> device = new HashMap<>();
        device.put("id", "00124B0001");
        device.put("type", "Light1");
        device.put("hardVer", "1.2");
        device.put("softVer", "3.4");
        gateway.pairing.add(device);
        // The cloud stub records LanGateway.IP for HOST1, and NetUtil.LOCAL_PORT is pointed at the
        // port the gateway's HTTP server listens on.
        DeviceApi.reportIp("HOST1", LanGateway.IP);
        NetUtil.LOCAL_PORT = gateway.httpPort();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow ConnectivityManager reports a connected Wi-Fi network as active for the scan
        // step.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        loaded(host.id);

        // "+" on the home tab
        AddDeviceActivity screen = Robolectric.buildActivity(AddDeviceActivity.class, new Intent()
                .putExtra("familyId", houseId).putExtra("roomid", "0")).setup().get();
        RecyclerView groups = screen.findViewById(R.id.rvDeviceType);
        // At least two group rows must be laid out before the second one is tapped.
        waitFor(() -> groups.getChildCount() > 1);
        groups.getChildAt(1).performClick();  // switches: its first device, the 1-gang switch, is chosen
        idle();

        click(screen, R.id.tvScanDevice);
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView hosts = choose.findViewById(R.id.rvChooseHost);
        // Exactly one host row is expected, the gateway added above, before it is chosen and
        // confirmed.
        waitFor(() -> hosts.getChildCount() == 1);
        hosts.getChildAt(0).performClick();
        assertTrue(choose.findViewById(R.id.tv_button_right).performClick());

        // The pairing device's id reaches the address field only through the scan.
        waitFor(() -> text(screen, R.id.etDeviceAddress).equals("00124B0001"));
        click(screen, R.id.tvOk);

        waitFor(() -> HomeApi.equipmentByAddress(houseId, "00124B0001") != null);
        HomeApi.Equipment added = HomeApi.equipmentByAddress(houseId, "00124B0001");
        assertEquals("Light1", added.equipmentType);
        assertEquals("HOST1", added.hostId);
        assertEquals("3.4", added.softwareVer);
        // The default name is entry 1 of switch_device_type_name.
        assertEquals(screen.getResources().getStringArray(R.array.switch_device_type_name)[1], added.name);
        waitFor(screen::isFinishing);
    }
}

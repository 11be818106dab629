/*
 * Runs the blood pressure screen against a BloodPressureMeter through Robolectric's Bluetooth
 * shadows: a normal reading that is saved, a corrupted frame, a severe reading, and Bluetooth
 * turned off. setUp signs in, grants the scan and connect permissions and switches the adapter on.
 * measure opens the screen, hooks the meter into the GATT connection, binds the screen to a
 * BlueToothLeService built by Robolectric, then hands the meter to the scan callback. Results are
 * read from the screen's text views and from DeviceApi.pressures().
 */
package com.velrifen.icasa.mvvmcomponent.views;

import static com.velrifen.icasa.device.DeviceSteps.click;
import static com.velrifen.icasa.device.DeviceSteps.device;
import static com.velrifen.icasa.device.DeviceSteps.idle;
import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.signedIn;
import static com.velrifen.icasa.device.DeviceSteps.text;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.mvvmcomponent.services.BlueToothLeService;
import com.velrifen.stub.ble.BloodPressureMeter;
import com.velrifen.stub.cloud.DeviceApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PressureMeasureActivityTest {
    /**
     * The default adapter, switched on in setUp; only the Bluetooth-off test turns it off again.
     */
    private BluetoothAdapter adapter;

    @Before
    public void setUp() {
        signedIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
    }

    @Test
    public void measuringShowsTheResultAndSavingReportsIt() {
        PressureMeasureActivity screen = measure(new BloodPressureMeter(150, 95, 72));

        assertEquals(screen.getString(R.string.blood_pressure_sys_value, 150), text(screen, R.id.id_textViewSystolicPressure));
        assertEquals(screen.getString(R.string.blood_pressure_dia_value, 95), text(screen, R.id.id_textViewDiastolePressure));
        assertEquals("72", text(screen, R.id.id_textViewValue));
        // 150/95 is expected as mild; the other tests expect 118/76 as normal and 180/110 as
        // severe.
        assertEquals("Mild hypertension", text(screen, R.id.id_textViewPressure));
        assertEquals("Normal heart rate", text(screen, R.id.id_textViewHeartRate));

        click(screen, R.id.id_buttonSave);
        // Saving sends one report whose systolic, diastolic and pulse values are strings.
        waitFor(() -> DeviceApi.pressures().size() == 1);
        Map<String, String> report = DeviceApi.pressures().get(0);
        assertEquals("150", report.get("systolic"));
        assertEquals("95", report.get("diastolic"));
        assertEquals("72", report.get("pulse"));
        waitFor(screen::isFinishing);
    }

    @Test
    public void corruptedFrameIsSkipped() {
        BloodPressureMeter meter = new BloodPressureMeter(118, 76, 64);
        // The meter spoils its first frame; the screen must still show the later reading, Normal
        // with pulse 64.
        meter.corruptFirstFrame = true;
        PressureMeasureActivity screen = measure(meter);

        assertEquals("Normal", text(screen, R.id.id_textViewPressure));
        assertEquals("64", text(screen, R.id.id_textViewValue));
    }

    @Test
    public void readingOf180Over110IsSevere() {
        PressureMeasureActivity screen = measure(new BloodPressureMeter(180, 110, 72));

        assertEquals("Severe hypertension", text(screen, R.id.id_textViewPressure));
    }

    @Test
    public void bluetoothOffAsksToTurnItOn() {
        // Turned off before the screen opens, so the screen asks for Bluetooth at start.
        shadowOf(adapter).setEnabled(false);
        PressureMeasureActivity screen = open(device("BloodPressure", "Blood pressure", "BP-1"));

        Intent enable = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());

        // Refusing the request should show the dialog fragment tagged "ble" with the no-BLE
        // message.
        shadowOf(screen).receiveResult(enable, Activity.RESULT_CANCELED, null);
        idle();
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("ble").getView();
        assertTrue(shows(dialog, screen.getString(R.string.alert_dialog_model_no_ble_permission)));
    }

    /**
     * Opens the meter's screen, lets the meter be found by the scan and waits for its result.
     */
    private PressureMeasureActivity measure(BloodPressureMeter meter) {
        PressureMeasureActivity screen = open(device("BloodPressure", "Blood pressure", "BP-1"));
        // Waits until the screen has started its LE scan, so getSingleLeScanCallback below has a
        // callback to return.
        waitFor(() -> !shadowOf(adapter).getLeScanCallbacks().isEmpty());

        BluetoothDevice found = adapter.getRemoteDevice("11:22:33:44:55:66");
        // The found device carries the meter's NAME when it reaches the scan callback.
        shadowOf(found).setName(BloodPressureMeter.NAME);
        // Runs when the app connects: it adds the meter's service, wraps the app's GATT callback
        // so the meter can feed its frames, and reports the connection.
        shadowOf(found).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt link = shadowOf(gatt);
            link.addDiscoverableService(meter.service());
            link.setGattCallback(meter.wrap(link.getGattCallback()));
            link.notifyConnection(found.getAddress());
        });
        Intent bind = new Intent(screen, BlueToothLeService.class).putExtra(PressureMeasureActivity.BLE_DEVICE, found);
        // The service is built with the device extra, and its onBind result is registered so the
        // screen's bindService receives this binder.
        BlueToothLeService service = Robolectric.buildService(BlueToothLeService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(screen, BlueToothLeService.class), service.onBind(bind));
        // Delivers the device to the scan with rssi -50 and an empty scan record.
        shadowOf(adapter).getSingleLeScanCallback().onLeScan(found, -50, new byte[0]);

        // id_linear1 becomes visible once a result is shown.
        waitFor(() -> screen.findViewById(R.id.id_linear1).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the CharSequence text; the search goes depth first and stops at
        // the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

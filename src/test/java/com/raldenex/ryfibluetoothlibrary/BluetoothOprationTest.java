/*
 * Runs BluetoothOpration against a simulated RyfitScale over Robolectric's shadow Bluetooth stack
 * and a local ScaleServiceServer. setUp binds BluetoothService to a Robolectric-built instance and
 * installs a GATT interceptor, so every connection to ADDRESS gets the scale's service and notify
 * characteristic and reports itself connected. recorder turns each callback into a line in calls
 * and keeps its last argument in results. measure walks through connect, create user, select user
 * and step on, idling the main looper after each step so the callbacks run in order.
 */
package com.raldenex.ryfibluetoothlibrary;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.os.Looper;

import com.raldenex.ryfibluetoothlibrary.entity.TestDataInfo;
import com.raldenex.ryfibluetoothlibrary.listener.BluetoothOprationCallback;
import com.raldenex.ryfibluetoothlibrary.service.BluetoothService;
import com.raldenex.ryfibluetoothlibrary.util.VerificationUtil;
import com.velrifen.stub.libs.RyfitScale;
import com.velrifen.stub.libs.ScaleServiceServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothOprationTest {

    private static final String ADDRESS = "C8:FD:19:52:10:01";

    private final List<String> calls = new ArrayList<>();
    private final List<Object> results = new ArrayList<>();
    private Application app;
    private ScaleServiceServer server;
    private BluetoothDevice device;
    private RyfitScale scale;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ScaleServiceServer.start();
        // A bindService for the BluetoothService component connects to the binder of a service
        // that Robolectric created and started.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothService.class),
                Robolectric.setupService(BluetoothService.class).onBind(null));
        // the scale in radio range: its GATT server behind each connection to its address
        scale = new RyfitScale();
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS);
        // The interceptor runs on each GATT connection, so a reconnect gets the same scale.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt radio = shadowOf(gatt);
            // The scale gets the GATT and the library's callback, and the shadow then calls
            // whatever callback attach returns.
            radio.setGattCallback(scale.attach(gatt, radio.getGattCallback()));
            radio.addDiscoverableService(scale.getService());
            radio.allowCharacteristicNotification(scale.getNotifyCharacteristic());
            // Without this the shadow would not report the link as connected.
            radio.notifyConnection(ADDRESS);
        });
    }

    @After
    public void tearDown() {
        // Only the HTTP server is stopped; each test builds a new scale and device in setUp.
        server.stop();
    }

    /** Records each callback as "name args". */
    private BluetoothOprationCallback recorder() {
        // The proxy answers every interface method and returns null, which suits only void or
        // reference return types; a method returning a primitive would throw on the unboxing.
        return (BluetoothOprationCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BluetoothOprationCallback.class}, (proxy, method, args) -> {
                    // args is null for a method with no parameters, so last is null there.
                    Object last = args == null ? null : args[args.length - 1];
                    results.add(last);
                    // Numbers and null are appended as text: an int 1 gives "onCreateNewUser 1"
                    // and a double 65.0 gives "onWeight 65.0", while any other object adds
                    // nothing.
                    calls.add(method.getName() + (last instanceof Number || last == null ? " " + last : ""));
                    return null;
                });
    }

    private void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about 5 s. It returns silently on timeout, and the asserts
        // that follow then fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Connects, creates user 1 of 170 cm, selects it at the given height and steps on at 65 kg. */
    private BluetoothOpration measure(String height) {
        BluetoothOpration opration = new BluetoothOpration(app);
        opration.addBluetoothOprationCallback(recorder());
        shadowOf(Looper.getMainLooper()).idle();

        opration.connect(device);
        shadowOf(Looper.getMainLooper()).idle();
        opration.createNewUser("1", "170", "1", "30");
        shadowOf(Looper.getMainLooper()).idle();
        opration.selectUserScale("1", height, "30", "1", "open-1");
        shadowOf(Looper.getMainLooper()).idle();
        scale.stepOn(65.0);
        shadowOf(Looper.getMainLooper()).idle();
        return opration;
    }

    @Test
    public void measurementOfSelectedUserReachesCallbackAndService() throws Exception {
        BluetoothOpration opration = measure("170");

        // Weight is reported twice before the final TestDataInfo.
        assertEquals(Arrays.asList("onConnectSuccess", "onCreateNewUser 1", "onSelectUserScale 1",
                "onWeight 65.0", "onWeight 65.0", "onTestDataInfo"), calls);
        TestDataInfo info = (TestDataInfo) results.get(results.size() - 1);
        assertEquals("65.0", info.getWeight());
        // BMI is 65 / (1.70 × 1.70) = 22.49, shown with one decimal as 22.5.
        assertEquals("22.5", info.getBmi());
        // taken at the time the library set on the scale when it connected
        long taken = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(info.getTime()).getTime();
        // Must lie within 60 s of now, since the scale's clock was set when it connected.
        assertTrue(Math.abs(System.currentTimeMillis() - taken) < 60000);

        // The server receives the record and the check asynchronously, so the test waits for both
        // before reading.
        idleUntil(() -> !server.getRecords().isEmpty() && !server.getChecks().isEmpty());
        JSONObject record = server.getRecords().get(0);
        assertEquals("65.0", record.getString("weight"));
        assertEquals("open-1", record.getString("openId"));
        assertFalse(VerificationUtil.getPassVerification(app)); // the licence server refuses

        // After disconnect, only one idle is needed before onDisconnected is the last call.
        opration.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onDisconnected", calls.get(calls.size() - 1));
    }

    @Test
    public void decimalHeightInACommaLocaleStillGivesTheMeasurement() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            measure("170.5");

            assertEquals("onTestDataInfo", calls.get(calls.size() - 1));
            // The GERMANY locale formats the BMI with a comma, while the height passed in still
            // uses a dot.
            assertEquals("22,5", ((TestDataInfo) results.get(results.size() - 1)).getBmi());
        } finally {
            // The default locale is restored even when an assert fails.
            Locale.setDefault(locale);
        }
    }
}

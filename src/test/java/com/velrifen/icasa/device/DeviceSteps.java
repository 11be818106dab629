/*
 * Static helpers that set up a signed-in session for device screen tests and drive those screens
 * under Robolectric. signedIn must run first: it starts and resets CloudServer, creates the user,
 * and fills AuthServer's static key and token fields. It also adds the house whose id device and
 * loaded then use. open goes through loaded, which waits until FamilyInfoManager holds the device,
 * then starts the screen that BaseDeviceActivity chose and keeps its controller so the next
 * signedIn can stop it. waitFor and idle advance the main looper so that callbacks posted there
 * actually run.
 */
package com.velrifen.icasa.device;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.Constant;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.device.base.BaseDeviceActivity;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.utils.ToastUtils;
import com.velrifen.icasa.utils.encryption.AESUtils;
import com.velrifen.icasa.utils.encryption.HexUtils;
import com.velrifen.icasa.utils.encryption.MD5Utils;
import com.velrifen.icasa.utils.net.NetType;
import com.velrifen.stub.cloud.CloudServer;
import com.velrifen.stub.cloud.HomeApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the device tests: a signed-in user with a house in the cloud stand-in, devices in it,
 * and a device screen opened the way a tap on its tile opens it.
 */
public class DeviceSteps {
    /**
     * Static, so every helper and test shares the server started by the latest signedIn.
     */
    public static CloudServer server;
    public static String houseId;
    /**
     * Controllers of every screen opened since the last signedIn, kept so the next signedIn can
     * pause and stop them.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** The state after login: a user whose current house is "Home". */
    public static void signedIn() {
        // the last test's screens stop their device queries (DeviceQueryManager and EventBus are static)
        for (ActivityController<?> screen : opened) {
            screen.pause().stop();
        }
        opened.clear();
        server = CloudServer.start();
        // reset runs right after start, so each test adds its user to an empty server.
        server.reset();
        CloudServer.User user = server.addUser("13800000001", "+86", null, MD5Utils.MD5("123456"));
        try {
            // A fresh AES key is made on every sign-in; generateKey's checked exception becomes an
            // AssertionError so the test fails at setup.
            AuthServer.AES = AESUtils.generateKey();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // signIn receives the hex form of this same key, so AES and HEX_AES must always describe
        // one key.
        AuthServer.HEX_AES = HexUtils.bytesToHexString(AuthServer.AES);
        CloudServer.Session session = server.signIn(user, AuthServer.HEX_AES);
        AuthServer.USERID = user.id;
        AuthServer.TOKEN = session.token;
        AuthServer.NEGOTIATE_TOKEN = session.negoToken;
        // These statics outlive a test, so TIMEOUT is cleared and netType and toastUtils are set
        // again on every sign-in.
        AuthServer.TIMEOUT = false;
        Constant.netType = NetType.CLOUD;
        Constant.toastUtils = new ToastUtils(BaseApplication.getContext());
        houseId = HomeApi.addHouse(user.id, "Home");
        // clearData drops the family data cached in the FamilyInfoManager singleton, so loaded
        // only finds this test's house.
        FamilyInfoManager.getInstance().clearData();
    }

    /** A device of the house, in its default room, behind gateway "HOST1". */
    public static HomeApi.Equipment device(String type, String name, String address) {
        // The room index is always 0 and the gateway always "HOST1"; the type decides which screen
        // the router opens.
        return HomeApi.addEquipment(houseId, 0, name, type, address, "HOST1");
    }

    /** The family data as the home tab loads it, with the device of that id in it. */
    public static FamilyInfoData.Equipment loaded(String equipmentId) {
        // getInfo(false) starts the load, and the polling below waits until the data for the house
        // arrives.
        FamilyInfoManager.getInstance().getInfo(false);
        FamilyInfoData.Equipment[] found = new FamilyInfoData.Equipment[1];
        waitFor(() -> {
            FamilyInfoData data = FamilyInfoManager.getInstance().getCurrentFamilyInfoData();
            // Returning false while nothing has loaded yet keeps waitFor polling instead of
            // failing on null.
            if (data == null || data.getHouse() == null) return false;
            for (FamilyInfoData.Room room : data.getHouse().getRooms()) {
                for (FamilyInfoData.Equipment e : room.getEquipments()) {
                    // If more than one room lists the same id, the last match is kept.
                    if (e.getId().equals(equipmentId)) found[0] = e;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Taps the device's tile: the router picks the screen, which is then shown. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(HomeApi.Equipment equipment) {
        BaseDeviceActivity.startActivity(loaded(equipment.id));
        // Robolectric records the started intent instead of launching it; reading it back gives
        // the class the router picked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // The unchecked cast trusts the caller's A to match the routed class; a mismatch only
            // fails where the caller uses the result.
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // The routed intent is passed to setup, so the screen sees the same extras that the
            // router put in.
            ActivityController<A> screen = Robolectric.buildActivity(cls, intent).setup();
            opened.add(screen);
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen's first device query: its loading HUD goes away with the answer. */
    public static void queried(BaseActivity screen) {
        waitFor(() -> !screen.getToastUtils().isShowing());
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when no click listener ran, which fails the assert; idle then
        // runs whatever the click posted.
        assertTrue(view.performClick());
        idle();
    }

    /** The text of the HUD toast (ToastUtils) last shown. */
    public static String hud() {
        // Reads the message TextView of the latest dialog Robolectric recorded, on the assumption
        // that the HUD is that dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and its clock until the condition holds, at most 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The time limit is checked before each poll, so a stuck condition fails with "timed
            // out" rather than looping forever.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor moves the looper's clock 50 ms forward so delayed posts run, and the short
            // real sleep gives work on other threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

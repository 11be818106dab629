/*
 * Drives LoginFragment inside LoginRegisterActivity. It covers cloud login with phone and
 * password, error and input checks, and picking a country code. It also covers the offline path,
 * where a gateway found by the UDP scan logs the user in over LAN HTTP. setUp resets state with
 * freshStart and finds the fragment by its "login" tag. Most tests then negotiate and call logIn,
 * which fills both fields and clicks the button, and check what the server received and what
 * SPAuth stored.
 */
package com.velrifen.icasa.base.logincomponent.view;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.freshStart;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.negotiate;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.nextStarted;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.velrifen.icasa.Constant;
import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.base.logincomponent.plus.CountrySelectorActivity;
import com.velrifen.icasa.base.logincomponent.presenter.LoginPresenter;
import com.velrifen.icasa.networkmanager.hostscan.HostScanTask;
import com.velrifen.icasa.popwindow.HostSelectPopUpWindow;
import com.velrifen.icasa.utils.encryption.MD5Utils;
import com.velrifen.icasa.utils.net.NetType;
import com.velrifen.icasa.utils.net.NetUtil;
import com.velrifen.icasa.utils.sp.SPAuth;
import com.velrifen.stub.cloud.CloudServer;
import com.velrifen.stub.lan.LanGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    private CloudServer server;
    private LoginRegisterActivity activity;
    private LoginFragment login;

    @Before
    public void setUp() {
        server = freshStart();
        activity = Robolectric.setupActivity(LoginRegisterActivity.class);
        // The activity adds the fragment under the tag "login"; with any other tag this lookup
        // returns null.
        login = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("login");
    }

    private void logIn(String account, String password) {
        login.etLoginUsername.setText(account);
        login.etLoginPassword.setText(password);
        login.tvLoginBtn.performClick();
    }

    @Test
    public void phoneAndPasswordLogIn() {
        CloudServer.User user = server.addUser("13800000001", "+86", null, MD5Utils.MD5("secret1"));
        negotiate();

        logIn("13800000001", "secret1");

        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The server receives the MD5 of the password, not the password itself, along with the
        // default country code +86.
        assertEquals(MD5Utils.MD5("secret1"), server.last("/auth/login").param("password"));
        assertEquals("+86", server.last("/auth/login").param("countryCode"));
        assertEquals(user.id, SPAuth.readHardKernelUserId());
        // The stored token is the token of the server session for the app's negotiated key.
        assertEquals(server.sessionOfKey(AuthServer.HEX_AES).token, SPAuth.readSoftKernelToken());
        assertEquals(AuthServer.HEX_AES, SPAuth.readSoftKernelAEEES());
        assertEquals("13800000001", SPAuth.readUser().getUser().getMobile());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheCloudsError() {
        server.addUser("13800000001", "+86", null, MD5Utils.MD5("secret1"));
        negotiate();

        logIn("13800000001", "secret2");

        waitFor(() -> "Wrong password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After a refused login no activity is queued and no key is saved.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", SPAuth.readSoftKernelAEEES());
    }

    @Test
    public void emptyFieldsAreRefused() {
        negotiate();

        // Each of the three calls must be refused before any request is made: an empty account, an
        // empty password, and a password that is too short.
        logIn("", "secret1");
        logIn("13800000001", "");
        logIn("13800000001", "12345"); // shorter than the password's 6 characters
        // Idling runs anything the clicks posted, so a dialog or request they started would be
        // visible to the checks below.
        shadowOf(Looper.getMainLooper()).idle();

        // No dialog means no login was started, and the server's log confirms that none went out.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.received("/auth/login").isEmpty());
    }

    @Test
    public void pickedCountryCodeIsShown() {
        login.tvCountryCode.performClick();
        // The country picker is started for a result, and its intent is kept so the result can be
        // routed back.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        CountrySelectorActivity selector = Robolectric.buildActivity(CountrySelectorActivity.class, pick).setup().get();
        // Idling lets the RecyclerView lay out its rows, so a holder exists at position 3.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView countries = selector.findViewById(R.id.lst_country);
        countries.findViewHolderForAdapterPosition(3).itemView.performClick(); // 美国, 1
        // Robolectric does not return activity results by itself, so the selector's result intent
        // is handed to the login activity by hand.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(selector).getResultIntent());

        assertTrue(selector.isFinishing());
        assertEquals("+1", login.tvCountryCode.getText().toString());
    }

    @Test
    public void withoutInternetTheScannedGatewayLogsIn() throws Exception {
        // The gateway answers UDP scans and HTTP logins on loopback. Its one user has the hash of
        // local12, so local13 below is wrong.
        LanGateway gateway = new LanGateway("GW-0001", "Living room");
        try {
            gateway.addUser("13800000002", MD5Utils.MD5("local12"));
            HostScanTask.BROADCAST_ADDRESS = LanGateway.IP;
            HostScanTask.BROADCAST_PORT = gateway.udpPort();
            // Shortens the scan so the gateway list appears quickly.
            HostScanTask.SCAN_TIME = 1000;
            NetUtil.LOCAL_PORT = gateway.httpPort();
            LoginPresenter.PING_IP = "255.255.255.255"; // ping refuses it at once, as when offline
            NetUtil.netConnect(); // a network but no cloud: no key negotiated

            // With the ping refused, the login is not sent to the cloud. Instead the scanned
            // gateways are offered in a popup holding one row per gateway.
            logIn("13800000002", "local13");
            waitFor(() -> login.hostSelectPopUpWindow != null && hosts().getChildCount() == 1);
            hosts().getChildAt(0).performClick();
            waitFor(() -> "Wrong password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            // The failed popup is kept so the wait below can tell a new popup from it.
            HostSelectPopUpWindow failed = login.hostSelectPopUpWindow;

            logIn("13800000002", "local12"); // offline again: the gateway list is offered again
            waitFor(() -> login.hostSelectPopUpWindow != failed && hosts().getChildCount() == 1);
            hosts().getChildAt(0).performClick();

            assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
            assertEquals(NetType.LOC, Constant.netType);
            assertEquals(LanGateway.IP, NetUtil.LOCAL_CONNECTION_IP);
            // logins.get(1) is the second login the gateway received, the one made with the right
            // password.
            assertEquals(MD5Utils.MD5("local12"), gateway.logins.get(1).get("password"));
            assertEquals("13800000002", SPAuth.readUser().getUser().getName());
            // Neither attempt reached the cloud server.
            assertTrue(server.received("/auth/login").isEmpty());
        } finally {
            gateway.stop();
            // LOCAL_PORT is static, so it is set back to 8080 for later tests even when an
            // assertion has failed.
            NetUtil.LOCAL_PORT = 8080;
        }
    }

    private ViewGroup hosts() {
        return login.hostSelectPopUpWindow.getContentView().findViewById(R.id.layout_hosts);
    }
}

/*
 * Checks the buttons of TestActivity against the loopback cloud and a loopback LAN gateway. Before
 * each test, logIn builds a signed-in session directly on the server, copies its key and tokens
 * into AuthServer and sets the CLOUD net type, so the activity's requests go out as a logged-in
 * user. ShadowLog is cleared there, so logged() sees only lines written during that test. Results
 * are read from toasts, the latest dialog and the screen's own "data===" log lines.
 */
package com.velrifen.icasa.branch;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.Constant;
import com.velrifen.icasa.R;
import com.velrifen.icasa.URLConfig;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.utils.ToastUtils;
import com.velrifen.icasa.utils.encryption.AESUtils;
import com.velrifen.icasa.utils.encryption.HexUtils;
import com.velrifen.icasa.utils.encryption.MD5Utils;
import com.velrifen.icasa.utils.encryption.Md5Encrypt;
import com.velrifen.icasa.utils.net.NetType;
import com.velrifen.icasa.utils.net.NetUtil;
import com.velrifen.stub.cloud.BranchApi;
import com.velrifen.stub.cloud.CloudServer;
import com.velrifen.stub.lan.LanGateway;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    private CloudServer server;
    private CloudServer.User user;
    private CloudServer.Session session;

    @Before
    public void logIn() throws Exception {
        server = CloudServer.start();
        server.reset();
        user = server.addUser("13800000031", "+86", null, MD5Utils.MD5("123456"));
        AuthServer.AES = AESUtils.generateKey();
        AuthServer.HEX_AES = HexUtils.bytesToHexString(AuthServer.AES);
        session = server.signIn(user, AuthServer.HEX_AES);
        AuthServer.USERID = user.id;
        AuthServer.TOKEN = session.token;
        AuthServer.NEGOTIATE_TOKEN = session.negoToken;
        AuthServer.TIMEOUT = false;
        Constant.netType = NetType.CLOUD;
        Constant.toastUtils = new ToastUtils(BaseApplication.getContext());
        NetUtil.LOCAL_CONNECTION_IP = "";
        ShadowLog.clear();
    }

    /** The line the screen logs ("data===..."), not the HTTP layer's own lines. */
    private static String logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Returns the first matching line in log order, or null when none matches.
            if (item.msg.startsWith("data===") && item.msg.contains(text)) return item.msg;
        }
        return null;
    }

    @Test
    public void openingShowsTheUsersModes() {
        // Gives the user one mode under a panel id, which the request sent on opening must return.
        BranchApi.addMode(user.id, "panel-1", "Home");

        Robolectric.setupActivity(TestActivity.class);

        // The dialog is already shown when setup returns, before any answer has arrived.
        assertEquals("showInfo", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The answer arrives as a toast showing a map keyed by panel id.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("data=={panel-1=["));
        // The scenes command went out with the signed-in user's uid.
        assertEquals(user.id, server.last("cmd:1066").uid);
    }

    @Test
    public void tokenAndPasswordButtonsReachTheCloud() {
        String oldToken = session.token;
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);

        // Between them, the two buttons send the token renewal and the password reset checked
        // below.
        activity.findViewById(R.id.btn_test2).performClick();
        activity.findViewById(R.id.btn_test3).performClick();

        // Waits for both results: the reset's refusal in the log, and the server session's token
        // replaced by the renewal.
        waitFor(() -> logged("Wrong verification code") != null && !oldToken.equals(session.token));
        assertEquals(AuthServer.HEX_AES, server.last("/auth/updateRealToken").param("key"));
        // The password goes out as Md5Encrypt's hash of 123456.
        assertEquals(Md5Encrypt.stringMD5("123456"), server.last("/auth/reset_password").param("password"));
        // a reset without a texted code is refused, and the refusal is what the screen logs
        assertEquals("data===Wrong verification code", logged("Wrong verification code"));
    }

    @Test
    public void lanScanNeedsAGatewayThenAsksIt() throws Exception {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);

        activity.findViewById(R.id.btn_test4).performClick();
        // LOCAL_CONNECTION_IP is empty from logIn, so with no gateway chosen the button shows this
        // toast.
        assertEquals("请将选择一个网关", ShadowToast.getTextOfLatestToast());

        LanGateway gateway = new LanGateway("GW-0031", "Hall");
        try {
            // An ordered map keeps id before type, matching the logged form checked below.
            Map<String, String> socket = new LinkedHashMap<>();
            socket.put("id", "S-1");
            socket.put("type", "socket");
            gateway.pairing.add(socket);
            NetUtil.LOCAL_CONNECTION_IP = LanGateway.IP;
            NetUtil.LOCAL_PORT = gateway.httpPort();

            activity.findViewById(R.id.btn_test4).performClick();

            waitFor(() -> logged("id=S-1") != null);
            assertEquals("data===[{id=S-1, type=socket}]", logged("id=S-1"));
        } finally {
            gateway.stop();
            // Restores the static port for later tests, even after a failure.
            NetUtil.LOCAL_PORT = 8080;
        }
    }

    @Test
    public void internetCheckGoesOutAndFailsQuietly() throws Exception {
        // the host it checks (URLConfig.HTTP) is a loopback socket that drops the connection: no network
        String cloud = URLConfig.HTTP;
        // Listens on an ephemeral loopback port with a backlog of 1. accept() is called only after
        // the click, so the app's connection waits in the backlog until then.
        try (ServerSocket outside = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            TestActivity activity = Robolectric.setupActivity(TestActivity.class);
            // The toast from the request sent on opening is awaited and cleared first, so only the
            // check can produce later toasts and log lines.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            ShadowToast.reset();
            ShadowLog.clear();
            // Set after the activity has opened, so only the check uses this address.
            URLConfig.HTTP = "http://127.0.0.1:" + outside.getLocalPort();

            activity.findViewById(R.id.btn_test5).performClick();
            Looper main = Looper.getMainLooper();
            shadowOf(main).idle();

            // accept() gives up with SocketTimeoutException if no connection arrives within 5 s.
            outside.setSoTimeout(5000);
            try (Socket connection = outside.accept()) {
                String request = new BufferedReader(new InputStreamReader(connection.getInputStream())).readLine();
                // The request line is read and the socket closed without any answer, so the app's
                // request fails.
                assertEquals("GET / HTTP/1.1", request);
            }
            // the failure comes back to the main thread and shows and logs nothing
            for (long end = System.currentTimeMillis() + 5000; shadowOf(main).isIdle() && System.currentTimeMillis() < end; ) {
                Thread.sleep(10);
            }
            assertFalse(shadowOf(main).isIdle());
            shadowOf(main).idle();
            assertNull(ShadowToast.getTextOfLatestToast());
            // An empty text matches any "data===" line, so null means the screen logged nothing at
            // all.
            assertNull(logged(""));
        } finally {
            // URLConfig.HTTP is static, so it is restored for later tests.
            URLConfig.HTTP = cloud;
        }
    }
}

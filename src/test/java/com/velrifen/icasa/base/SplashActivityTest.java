package com.velrifen.icasa.base;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.freshStart;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.nextStarted;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.velrifen.icasa.Constant;
import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.base.logincomponent.view.LoginRegisterActivity;
import com.velrifen.icasa.utils.net.NetType;
import com.velrifen.icasa.utils.sp.SPAuth;
import com.velrifen.stub.cloud.CloudServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * A 32-digit hex value in the form AuthServer.HEX_AES holds. It is saved or passed in the
     * link, and it must come back unchanged in the extra and in AuthServer.
     */
    private static final String KEY = "00112233445566778899aabbccddeeff";

    private CloudServer server;
    private Application app;

    @Before
    public void setUp() {
        server = freshStart();
        app = RuntimeEnvironment.getApplication();
    }

    private SplashActivity start(Intent intent) {
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private Intent launcher() {
        // The launch intent the home screen uses; the mirror cases add a data URI and extras to
        // it.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    @Test
    public void firstStartNegotiatesAKeyAndOpensLogin() {
        SplashActivity splash = start(launcher());

        Intent next = nextStarted(splash);
        // Waiting until the net type is CLOUD gives the exchange time to finish before its request
        // count and token are checked.
        waitFor(() -> Constant.netType == NetType.CLOUD);

        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, server.received("/auth/negotiate").size());
        // The server's session for the app's key must hold the same negotiate token the app
        // stored.
        assertEquals(server.sessionOfKey(AuthServer.HEX_AES).negoToken, AuthServer.NEGOTIATE_TOKEN);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedKeyGoesStraightToMain() {
        SPAuth.saveSoftKernelAEEES(KEY);

        Intent next = nextStarted(start(launcher()));

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(KEY, next.getStringExtra("aeees"));
        assertEquals(KEY, AuthServer.HEX_AES);
        // A saved key means the splash sends no negotiate request at all.
        assertTrue(server.received("/auth/negotiate").isEmpty());
    }

    @Test
    public void mirrorAppHandsOverItsLogin() {
        // The link carries uid, token and key, while the user arrives as a JSON extra; its name is
        // read back from SPAuth below.
        Intent intent = launcher().setData(Uri.parse("icasa://login?uid=U7&token=T7&aeees=" + KEY))
                .putExtra("user", "{\"id\":\"U7\",\"name\":\"Mirror\"}");

        Intent next = nextStarted(start(intent));

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("U7", SPAuth.readHardKernelUserId());
        assertEquals("T7", SPAuth.readSoftKernelToken());
        assertEquals("Mirror", SPAuth.readUser().getUser().getName());
        // A complete handover sends no broadcast, unlike the case without a user below.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void mirrorStartWithoutUserAsksTheMirrorToLogIn() {
        // The link has a token but no uid or user, so nothing is stored and the splash broadcasts
        // to the mirror launcher's package instead.
        start(launcher().setData(Uri.parse("icasa://login?token=T7")));

        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("TOKEN10105", broadcast.getAction());
        assertEquals("com.boericasa.landsmartmirror.launcher", broadcast.getPackage());
        assertEquals("", SPAuth.readHardKernelUserId());
    }
}

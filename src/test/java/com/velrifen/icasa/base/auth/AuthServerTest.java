/*
 * Exercises AuthServer's key negotiation and the session timeout path through RetrofitReq against
 * the loopback CloudServer. setUp resets the server and replaces its handler for the scenes
 * command with one that echoes the caller's uid. tearDown puts the previous handler back, so later
 * classes see the usual route. Both tests send the command through send(), which enqueues it and
 * pumps the looper until the success or fail reference is filled; the tests then read those shared
 * references.
 */
package com.velrifen.icasa.base.auth;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.Constant;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.utils.ToastUtils;
import com.velrifen.icasa.utils.encryption.AESUtils;
import com.velrifen.icasa.utils.encryption.HexUtils;
import com.velrifen.icasa.utils.encryption.MD5Utils;
import com.velrifen.icasa.utils.net.NetUtil;
import com.velrifen.stub.cloud.CloudServer;
import com.velrifen.stub.cloud.Route;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AuthServerTest {

    private static final String SCENES = "1066"; // A6, all scenes (wrapper cmdType form)

    private CloudServer server;
    private Route saved;
    /**
     * Hold the last JSON answer and the last error. AtomicReference makes a value set by whichever
     * thread runs the callback visible to the waiting thread.
     */
    private final AtomicReference<String> success = new AtomicReference<>();
    private final AtomicReference<String> fail = new AtomicReference<>();

    @Before
    public void setUp() {
        server = CloudServer.start();
        server.reset();
        // scenes as the cloud lists them for the sending user
        saved = server.onCmd(SCENES, r -> "{\"ret\":0,\"msg\":\"ok\",\"uid\":\"" + r.uid() + "\",\"modes\":[\"home\"]}");
        // A TIMEOUT left on by an earlier test would make getUrl return no call, so it is cleared
        // first.
        AuthServer.TIMEOUT = false;
        Constant.toastUtils = new ToastUtils(BaseApplication.getContext());
        NetUtil.netConnect();
    }

    @After
    public void tearDown() {
        server.onCmd(SCENES, saved);
    }

    @Test
    public void negotiatedKeyCarriesLaterRequests() {
        AtomicReference<String> token = new AtomicReference<>();
        AuthServer.getInstance().startAuth(new AuthServer.IAuthRsp() {
            @Override
            public void failAuth(String error) {
                fail.set(error);
            }

            @Override
            public void successAuth(String t) {
                token.set(t);
            }
        });
        // Returns once either callback has fired. fail is asserted first, so a negotiation error
        // shows its message rather than a null session.
        waitFor(() -> token.get() != null || fail.get() != null);

        assertNull(fail.get());
        CloudServer.Session session = server.sessionOf(token.get());
        assertNotNull(session);
        // The key the app keeps and the key the server stored for this session must be the same.
        assertEquals(AuthServer.HEX_AES, session.hexAes);
        assertEquals(token.get(), AuthServer.NEGOTIATE_TOKEN);

        // log in on that session, then ask for the scenes
        CloudServer.User user = server.addUser("13800000000", "+86", null, MD5Utils.MD5("123456"));
        server.login(session, user);
        // The login is done on the server directly, so the app's user id and token are set by hand
        // to match that session.
        AuthServer.USERID = user.id;
        AuthServer.TOKEN = session.token;
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", "7");
        send(params);

        // The server records each request under cmd:<code>. The token and houseId show that the
        // session token and the caller's params both went out with it.
        assertEquals(session.token, server.last("cmd:" + SCENES).param("token"));
        assertEquals("7", server.last("cmd:" + SCENES).param("houseId"));
        assertEquals("{\"ret\":0,\"msg\":\"ok\",\"uid\":\"" + user.id + "\",\"modes\":[\"home\"]}", success.get());
    }

    @Test
    public void sessionTimeoutHoldsCallsUntilTokenRenewed() throws Exception {
        CloudServer.User user = server.addUser("13900000000", "+86", null, MD5Utils.MD5("123456"));
        // Builds a signed-in state without negotiating: a fresh AES key, its hex form registered
        // with the server through signIn, and the server's tokens copied into AuthServer.
        AuthServer.AES = AESUtils.generateKey();
        AuthServer.HEX_AES = HexUtils.bytesToHexString(AuthServer.AES);
        CloudServer.Session session = server.signIn(user, AuthServer.HEX_AES);
        AuthServer.USERID = user.id;
        AuthServer.TOKEN = session.token;
        AuthServer.NEGOTIATE_TOKEN = session.negoToken;
        String oldToken = session.token;
        // Expiring the user's session makes the server answer the next request with the timeout
        // code.
        server.expire(user.id);

        send(null);

        // The timeout code reaches onFail, and AuthServer switches TIMEOUT on.
        assertEquals("10103", fail.get());
        assertTrue(AuthServer.TIMEOUT);
        // While TIMEOUT holds, getUrl returns null instead of a call, so nothing can be sent.
        assertNull(RetrofitReq.getInstance().getUrl("A6", null));

        // ten seconds later the app renews its token (A219) and calls go out again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The renewal is due once the looper clock has passed ten seconds; waitFor then pumps
        // until its answer clears TIMEOUT.
        waitFor(() -> !AuthServer.TIMEOUT);
        assertFalse(oldToken.equals(AuthServer.TOKEN));
        assertEquals(session.token, AuthServer.TOKEN);
        // send() resets only success, so a stale failure left here would end the next wait at
        // once.
        fail.set(null);
        send(null);
        assertNull(fail.get());
        assertNotNull(success.get());
    }

    private void send(Map<String, Object> params) {
        success.set(null);
        // getUrl returns null while TIMEOUT is set, so calling send() in that state throws
        // NullPointerException here.
        RetrofitReq.getInstance().getUrl("A6", params).enqueue(new ReqCallback() {
            @Override
            protected void onSuccess(String json) {
                success.set(json);
            }

            @Override
            protected void onSuccessRsp(Object o) {
            }

            @Override
            protected void onFail(String s) {
                fail.set(s);
            }
        });
        waitFor(() -> success.get() != null || fail.get() != null);
    }
}

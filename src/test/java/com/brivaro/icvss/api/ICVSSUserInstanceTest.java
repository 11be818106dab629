/*
 * Tests ICVSSUserInstance end to end against an IcvssServer started per test with one doorbell,
 * db1, owned by alice. The SDK's replies reach the listener's onMeaasgeResponse and collect in a
 * queue. await pulls the next reply with a given method while it runs the main looper, and
 * awaitReceived checks what the server got from the SDK. Three tests skip the SDK: one drives
 * WSClient against a loopback socket that never answers, one drives TcpClientSocket against a
 * loopback socket the test reads and writes byte by byte, and one decodes the SDK's QR bitmaps.
 * tearDown closes the SDK instance before it stops the server.
 */
package com.brivaro.icvss.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.brivaro.icvss.core.iface.ICVSSRoleType;
import com.brivaro.icvss.nio.base.SimpleWebSocket;
import com.brivaro.icvss.nio.base.SocketListener;
import com.brivaro.icvss.nio.tcp.TcpClientSocket;
import com.brivaro.icvss.utils.ResultCode;
import com.brivaro.icvss.websocket.ClientListener;
import com.brivaro.icvss.websocket.LoginError;
import com.brivaro.icvss.websocket.LoginInfo;
import com.brivaro.icvss.websocket.WSClient;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velrifen.stub.icvss.IcvssServer;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.TimeZone;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ICVSSUserInstanceTest {
    /**
     * The key the server is started with; login succeeds with it, and wrongAppKeyGivesLoginError
     * shows that any other key is refused.
     */
    private static final String APP_KEY = "app-key-1";
    /** The doorbell's uid while online; db1 is its lasting id. */
    private static final String DEVICE = "db1@icvss";

    /**
     * Every JSON reply the SDK hands the listener, in arrival order; await takes from it and drops
     * replies whose method does not match.
     */
    private final LinkedBlockingQueue<JSONObject> messages = new LinkedBlockingQueue<>();
    /**
     * Codes from onPingPong, filled on whatever thread the SDK calls back on, hence a blocking
     * queue polled with a timeout.
     */
    private final LinkedBlockingQueue<Integer> pings = new LinkedBlockingQueue<>();
    private IcvssServer server;
    private ICVSSUserInstance sdk;

    @Before
    public void setUp() throws Exception {
        // The device must be added after start and before any login, so that the first device list
        // already holds it.
        server = IcvssServer.start(APP_KEY);
        server.addDevice("alice", "db1", "Front door", 46);
        sdk = ICVSSInstanceCreator.createUserInstance(ICVSSRoleType.CLIENT, new ICVSSListener() {
            @Override
            public void onMeaasgeResponse(JSONObject message) {
                messages.add(message);
            }

            @Override
            public void onDisconnect(int code) {
            }

            @Override
            public void onPingPong(int code) {
                pings.add(code);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        ICVSSInstanceCreator.close();
        server.stop();
    }

    @Test
    public void loginListsDevicesAndRenamesOne() throws Exception {
        // The test expects code 4000 on a good login, and brivaroIsLogin must agree with that
        // reply.
        assertEquals(4000, login(APP_KEY).getInt("code"));
        assertTrue(sdk.brivaroIsLogin());

        sdk.brivaroGetDeviceList();
        JSONArray list = await("bdylist").getJSONArray("bdylist");
        assertEquals(1, list.length());
        assertEquals("db1", list.getJSONObject(0).getString("bid"));
        assertNotNull(sdk.getBuddyByUid(DEVICE));

        // The rename is checked by listing again, so the test sees the nick the server stored and
        // not just the setnick reply.
        sdk.brivaroSetDeviceNick("db1", "Porch");
        assertEquals(4000, await("setnick").getInt("code"));
        sdk.brivaroGetDeviceList();
        assertEquals("Porch", await("bdylist").getJSONArray("bdylist").getJSONObject(0).getString("nick"));
    }

    @Test
    public void wrongAppKeyGivesLoginError() throws Exception {
        JSONObject reply = login("wrong-key");

        // With a wrong key the login reply carries 0x1005 and the instance stays logged out.
        assertEquals(0x1005, reply.getInt("code"));
        assertFalse(sdk.brivaroIsLogin());
    }

    @Test
    public void loginThatGetsNoReplyTimesOut() throws Exception {
        LinkedBlockingQueue<Integer> errors = new LinkedBlockingQueue<>();
        // Port 0 picks a free port; this socket takes the connection but never writes, so the
        // login can only end by timing out.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            WSClient client = new WSClient(new ClientListener() {
                @Override
                public void onLoginSuccess(LoginInfo info) {
                }

                @Override
                public void onLoginError(LoginError error) {
                    errors.add(error.getCode());
                }

                @Override
                public void onMessage(String message) {
                }

                @Override
                public void onBinaryMessage(byte[] buf) {
                }

                @Override
                public void onDisconnect(int code) {
                }

                @Override
                public void onPong() {
                }

                @Override
                public void onGetServerIp(String serverIp, String serverOtherIp) {
                }
            });
            // With no reply, the listener must report ResultCode.TIMEOUT within the five-second
            // poll below.
            client.login("wss://127.0.0.1:" + silent.getLocalPort() + "/", "client", "alice", null, 300);
            // The accepted socket stays open until the error has arrived, so the connection is
            // live but silent during the wait.
            try (Socket accepted = silent.accept()) {
                assertEquals(Integer.valueOf(ResultCode.TIMEOUT), errors.poll(5, TimeUnit.SECONDS));
            }
            client.close();
        }
    }

    @Test
    public void keepAlivePingIsAnsweredTwoMinutesAfterLogin() throws Exception {
        login(APP_KEY);
        // the SDK asks for its token right after it schedules the ping
        awaitReceived("getok", null);

        // Moving the main looper's clock 120 seconds runs the delayed ping; the pong code then
        // arrives on the queue, so it is polled for up to ten seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(Integer.valueOf(4000), pings.poll(10, TimeUnit.SECONDS));
        assertTrue(sdk.brivaroIsLogin());
    }

    @Test
    public void settingChangedOnTheDoorbellReadsBack() throws Exception {
        loginWithDevices();

        // Each setter is checked twice: by its own result reply and by reading the value back
        // through the info call.
        sdk.brivaroSetPirEnable(DEVICE, 1);
        assertEquals(1, await("alarm_enable_result").getInt("result"));
        sdk.brivaroGetDeviceInfo(DEVICE);
        assertEquals(1, await("deviceinfo_result").getInt("enable"));

        // the R700 calls go under their own names, and their info reply reaches the app too
        sdk.setBellVol(DEVICE, 7);
        assertEquals(1, await("set_ringvol_r700_result").getInt("result"));
        sdk.getDeviceInfo(DEVICE);
        assertEquals(7, await("deviceinfo_r700_result").getInt("ringtone_vol"));
    }

    @Test
    public void alarmRecordsArePagedByTimeAndDeleted() throws Exception {
        loginWithDevices();
        // Alarms at 1000, 3000, 2000 and 9000 plus a ring at 2500; the 1500 to 5000 window keeps
        // only 3000 and 2000, newest first, and the ring never shows among alarms.
        server.addAlarm("db1", 1000, 1);
        String newest = server.addAlarm("db1", 3000, 1).getString("aid");
        server.addAlarm("db1", 2000, 1);
        server.addAlarm("db1", 9000, 1);
        server.addRing("db1", 2500);

        sdk.brivaroGetAlarmMessageList("db1", 1500, 5000, 0);
        JSONArray alarms = await("almlist").getJSONArray("alarms");
        assertEquals(2, alarms.length());
        assertEquals(3000, alarms.getJSONObject(0).getLong("time"));

        // Deleting the 3000 alarm leaves 2000 as the newest in the window, as the relist below
        // checks.
        sdk.brivaroDelAlarmMessage("db1", new String[]{newest}, 0);
        assertEquals(1, await("delalm").getInt("count"));
        sdk.brivaroGetAlarmMessageList("db1", 1500, 5000, 0);
        assertEquals(2000, await("almlist").getJSONArray("alarms").getJSONObject(0).getLong("time"));

        // Rings have their own list: from 0 to 5000 it starts with the 2500 ring.
        sdk.brivaroGetRingRecordList("db1", 0, 5000, 0);
        assertEquals(2500, await("ringlist").getJSONArray("rings").getJSONObject(0).getLong("time"));
    }

    @Test
    public void openedCallReachesTheListenerAndHangsUp() throws Exception {
        loginWithDevices();

        // The returned session id is what brivaroCloseCall takes; the test waits for the call
        // result, then for playback to start.
        String sid = sdk.brivaroOpenCall(DEVICE, null, 0, 15, false, 0, false, false);
        JSONObject result = await("onCallResult");
        assertEquals(4000, result.getInt("code"));
        assertEquals("p2p", result.getString("type"));
        await("videoplay_status_playing");

        sdk.brivaroCloseCall(sid);
        // Closing must send the server a call message whose state is close.
        awaitReceived("call", "close");
    }

    @Test
    public void temporaryPasswordOpensTheLockOnce() throws Exception {
        // The lock is added before login, so the device already has it when the SDK connects.
        server.device("db1").addLock("L1", "Main door", "123456");
        loginWithDevices();

        sdk.brivaroCreateTemporaryPwd(DEVICE, "L1");
        // The first open with the temporary password gives result 1 and a second open with the
        // same password gives 0, so it works only once.
        String pwd = await("set_smart_lock_temp_passwd_result").getString("pwd");
        sdk.brivaroOpenLock(DEVICE, "L1", pwd);
        assertEquals(1, await("zigbee_open_lock_result").getInt("result"));
        sdk.brivaroOpenLock(DEVICE, "L1", pwd);
        assertEquals(0, await("zigbee_open_lock_result").getInt("result"));

        // After the two open attempts, the message list and the alarm list each hold one entry.
        sdk.brivaroGetLockMsgList(DEVICE, "L1", 0, 0, 10);
        assertEquals(1, await("lockmsglist").getJSONArray("msglist").length());
        sdk.brivaroGetLockAlarmList(DEVICE, "L1", 0, 0, 10);
        assertEquals(1, await("lockalarmlist").getJSONArray("alarmlist").length());
    }

    @Test
    public void wifiQrCodeCarriesTimeZoneOnlyForTheModelsThatNeedIt() throws Exception {
        // The default zone is saved and restored in finally, because changing it affects the whole
        // JVM and so every later test.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            // At GMT+08:00 the offset is 8 × 60 = 480 minutes, written as -480 ahead of type,
            // SSID, password and user; model 1005 gets this prefix and model 13 does not.
            assertEquals("-480;WPA;home;secret;alice", decode(sdk.brivaroCreateQrcode("home", "secret", "WPA", 1005, 300, "alice")));
            assertEquals("WPA;home;secret;alice", decode(sdk.brivaroCreateQrcode("home", "secret", "WPA", 13, 300, "alice")));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void lanLinkSendsPingsAnswersPingsAndHandsOnWholeBinaryFrames() throws Exception {
        CountDownLatch connected = new CountDownLatch(1);
        LinkedBlockingQueue<byte[]> binaries = new LinkedBlockingQueue<>();
        // The test plays the device end of the TCP link on a loopback port it owns, so it can
        // check each frame byte for byte.
        try (ServerSocket device = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            TcpClientSocket link = new TcpClientSocket();
            link.connect("127.0.0.1", device.getLocalPort(), new SocketListener() {
                @Override
                public void onConnect(SimpleWebSocket socket) {
                    connected.countDown();
                }

                @Override
                public void onMessage(String message) {
                }

                @Override
                public void onBinaryMessage(byte[] data) {
                    binaries.add(data);
                }

                @Override
                public void onDisconnect(int code, String reason) {
                }
            });
            Socket peer = device.accept();
            // The read timeout stops a missing frame from hanging readFully; it fails after five
            // seconds.
            peer.setSoTimeout(5000);
            assertTrue(connected.await(5, TimeUnit.SECONDS));
            DataInputStream in = new DataInputStream(peer.getInputStream());
            byte[] frame = new byte[4];

            // ping() must put out a four-byte frame of 0x09 and three zero bytes.
            link.ping();
            in.readFully(frame);
            assertArrayEquals(new byte[]{0x09, 0, 0, 0}, frame);

            // When the peer sends that same frame, the link must answer with 0x0A and three zero
            // bytes.
            peer.getOutputStream().write(new byte[]{0x09, 0, 0, 0});
            in.readFully(frame);
            assertArrayEquals(new byte[]{0x0A, 0, 0, 0}, frame);

            // A four-byte header followed by three payload bytes; the listener must get only the
            // three payload bytes as one array.
            peer.getOutputStream().write(new byte[]{0x02, 0, 0, 3, 7, 8, 9});
            assertArrayEquals(new byte[]{7, 8, 9}, binaries.poll(5, TimeUnit.SECONDS));
            link.close();
        }
    }

    /** The text of a QR code image. */
    public static String decode(Bitmap bitmap) throws Exception {
        // getPixels fills the array row by row with stride equal to the width, the layout
        // RGBLuminanceSource expects; QRCodeReader throws if it finds no code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        LuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /**
     * Logs in, then waits for the device-list reply, so each test that uses this starts after the
     * SDK has received the device list.
     */
    private void loginWithDevices() throws Exception {
        assertEquals(4000, login(APP_KEY).getInt("code"));
        sdk.brivaroGetDeviceList();
        await("bdylist");
    }

    /** Waits until the stand-in got a message with this method (and state, unless null). */
    private void awaitReceived(String method, String state) throws Exception {
        // Polls every 20 ms for up to ten seconds and runs the main looper on each pass, because
        // the SDK posts its sends to it.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // Scans all received messages each time, so a message that came before the call also
            // counts.
            for (JSONObject msg : server.received) {
                // optString gives an empty string for a missing key, so a null state matches any
                // message with the method.
                if (method.equals(msg.optString("method")) && (state == null || state.equals(msg.optString("state")))) {
                    return;
                }
            }
            Thread.sleep(20);
        }
        fail("stand-in got no " + method + " " + state);
    }

    private JSONObject login(String appKey) throws Exception {
        // The SDK connects to server.host(); the reply is taken from the listener like any other.
        sdk.brivaroLogin(RuntimeEnvironment.getApplication(), server.host(), "alice", appKey, 1);
        return await("login");
    }

    /** The next message with this method; the main looper runs meanwhile, as the SDK posts to it. */
    private JSONObject await(String method) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // A reply with another method is dropped here, not put back, so tests must await
            // replies in the order they arrive.
            JSONObject message = messages.poll(50, TimeUnit.MILLISECONDS);
            if (message != null && method.equals(message.optString("method"))) {
                return message;
            }
        }
        fail("no " + method + " message");
        // fail always throws; this return exists only because the method has a return type.
        return null;
    }
}

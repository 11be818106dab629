/*
 * Tests push registration and push delivery under Robolectric, driving the real login screen
 * against the stub cloud server. After login, the stub `PushHost` hands out a registration id or
 * an HMS token, and each test polls the stub `PushApi` until a `[token, channel]` pair appears for
 * `AuthServer.USERID`. Other tests check that a stored login reopens the main screen from the
 * launcher, and that a pushed message raises a toast only while the app is in front. A doorbell
 * broadcast must post a notification with the expected text, sound, vibration and tap target.
 * `setUp` and `tearDown` reset the static state that tests running in one JVM share.
 */
package com.velrifen.icasa.push;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.freshStart;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.negotiate;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.nextStarted;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.SplashActivity;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.base.logincomponent.view.LoginRegisterActivity;
import com.velrifen.icasa.device.doorbell.BindSmartDoorbellActivity;
import com.velrifen.icasa.utils.encryption.MD5Utils;
import com.velrifen.icasa.utils.sp.SPSettings;
import com.velrifen.icasa.utils.unreadmsg.UnreadMsg;
import com.velrifen.stub.cloud.CloudServer;
import com.velrifen.stub.cloud.PushApi;
import com.velrifen.stub.push.PushHost;

import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * One `Application` serves the whole test: it sends the doorbell broadcast, gives the launcher
     * intent and owns the notification manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * `ShadowBuild.setManufacturer` changes a static value, so the real one is kept here and put
     * back in `tearDown`, or a later test would run as the last manufacturer set.
     */
    private String manufacturer;
    /**
     * Set by `logIn`, so a test can also stop the login screen that `logIn` leaves started; it is
     * null until `logIn` runs.
     */
    private ActivityController<LoginRegisterActivity> login;

    @Before
    public void setUp() throws Exception {
        // Read before any test body can change it.
        manufacturer = Build.MANUFACTURER;
        // as a fresh process: activities that earlier tests in this JVM left started are not visible
        Field alive = BaseApplication.class.getDeclaredField("aliveActivityCount");
        alive.setAccessible(true);
        // The field is static, so the receiver passed is null.
        alive.setInt(null, 0);
        // The app starts each test counted as not in the foreground, until one of its screens is
        // shown again.
        BaseApplication.isVisual = false;
        // Reset at both ends of a test, so a token or registration set by one test does not reach
        // the next.
        PushHost.reset();
        // Cleared here so an unread mark that a test asserts can only come from that test's own
        // message.
        UnreadMsg.unreadMessageClear();
    }

    @After
    public void tearDown() {
        ShadowBuild.setManufacturer(manufacturer);
        PushHost.reset();
    }

    /** Logs in through the login screen and opens the main screen, as the app does. */
    private ActivityController<MainActivity> logIn() {
        CloudServer server = freshStart();
        // The server keeps the MD5 of the password, so the plain `"secret1"` typed below must hash
        // to it for the login to succeed.
        server.addUser("13800000021", "+86", null, MD5Utils.MD5("secret1"));
        login = Robolectric.buildActivity(LoginRegisterActivity.class).setup();
        negotiate();
        ((TextView) login.get().findViewById(R.id.etLoginUsername)).setText("13800000021");
        ((TextView) login.get().findViewById(R.id.etLoginPassword)).setText("secret1");
        login.get().findViewById(R.id.tvLoginBtn).performClick();
        // The main screen is built from the intent the login screen started, so it gets whatever
        // extras the login put there.
        return Robolectric.buildActivity(MainActivity.class, nextStarted(login.get())).setup();
    }

    @Test
    public void jpushRegistrationSendsTheIdAsJpush() {
        logIn();

        // Registration comes after login, so the id can only be sent for a signed-in user.
        PushHost.jpushRegister("1a0018970a8f3c5b");

        // The upload is asynchronous; `tokenOf` stays null until it lands.
        waitFor(() -> PushApi.tokenOf(AuthServer.USERID) != null);
        assertArrayEquals(new String[]{"1a0018970a8f3c5b", "jpush"}, PushApi.tokenOf(AuthServer.USERID));
    }

    @Test
    public void registeredPhoneOpensToMainAgain() {
        logIn();
        PushHost.jpushRegister("1a0018970a8f3c5b");
        waitFor(() -> PushApi.tokenOf(AuthServer.USERID) != null);

        // opened again as a new process: the login is only in storage
        freshStart();
        // Pushes are initialised as the app would do on its own start, before the splash screen
        // runs.
        JPushInterface.init(app);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The splash screen is started from the manifest's launcher intent, and it alone decides
        // which screen comes next.
        Intent next = nextStarted(Robolectric.buildActivity(SplashActivity.class, launcher).setup().get());

        // A stored login skips the login screen.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void emuiPhoneSendsItsHmsTokenAsHuawei() {
        // The manufacturer and token are set before `logIn`, so the push choice made at startup
        // already sees them.
        ShadowBuild.setManufacturer("HUAWEI");
        PushHost.setHmsToken("0864157036365242300001");

        logIn();

        waitFor(() -> PushApi.tokenOf(AuthServer.USERID) != null);
        assertArrayEquals(new String[]{"0864157036365242300001", "HuaWei"}, PushApi.tokenOf(AuthServer.USERID));
    }

    @Test
    public void otherPhonesSendTheJPushIdAtStart() {
        ShadowBuild.setManufacturer("Xiaomi");
        // Both an HMS token and a registration id exist here, so the assertion shows which one the
        // manufacturer selects.
        PushHost.setHmsToken("0864157036365242300001");
        PushHost.jpushRegister("1a0018970a8f3c5b");

        logIn();

        waitFor(() -> PushApi.tokenOf(AuthServer.USERID) != null);
        assertArrayEquals(new String[]{"1a0018970a8f3c5b", "jpush"}, PushApi.tokenOf(AuthServer.USERID));
    }

    @Test
    public void pushedMessageToastsWhileVisibleAndMarksUnread() {
        ActivityController<MainActivity> main = logIn();
        RadioGroup tabs = main.get().findViewById(R.id.rgTab);
        // The third tab carries the unread mark; it is unmarked before any message.
        assertFalse(tabs.getChildAt(2).isSelected());

        PushHost.jpushMessage("Front door opened");
        waitFor(() -> "Front door opened".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(UnreadMsg.isUnreadMessageExist());
        // The message alone has selected the third tab.
        assertTrue(tabs.getChildAt(2).isSelected());

        // in the background: marked unread, no toast
        main.pause().stop();
        // `logIn` left the login screen started as well; both screens must stop before the app
        // counts as in the background.
        login.pause().stop();
        // The toast and the unread flag are cleared so the next two asserts see only the second
        // message.
        ShadowToast.reset();
        UnreadMsg.unreadMessageClear();
        PushHost.jpushMessage("Window opened");
        waitFor(UnreadMsg::isUnreadMessageExist);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void doorbellNotificationOpensTheDoorbellScreen() throws Exception {
        // The ring and shake settings are saved before the broadcast, since the notification's
        // channel is built from them.
        SPSettings.saveRing(app, "2");
        SPSettings.saveShake(app, "1");

        // `setPackage` limits the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent(NotifyConstant.DoorBellAction).setPackage(app.getPackageName()));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting is asynchronous, so the test polls until the notification with the doorbell id
        // exists.
        waitFor(() -> shadowOf(manager).getNotification(NotifyConstant.DoorBellID) != null);
        Notification notification = shadowOf(manager).getNotification(NotifyConstant.DoorBellID);

        assertEquals(app.getString(R.string.doorbell_calling), shadowOf(notification).getContentText());
        NotificationChannel channel = manager.getNotificationChannel(notification.getChannelId());
        assertEquals(Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.gundong), channel.getSound());
        assertTrue(channel.shouldVibrate());
        // Sending the content intent stands for the user tapping the notification.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BindSmartDoorbellActivity.class.getName(), opened.getComponent().getClassName());
        // The doorbell screen must start with `FLAG_ACTIVITY_CLEAR_TASK` set.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }
}

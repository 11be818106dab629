/*
 * Gathers the steps the login and start tests share. freshStart resets the cloud server and every
 * static the login code reads, so each test begins as a newly started process would. negotiate
 * repeats the splash screen's network check and key exchange. nextStarted and waitFor let a test
 * wait for work the app posts to the main looper or does on network threads.
 */
package com.velrifen.icasa.base.logincomponent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.velrifen.icasa.Constant;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.base.logincomponent.presenter.LoginPresenter;
import com.velrifen.icasa.utils.net.NetType;
import com.velrifen.icasa.utils.net.NetUtil;
import com.velrifen.stub.cloud.CloudServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the start and login tests: a fresh cloud stand-in and app state, bounded waits.
 */
public class LoginSteps {

    /** The cloud stand-in, emptied, and the app's static login state as at process start. */
    public static CloudServer freshStart() {
        CloudServer server = CloudServer.start();
        server.reset();
        // These statics outlive a single test in the same JVM, so a token, key or user from an
        // earlier test would otherwise carry over into this one.
        AuthServer.TOKEN = "";
        AuthServer.NEGOTIATE_TOKEN = "";
        AuthServer.USERID = "";
        AuthServer.HEX_AES = "";
        AuthServer.AES = null;
        AuthServer.TIMEOUT = false;
        Constant.LOGIN_USER = null;
        Constant.netType = null;
        NetUtil.LOCAL_CONNECTION_IP = "";
        // Loopback answers the ping. A test that wants the offline path sets an address the ping
        // refuses.
        LoginPresenter.PING_IP = "127.0.0.1";
        // ButterKnife drops clicks until a runnable posted by the last click runs; a test that ended
        // right after a click leaves it unrun in the looper that was reset
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing field fails here at once, instead of surfacing later as clicks that are
            // silently ignored.
            throw new AssertionError(e);
        }
        return server;
    }

    /** What the splash screen does before the login screen: network state and key negotiation. */
    public static void negotiate() {
        NetUtil.netConnect();
        // Both callbacks are empty because callers only need the side effects; completion is
        // detected through the net type below.
        AuthServer.getInstance().startAuth(new AuthServer.IAuthRsp() {
            @Override
            public void failAuth(String error) {
            }

            @Override
            public void successAuth(String token) {
            }
        });
        // If the net type never becomes CLOUD, waitFor fails after 15 s.
        waitFor(() -> Constant.netType == NetType.CLOUD);
    }

    /** The activity the given one starts next, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The peek waits without consuming the intent. get then removes it, so a later call waits
        // for the activity after this one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper (its clock too) until the condition holds, at most 15 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The 15 s limit is wall-clock time, while each round advances the looper clock by 20 ms,
        // so delayed posts run much faster than in real time. The sleep lets network threads
        // deliver their answers.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            // The limit is checked only when the condition is false, so a condition already true
            // returns at once.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

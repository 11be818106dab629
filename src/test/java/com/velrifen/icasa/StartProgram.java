/*
 * Runs the app the way a launcher would, with the cloud server and a LAN gateway listening on
 * loopback, and captures its first screen. The start method first points the app's static network
 * settings at those servers. It then resolves the launcher activity from the package manager and
 * builds it with Robolectric. waitFor pumps the main looper until the splash has queued its next
 * activity and a negotiate token is set. That next activity is built in turn and given a second of
 * looper time; printTexts then walks its decor view, and the view is drawn into a PNG beside the
 * compiled test classes.
 */
package com.velrifen.icasa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.base.logincomponent.presenter.LoginPresenter;
import com.velrifen.icasa.networkmanager.hostscan.HostScanTask;
import com.velrifen.icasa.utils.net.NetUtil;
import com.velrifen.stub.cloud.CloudServer;
import com.velrifen.stub.lan.LanGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start command (README "Start"), not a test: runs the app from the manifest's launcher activity with the
 * cloud and LAN gateway stand-ins on loopback, lets it reach its first screen, prints the screen's visible texts
 * and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // the hosts the app talks to, on loopback
        CloudServer.start();
        LanGateway gateway = new LanGateway("GW-0001", "iCasa gateway");
        // Scan broadcasts go to the gateway's loopback address and UDP port, and local HTTP calls
        // go to its HTTP port. These statics must be set before the splash is built, because the
        // app reads them while it runs.
        HostScanTask.BROADCAST_ADDRESS = LanGateway.IP;
        HostScanTask.BROADCAST_PORT = gateway.udpPort();
        NetUtil.LOCAL_PORT = gateway.httpPort();
        LoginPresenter.PING_IP = "127.0.0.1";

        // the launcher activity, as the home screen finds it
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // resolveActivity returns null when no activity answers MAIN/LAUNCHER for the package, and
        // reading activityInfo then throws NullPointerException.
        ActivityInfo launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        // The explicit class name is what start() loads by reflection. NEW_TASK matches a start
        // from outside any activity, as from the home screen.
        launch.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity splash = start(launch);

        // the splash negotiates a key (when none is saved), plays its animation and hands on to the first screen
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null
                && !TextUtils.isEmpty(AuthServer.NEGOTIATE_TOKEN));
        // getNextStartedActivity removes the intent from the splash's queue, unlike the peek used
        // in the wait above.
        Activity screen = start(shadowOf(splash).getNextStartedActivity());
        // One more second of looper time lets the new screen run the work it posted during setup
        // before it is printed and drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("First screen: " + screen.getClass().getName());
        View decor = screen.getWindow().getDecorView();
        printTexts(decor);
        // target/ (the build folder), the parent of test-classes
        File png = new File(new File(StartProgram.class.getResource("/robolectric.properties").toURI())
                .getParentFile().getParentFile(), "start-screen.png");
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
        gateway.stop();
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // An intent without a component makes getComponent() null and throws here. setup() takes
        // the activity through create, start, resume and visible, so its views are laid out.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Texts of the views shown on screen (an empty field by its hint), one a line, in layout order. */
    private static void printTexts(View view) {
        // Returns for a view that is hidden (or has a hidden ancestor) or has no part on screen,
        // and so skips its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView, EditText included, prints its hint instead. When both text and
            // hint are empty, nothing is printed.
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
            if (!TextUtils.isEmpty(shown)) {
                System.out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth first in index order, which gives the layout order of the
            // output.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Runs the main looper (its clock too) until the condition holds, at most 30 s. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline uses wall-clock time, while each round advances the looper's clock by 20
        // ms. Delayed posts such as the splash animation therefore fire far sooner than in real
        // time, and the 10 ms sleep gives network threads time to post their answers back.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not reach its first screen");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }
}

/*
 * Exercises MainActivity after a full login. logIn adds a user to the CloudServer, fills the
 * LoginRegisterActivity form, clicks login and builds MainActivity from the intent that login
 * started. Each test then checks one behaviour: the four tabs, the permission grant, the update
 * dialog or the back key. shown returns the visible fragment in fl_content, or null.
 */
package com.velrifen.icasa;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.freshStart;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.negotiate;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.nextStarted;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velrifen.icasa.base.logincomponent.view.LoginRegisterActivity;
import com.velrifen.icasa.home.home.views.HomeFragment;
import com.velrifen.icasa.info.views.InfoCenterFragment;
import com.velrifen.icasa.mine.views.MineFragment;
import com.velrifen.icasa.smart.views.SmartPortraitFragment;
import com.velrifen.icasa.utils.encryption.MD5Utils;
import com.velrifen.stub.cloud.CloudServer;
import com.velrifen.stub.cloud.StartApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity logIn(CloudServer server) {
        // The server stores the MD5 of secret1, while the form below gets the plain text.
        server.addUser("13800000001", "+86", null, MD5Utils.MD5("secret1"));
        LoginRegisterActivity login = Robolectric.setupActivity(LoginRegisterActivity.class);
        negotiate();
        ((TextView) login.findViewById(R.id.etLoginUsername)).setText("13800000001");
        ((TextView) login.findViewById(R.id.etLoginPassword)).setText("secret1");
        login.findViewById(R.id.tvLoginBtn).performClick();
        Intent main = nextStarted(login);
        // setup runs create, start and resume, so the activity's fragments and first requests are
        // in place on return.
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    private Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment in the content container counts, so hidden tabs are skipped.
            if (fragment.isVisible() && fragment.getId() == R.id.fl_content) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void loggingInOpensTheFourTabs() {
        MainActivity main = logIn(freshStart());
        // the permission fragment asks for the app's permissions
        Intent ask = shadowOf(main).getNextStartedActivity();
        assertArrayEquals(DefaultConfig.PERMS, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        RadioGroup tabs = main.findViewById(R.id.rgTab);
        Class<?>[] expected = {HomeFragment.class, SmartPortraitFragment.class, InfoCenterFragment.class, MineFragment.class};

        for (int i = 0; i < expected.length; i++) {
            tabs.getChildAt(i).performClick();
            // Idling lets the tab's fragment transaction commit before the check.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment fragment = shown(main);
            assertEquals(expected[i], fragment.getClass());
            assertTrue(fragment.getView().isShown());
        }
    }

    @Test
    public void grantingThePermissionsIsConfirmed() {
        MainActivity main = logIn(freshStart());
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        shadowOf(main.getApplication()).grantPermissions(DefaultConfig.PERMS);

        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission reads as granted.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        assertEquals("用户授权成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerVersionIsOffered() {
        CloudServer server = freshStart();
        // The newer version is published before logIn, so MainActivity's update check finds it.
        StartApi.publish(2, "1.1", "http://localhost/icasa-1.1.apk");
        MainActivity main = logIn(server);

        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.update_title, "1.1"), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started;
        // Other started activities, such as the permission request, are skipped until the
        // ACTION_VIEW for the download link.
        do {
            started = shadowOf(main).getNextStartedActivity();
        } while (!Intent.ACTION_VIEW.equals(started.getAction()));
        assertEquals("http://localhost/icasa-1.1.apk", started.getDataString());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = logIn(freshStart());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first back press only shows the exit toast and keeps the activity open.
        assertEquals(main.getString(R.string.txt_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The second press finishes the activity.
        assertTrue(main.isFinishing());
    }
}

/*
 * Covers the "mine" tab and system settings: profile edits, an avatar taken by the camera and
 * cropped, vibration and tone, the app language, and logout. Each test starts from a SmartSteps
 * whose home part gives the user and the cloud server. setUp gives that user a house with a
 * gateway and fills Constant.LOGIN_USER the way a login answer would. Checks read both the cloud
 * side, through MineApi and the CloudServer.User fields, and what the phone keeps, through
 * SPSettings and SPAuth. tearDown also overwrites the saved language, so the language test's
 * choice is not read back by later tests.
 */
package com.velrifen.icasa.mine.views;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.nextStarted;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static com.velrifen.icasa.home.HomeSteps.clickInDialog;
import static com.velrifen.icasa.home.HomeSteps.hud;
import static com.velrifen.icasa.home.HomeSteps.idle;
import static com.velrifen.icasa.home.HomeSteps.tapRow;
import static com.velrifen.icasa.smart.SmartSteps.HOST;
import static com.velrifen.icasa.smart.SmartSteps.enterInDialog;
import static com.velrifen.icasa.smart.SmartSteps.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;
import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.Constant;
import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.base.logincomponent.view.LoginRegisterActivity;
import com.velrifen.icasa.model.User;
import com.velrifen.icasa.smart.SmartSteps;
import com.velrifen.icasa.utils.sp.SPAuth;
import com.velrifen.icasa.utils.sp.SPSettings;
import com.velrifen.stub.cloud.CloudServer;
import com.velrifen.stub.cloud.HomeApi;
import com.velrifen.stub.cloud.MineApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private SmartSteps steps;
    private CloudServer.User user;
    /**
     * Application context used to read the saved settings.
     */
    private final Context context = BaseApplication.getContext();

    @Before
    public void setUp() {
        steps = new SmartSteps("13800000031");
        user = steps.home.user;
        String house = HomeApi.addHouse(user.id, "Sunny Home");
        // The gateway is registered with HOST as both its own id and its gateway id.
        HomeApi.addEquipment(house, 0, "Hub", "Gateway", HOST, HOST);
        // the login answer the app keeps
        Constant.LOGIN_USER = new Gson().fromJson("{\"token\":\"t\",\"user\":{\"id\":\"" + user.id + "\",\"name\":\""
                + user.name + "\",\"mobile\":\"" + user.mobile + "\"}}", User.class);
    }

    @After
    public void tearDown() {
        steps.finish();
        // Writes the language back after the screens are finished.
        SPSettings.saveLanguage(context, "");
    }

    private SystemSettingActivity settings() {
        MainActivity main = steps.main(3);
        // Waits for the extended profile request before going on to the system settings row.
        waitFor(() -> steps.home.server.last("/user/show_extend") != null);
        main.findViewById(R.id.cl_system_setting).performClick();
        return steps.next(main, SystemSettingActivity.class);
    }

    @Test
    public void profileEditsReachTheCloudAndShowOnTheTab() {
        MainActivity main = steps.main(3);
        // With no name set yet, the tab shows the user's mobile number.
        assertEquals(user.mobile, text(main, R.id.tv_name));
        main.findViewById(R.id.cl_name).performClick();
        // Empty input is refused with a hud message, and the row is tapped again for the real
        // name.
        enterInDialog(main, "");
        assertEquals("The input must not be empty", hud());
        main.findViewById(R.id.cl_name).performClick();
        enterInDialog(main, "Alice");
        // user.name is the cloud record, so it changes only once the app's update request has
        // arrived.
        waitFor(() -> "Alice".equals(user.name));
        assertEquals("Alice", text(main, R.id.tv_name));

        main.findViewById(R.id.cl_height).performClick();
        enterInDialog(main, "175");
        waitFor(() -> "175".equals(user.height));

        // the picker's wheel turned to the second sex
        main.findViewById(R.id.cl_sex).performClick();
        // Searches the dialog's view tree for the wheel, since it is not reached through an id
        // here.
        WheelPicker wheel = (WheelPicker) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof WheelPicker);
        long now = SystemClock.uptimeMillis();
        // A 1000 px upward fling in 100 ms, from y 500 to y -500; the test expects it to turn the
        // wheel on to sex "1", shown as "Female".
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, -500, 0));
        waitFor(() -> "1".equals(user.sex));

        main.findViewById(R.id.cl_birthday).performClick();
        // Confirms the date dialog with its initial date, which the test expects to be today.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof Button
                && "OK".equals(((Button) v).getText().toString())).performClick();
        // Locale.US keeps the digits in the yyyy-MM-dd form the cloud stores.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        waitFor(() -> today.equals(user.birthday));
        // The later edits must not have overwritten the name and height saved earlier.
        assertEquals("Alice", user.name);
        assertEquals("175", user.height);
        assertEquals("Female", text(main, R.id.tv_sex));
        assertEquals("175", text(main, R.id.tv_height));
        assertEquals(today, text(main, R.id.tv_birthday));
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatar() throws Exception {
        // Creates the external storage folder before the photo flow starts.
        Environment.getExternalStorageDirectory().mkdirs();
        MainActivity main = steps.main(3);
        main.findViewById(R.id.cl_portrait).performClick();
        clickInDialog(main, R.id.cl_button_top);
        // The portrait dialog's top button starts the camera for a result.
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Returns an 8×8 bitmap in the "data" extra, the way a camera returns a small picture.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // Lets the app handle the camera result and start the crop step.
        idle();
        // the cropper writes the square picture where it was asked to
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        // The crop output path comes from the EXTRA_OUTPUT Uri the app put in the crop intent.
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // Writes a 300×300 JPEG at quality 90 where the cropper was told to.
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());

        waitFor(() -> user.avatarUrl != null);
        // The uploaded bytes must equal the file byte for byte, so the app uploads the cropped
        // file as it is.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), MineApi.upload(user.avatarUrl));
    }

    @Test
    public void vibrationAndToneAreKeptOnTheCloudAndOnThePhone() {
        SystemSettingActivity settings = settings();
        ((SwitchButton) settings.findViewById(R.id.sb_vibration)).toggle();
        // Switching vibration on stores "1" in the cloud's extended profile and on the phone.
        waitFor(() -> "1".equals(MineApi.extend(user.id).get("vibration")));
        assertEquals("1", SPSettings.readShake(context));

        settings.findViewById(R.id.cl_tone).performClick();
        SoundSettingActivity tones = steps.next(settings, SoundSettingActivity.class);
        // Tone row 2 is stored as "2" and named "Rolling" on the settings screen.
        tapRow(tones.findViewById(R.id.rv_tones), 2);
        waitFor(() -> "2".equals(MineApi.extend(user.id).get("tone")));
        assertEquals("2", SPSettings.readRing(context));
        // Goes back to the settings screen so it shows the chosen tone.
        steps.back(settings);
        assertEquals("Rolling", text(settings, R.id.tv_tone));
    }

    @Test
    public void anotherLanguageChangesTheLocaleAndRestartsTheMainScreen() {
        SystemSettingActivity settings = settings();
        settings.findViewById(R.id.cl_language).performClick();
        LanguageSettingActivity languages = steps.next(settings, LanguageSettingActivity.class);
        // Row 2 of the language list is expected to be "zh".
        tapRow(languages.findViewById(R.id.rv_tones), 2);

        Intent restart = nextStarted(languages);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Masks out FLAG_ACTIVITY_CLEAR_TASK, so the check passes only when that flag is set on
        // the restart intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("zh", SPSettings.readLanguage(context));
        // The app's resources switch locale as well as the saved setting.
        assertEquals("zh", context.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void loggingOutTellsTheCloudAndClearsTheSession() {
        SystemSettingActivity settings = settings();
        settings.findViewById(R.id.tv_logout).performClick();
        // The dialog's top button confirms the logout.
        clickInDialog(settings, R.id.cl_button_top);

        waitFor(() -> MineApi.logouts().contains(user.id));
        waitFor(() -> "".equals(AuthServer.TOKEN));
        assertNull(Constant.LOGIN_USER);
        assertEquals("", SPAuth.readSoftKernelToken());
        // The login screen is started from the application, not from the settings activity.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
    }

    /**
     * Depth first in pre-order: the view itself is tested before its children, the first match is
     * returned, and null means no view in the tree matches.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Provides shared steps for the smart-scene tests, built on `HomeSteps` for the signed-in user.
 * Every screen is built through Robolectric and its controller kept in start order. `back` can
 * then replay the lifecycle of a screen shown again, and `finish` tears every screen down, last
 * started first. The constructor clears the activity stack and the static smart list, state and
 * device managers, so each instance begins empty. `finish` must run after each test. The static
 * helpers poll with `waitFor` until a dialog or list row exists, because the screens fill their
 * views asynchronously.
 */
package com.velrifen.icasa.smart;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.nextStarted;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static com.velrifen.icasa.home.HomeSteps.dialog;
import static com.velrifen.icasa.home.HomeSteps.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.home.HomeSteps;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.smart.constant.SmartDeviceManager;
import com.velrifen.icasa.smart.constant.SmartListManager;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.utils.ActivityCustomManager;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps of the smart and mine tests: a signed-in user whose house has a gateway "GW01" and a few
 * devices, screens started as the app starts them, a screen shown again after the one above it
 * closed.
 */
public class SmartSteps {
    /**
     * The gateway id that every device in the tests is attached to; stored scene JSON is keyed by
     * it.
     */
    public static final String HOST = "GW01";
    public final HomeSteps home;
    /**
     * Controllers in start order; `back` searches them, and `finish` walks them in reverse.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public SmartSteps(String mobile) {
        home = new HomeSteps(mobile);
        // The managers below are process-wide singletons, so data from an earlier test would
        // otherwise still be listed.
        ActivityCustomManager.getAppManager().finishAllActivity();
        SmartListManager.getInstance().clearData();
        SmartStateManager.getInstance().clear();
        SmartDeviceManager.getInstance().clear();
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        // `setup()` takes the screen through create, start and resume; `idle()` then runs whatever
        // work those callbacks queued.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** The screen the given one opens next. */
    public <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = nextStarted(from);
        // A different target class fails here, at the step that started it, instead of later when
        // a view is looked up.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** The screen shows again once the ones above it closed (onRestart, onStart, onResume). */
    public void back(Activity activity) {
        for (ActivityController<?> controller : controllers) {
            // Matched by identity, so only the controller of that exact screen is replayed.
            if (controller.get() == activity) {
                // Pause and stop first, then restart and resume, as when the screen above closes;
                // this makes `onRestart` and `onResume` reload data.
                controller.pause().stop().restart().resume();
            }
        }
        idle();
    }

    /** The main screen on the given tab, once the current house (and its gateways) is known. */
    public MainActivity main(int tab) {
        MainActivity main = start(MainActivity.class, new Intent(BaseApplication.getContext(), MainActivity.class));
        // Tabs need the current house's gateway ids, which load asynchronously, so the test waits
        // before clicking.
        waitFor(() -> !FamilyInfoManager.getInstance().getHostIdList().isEmpty());
        ((RadioGroup) main.findViewById(R.id.rgTab)).getChildAt(tab).performClick();
        idle();
        return main;
    }

    public static Fragment shown(FragmentActivity main) {
        // Returns the first visible fragment hosted in `fl_content`, or null when none is visible.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getId() == R.id.fl_content) {
                return fragment;
            }
        }
        return null;
    }

    /** Types into the dialog's field and confirms. */
    public static void enterInDialog(FragmentActivity activity, String text) {
        waitFor(() -> dialog(activity) != null);
        ((EditText) dialog(activity).findViewById(R.id.et_content)).setText(text);
        dialog(activity).findViewById(R.id.tv_button_right).performClick();
        idle();
    }

    /** The row of the list whose text is shown, once listed. */
    public static View row(RecyclerView list, String text) {
        // A one-slot array, because the lambda below cannot assign a local variable.
        View[] found = new View[1];
        waitFor(() -> (found[0] = find(list, text)) != null);
        return found[0];
    }

    private static View find(RecyclerView list, String text) {
        // Only the children the list currently has are searched, so a row off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (HomeSteps.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public void finish() {
        // Teardown runs in reverse, so screens started later are destroyed before those under
        // them.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                // Each controller is in its own `try`, so one failing controller does not stop the
                // rest from being torn down.
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed
            }
        }
        home.finish();
        // `home.finish()` runs first, then anything still on the activity stack is finished.
        ActivityCustomManager.getAppManager().finishAllActivity();
    }
}

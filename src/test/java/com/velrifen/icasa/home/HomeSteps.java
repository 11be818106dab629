/*
 * Gives each home test a new server with one registered user. It signs that user in by setting the
 * static AuthServer fields the app reads, and resets the family managers and the guide flag.
 * Screens are built through controllers kept in a list, so comeBack can replay pause and resume on
 * one screen and finish can tear down all of them, newest first. The static helpers run the main
 * looper and read the showing dialog, the HUD text, visible texts and rows.
 */
package com.velrifen.icasa.home;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.nextStarted;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.Constant;
import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.base.logincomponent.LoginSteps;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.constants.FamilyListManager;
import com.velrifen.icasa.utils.ToastUtils;
import com.velrifen.icasa.utils.encryption.AESUtils;
import com.velrifen.icasa.utils.encryption.HexUtils;
import com.velrifen.icasa.utils.encryption.MD5Utils;
import com.velrifen.icasa.utils.net.NetType;
import com.velrifen.stub.cloud.CloudServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the home, family, room and message tests: a signed-in user on a fresh cloud
 * stand-in, screens started as the app starts them, dialogs and lists read as the user sees them.
 */
public class HomeSteps {
    public final CloudServer server;
    public final CloudServer.User user;
    /**
     * Every controller created by start, in start order; finish walks the list backwards.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public HomeSteps(String mobile) {
        server = LoginSteps.freshStart();
        user = addUser(mobile);
        signIn(user);
        // Constant.toastUtils is static, so it is rebuilt on the current application context for
        // this test.
        Constant.toastUtils = new ToastUtils(BaseApplication.getContext());
        FamilyInfoManager.getInstance().clearData();
        FamilyListManager.getInstance().set(null);
        // a returning user: the home guide was seen
        BaseApplication.getContext().getSharedPreferences("guideLayerData", Context.MODE_PRIVATE).edit()
                .putBoolean("isFirst", false).commit();
    }

    public CloudServer.User addUser(String mobile) {
        // Every user added here has the same password, handed to the server as its MD5 hash.
        return server.addUser(mobile, "+86", null, MD5Utils.MD5("secret1"));
    }

    /** The app's state after this user logged in. */
    public void signIn(CloudServer.User u) {
        try {
            // A new AES key is made on each sign-in, and its hex form opens the server session. A
            // key failure aborts the test.
            AuthServer.AES = AESUtils.generateKey();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        AuthServer.HEX_AES = HexUtils.bytesToHexString(AuthServer.AES);
        CloudServer.Session session = server.signIn(u, AuthServer.HEX_AES);
        // These statics are the app's logged-in state: user id, session token, negotiated token,
        // and cloud as the network type.
        AuthServer.USERID = u.id;
        AuthServer.TOKEN = session.token;
        AuthServer.NEGOTIATE_TOKEN = session.negoToken;
        Constant.netType = NetType.CLOUD;
    }

    public MainActivity main() {
        return start(MainActivity.class, new Intent(BaseApplication.getContext(), MainActivity.class));
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup drives create, start and resume. Idling afterwards lets posted first-frame work
        // run before the activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    /** The screen the given one opens next. */
    public <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = nextStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Coming back to a screen: onPause and onResume again. */
    public void comeBack(Activity activity) {
        // Only controllers holding this exact activity instance are cycled; an activity not
        // started here is left as it is.
        for (ActivityController<?> controller : controllers) {
            if (controller.get() == activity) {
                controller.pause().resume();
            }
        }
    }

    public void finish() {
        // Newest screens are destroyed first. A controller whose activity already finished itself
        // throws, and it is skipped so the rest still close.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already destroyed by the screen itself
            }
        }
        FamilyInfoManager.getInstance().clearData();
    }

    /** Runs what is due on the main looper (pending bindings, posted callbacks). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with this id in the dialog the screen shows. */
    public static void clickInDialog(FragmentActivity activity, int id) {
        waitFor(() -> dialog(activity) != null);
        dialog(activity).findViewById(id).performClick();
        idle();
    }

    public static Dialog dialog(FragmentActivity activity) {
        // Returns the first showing dialog among the support fragments, or null, so callers can
        // poll it until one appears.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                Dialog dialog = ((DialogFragment) fragment).getDialog();
                if (dialog != null && dialog.isShowing()) {
                    return dialog;
                }
            }
        }
        return null;
    }

    /** The text of the status HUD (ToastUtils) last shown. */
    public static String hud() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads android.R.id.message of the latest dialog of any kind, and gives null when there
        // is no dialog or no such view.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Every text shown under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> list = new ArrayList<>();
        collect(view, list);
        return list;
    }

    private static void collect(View view, List<String> list) {
        // Views that are not visible are skipped with their whole subtree, and empty texts are not
        // listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            list.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), list);
            }
        }
    }

    /** Waits for row position to be laid out, then taps it. */
    public static void tapRow(RecyclerView list, int position) {
        // The holder stays null until the row is bound and laid out, so it is polled before the
        // tap.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}

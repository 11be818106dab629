/*
 * Covers registration in RegisterFragment: request a texted code, enter it with a password, and
 * check that the server gains the user while the screen returns to the login tab. setUp negotiates
 * first, then clicks the register tab and finds the fragment under the tag "register". askForCode
 * waits until llRegisterTap becomes visible, which is how the screen shows the code was sent.
 * hud() reads the message of the latest dialog, the one the screen uses for its refusals.
 */
package com.velrifen.icasa.base.logincomponent.view;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.freshStart;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.negotiate;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.encryption.MD5Utils;
import com.velrifen.stub.cloud.CloudServer;
import com.velrifen.stub.cloud.LoginApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {

    private CloudServer server;
    private LoginRegisterActivity activity;
    private RegisterFragment register;

    @Before
    public void setUp() {
        server = freshStart();
        activity = Robolectric.setupActivity(LoginRegisterActivity.class);
        negotiate();
        activity.findViewById(R.id.tvTabRegister).performClick();
        register = (RegisterFragment) activity.getSupportFragmentManager().findFragmentByTag("register");
    }

    private void askForCode(String phone) {
        register.etRegisterUsername.setText(phone);
        register.tvGetCode.performClick();
        // The view becomes visible once the code request has been answered, and by then the server
        // holds the code that LoginApi.smsCode returns.
        waitFor(() -> register.llRegisterTap.getVisibility() == View.VISIBLE);
    }

    private void register(String code, String password) {
        register.etRegisterVerificationCode.setText(code);
        register.etRegisterPass.setText(password);
        register.tvRegisterBtn.performClick();
    }

    @Test
    public void registerWithTheTextedCode() {
        askForCode("13800000005");

        register(LoginApi.smsCode("13800000005"), "secret5");

        // Waits both for the new user on the server and for the login tab to be selected, which
        // the screen does after a successful registration.
        waitFor(() -> server.findUser("13800000005") != null && activity.findViewById(R.id.tvTabLogin).isSelected());
        assertEquals(MD5Utils.MD5("secret5"), server.findUser("13800000005").password);
        // The country code defaults to +86 when none was picked.
        assertEquals("+86", server.findUser("13800000005").countryCode);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("login").isVisible());
    }

    @Test
    public void takenAccountOrWrongCodeIsRefused() {
        server.addUser("13800000006", "+86", null, MD5Utils.MD5("secret6"));
        register.etRegisterUsername.setText("13800000006");
        register.tvGetCode.performClick();
        // For a taken number the dialog shows the "mobile exists" string, and no code is
        // generated.
        waitFor(() -> activity.getString(R.string.toast_mobile_exist).equals(hud()));
        assertNull(LoginApi.smsCode("13800000006"));

        askForCode("13800000005");
        String code = LoginApi.smsCode("13800000005");
        // Changes only the sixth digit. For code 123456, the 6 becomes (6+1)%10 = 7, giving
        // 123457, and a 9 wraps to 0. The code must have at least six characters.
        register(code.substring(0, 5) + (code.charAt(5) - '0' + 1) % 10, "secret5");
        // The refusal is asserted without waiting, so it comes before any request, and the server
        // log shows no register call.
        assertEquals(activity.getString(R.string.toast_error_code), hud());
        assertTrue(server.received("/auth/register").isEmpty());
    }

    private static String hud() {
        // Returns null when no dialog has been shown or the dialog has no standard message view.
        TextView message = ShadowDialog.getLatestDialog() == null ? null
                : (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}

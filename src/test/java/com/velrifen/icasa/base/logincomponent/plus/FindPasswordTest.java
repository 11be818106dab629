/*
 * Walks the phone password reset from the login screen through to a new login: the forget-password
 * link, the choice of phone, step 1 with the texted code, and step 2 with the new password entered
 * twice. Each screen is built by hand from the intent the previous one queued, because Robolectric
 * does not start activities by itself. The server's user record confirms the stored hash before
 * the login screen, reopened from the returned intent, logs in with the new password.
 */
package com.velrifen.icasa.base.logincomponent.plus;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.freshStart;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.negotiate;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.nextStarted;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.logincomponent.view.LoginRegisterActivity;
import com.velrifen.icasa.utils.encryption.MD5Utils;
import com.velrifen.stub.cloud.CloudServer;
import com.velrifen.stub.cloud.LoginApi;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

    @Test
    public void resetPasswordThenLogInWithIt() {
        CloudServer server = freshStart();
        server.addUser("13800000004", "+86", null, MD5Utils.MD5("oldpass1"));
        LoginRegisterActivity loginScreen = Robolectric.setupActivity(LoginRegisterActivity.class);
        // After negotiate() the app holds a negotiated key and the CLOUD net type, as it would
        // when arriving from the splash.
        negotiate();

        loginScreen.findViewById(R.id.tvForgetPwd).performClick();
        FindPwdViaActivity via = Robolectric.buildActivity(FindPwdViaActivity.class, nextStarted(loginScreen)).setup().get();
        via.findViewById(R.id.layout_byphone).performClick();
        FindStep1Activity step1 = Robolectric.buildActivity(FindStep1Activity.class, nextStarted(via)).setup().get();
        step1.etRegisterUsername.setText("13800000004");
        step1.tvRegisterVerificationBtn.performClick();
        // The server has a code for the number only after the send-code request has been handled,
        // so the code is awaited before it is typed.
        waitFor(() -> LoginApi.smsCode("13800000004") != null);
        step1.etRegisterVerificationCode.setText(LoginApi.smsCode("13800000004"));
        // the code arrives with the answer; "next" goes on once the screen has it
        waitFor(() -> {
            // Clicking inside the condition retries "next" on every round until an activity is
            // queued.
            step1.tvRegisterBtn.performClick();
            return shadowOf(step1).peekNextStartedActivity() != null;
        });

        FindStep2Activity step2 = Robolectric.buildActivity(FindStep2Activity.class, nextStarted(step1)).setup().get();
        step2.etPwd1.setText("newpass1");
        step2.etPwd2.setText("newpass1");
        step2.findViewById(R.id.tvRegisterBtn).performClick();
        Intent back = nextStarted(step2);
        assertEquals(LoginRegisterActivity.class.getName(), back.getComponent().getClassName());
        // CLEAR_TASK means the login screen replaces the reset screens instead of stacking on
        // them.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The server stores the MD5 of the password, so the hash of newpass1 proves the change.
        assertEquals(MD5Utils.MD5("newpass1"), server.findUser("13800000004").password);

        // A login with the new password on the reopened screen must reach MainActivity.
        LoginRegisterActivity again = Robolectric.buildActivity(LoginRegisterActivity.class, back).setup().get();
        ((MaterialEditText) again.findViewById(R.id.etLoginUsername)).setText("13800000004");
        ((TextView) again.findViewById(R.id.etLoginPassword)).setText("newpass1");
        again.findViewById(R.id.tvLoginBtn).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }
}

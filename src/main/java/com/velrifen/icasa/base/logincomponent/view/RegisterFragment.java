/*
 * Runs account registration in two steps on one screen. Step one takes a phone number or an email,
 * asks the presenter whether it already exists and, if not, starts the countdown and requests a
 * verification code. The code returned in onSuccessCode is kept, and the second step is shown.
 * Step two compares the typed code with that stored code and, for email accounts, also needs a
 * phone number before registerString is called. registerType holds the account type, and
 * initLayout returns the form to step one whenever that type changes or registration succeeds.
 */
package com.velrifen.icasa.base.logincomponent.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrifen.icasa.Constant;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.logincomponent.contract.RegisterContract;
import com.velrifen.icasa.base.logincomponent.plus.CountrySelectorActivity;
import com.velrifen.icasa.base.logincomponent.plus.RegisterAgreementListeningActivity;
import com.velrifen.icasa.base.logincomponent.presenter.RegisterPresenter;
import com.velrifen.icasa.utils.verification.VerificationCode;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * 注册：账号(手机号或邮箱) -> 短信验证码 -> 密码
 */
public class RegisterFragment extends Fragment implements RegisterContract.View {

    /**
     * 注册/找回密码所用的账号类型
     */
    public enum REGISTER {
        MOBILE, EMAIL
    }

    @BindView(R.id.etRegisterUsername)
    MaterialEditText etRegisterUsername;
    @BindView(R.id.rlLoginRegister)
    LinearLayout rlLoginRegister;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    /**
     * Second-step block, hidden by initLayout and shown by onSuccessCode.
     */
    @BindView(R.id.llRegisterTap)
    LinearLayout llRegisterTap;
    @BindView(R.id.etRegisterVerificationCode)
    MaterialEditText etRegisterVerificationCode;
    @BindView(R.id.tvRegisterVerificationBtn)
    TextView tvRegisterVerificationBtn;
    @BindView(R.id.etRegisterPass)
    MaterialEditText etRegisterPass;
    @BindView(R.id.tvUseProtocol)
    TextView tvUseProtocol;
    @BindView(R.id.tvRegisterBtn)
    TextView tvRegisterBtn;
    /**
     * First-step block, visible until a code arrives.
     */
    @BindView(R.id.llRegisterTap0)
    LinearLayout llRegisterTap0;
    /**
     * Country code sent with the phone number in mobile mode; filled by request code 1000.
     */
    @BindView(R.id.tv_countyCode)
    TextView tvCountyCode;
    @BindView(R.id.mobileChangeEmail)
    TextView mobileChangeEmail;
    /**
     * Country code for the extra phone number that email registration needs; filled by request
     * code 1001.
     */
    @BindView(R.id.tv_countyCodeChoose)
    TextView tvCountyCodeChoose;
    /**
     * Phone number asked for only in email mode, inside layoutRegisterEmail.
     */
    @BindView(R.id.medt_phone)
    MaterialEditText medtPhone;
    @BindView(R.id.layout_register_email)
    LinearLayout layoutRegisterEmail;

    Unbinder unbinder;
    RegisterPresenter registerPresenter;
    VerificationCode verificationCode;
    /**
     * Starts as mobile, is flipped by mobileChangeEmail, and is reset to mobile after a successful
     * registration.
     */
    REGISTER registerType = REGISTER.MOBILE;

    /**
     * Holds the code from the last successful request. The empty-input check in the register
     * branch stops an empty entry from matching this empty start value.
     */
    private String code = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Must run before initLayout, which touches the bound views.
        unbinder = ButterKnife.bind(this, view);
        registerPresenter = new RegisterPresenter(this);
        // Given tvRegisterVerificationBtn; its countdown is started in onNotExist.
        verificationCode = new VerificationCode(getActivity(), tvRegisterVerificationBtn);
        initLayout();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the views are released here; the presenter and the stored code stay with the
        // fragment.
        unbinder.unbind();
    }

    @OnClick({R.id.tvGetCode, R.id.tvRegisterVerificationBtn, R.id.tvUseProtocol, R.id.tvRegisterBtn,
            R.id.tv_countyCode, R.id.mobileChangeEmail, R.id.tv_countyCodeChoose})
    public void onViewClicked(View view) {
        // Read up front for every click, although only the code and register branches use it.
        String account = etRegisterUsername.getText().toString();
        switch (view.getId()) {
            case R.id.tv_countyCode:
                // Request code 1000 fills tvCountyCode; see onActivityResult.
                startActivityForResult(new Intent(getActivity(), CountrySelectorActivity.class), 1000);
                break;
            case R.id.tv_countyCodeChoose:
                // Request code 1001 fills tvCountyCodeChoose.
                startActivityForResult(new Intent(getActivity(), CountrySelectorActivity.class), 1001);
                break;
            case R.id.mobileChangeEmail:
                // Toggling reruns initLayout, which clears the account field and returns the form
                // to step one.
                registerType = registerType == REGISTER.MOBILE ? REGISTER.EMAIL : REGISTER.MOBILE;
                initLayout();
                break;
            case R.id.tvGetCode:
            case R.id.tvRegisterVerificationBtn:
                // An empty account, or one that fails the character limit set in initLayout, sends
                // nothing and shows no message.
                if (TextUtils.isEmpty(account) || !etRegisterUsername.isCharactersCountValid()) {
                    return;
                }
                if (registerType == REGISTER.MOBILE) {
                    // Mobile checks send the phone number and country code with the email left
                    // empty; the answer comes back in onExist or onNotExist.
                    registerPresenter.existAccount(account, "", tvCountyCode.getText().toString());
                } else {
                    // Email mode checks the format locally and shows an error toast before asking
                    // the server.
                    if (!etRegisterUsername.isValid("[\\w-.]+@[\\w-]+(.[\\w_-]+)+")) {
                        Constant.toastUtils.showErrorWithStatus(R.string.toast_error_email);
                        return;
                    }
                    // Email checks send only the email, with the phone and country code left
                    // empty.
                    registerPresenter.existAccount("", account, "");
                }
                break;
            case R.id.tvUseProtocol:
                startActivity(new Intent(getActivity(), RegisterAgreementListeningActivity.class));
                break;
            case R.id.tvRegisterBtn:
                String input = etRegisterVerificationCode.getText().toString();
                String pwd = etRegisterPass.getText().toString();
                // Any missing field, or a password outside the allowed length, stops here with no
                // message.
                if (TextUtils.isEmpty(input) || TextUtils.isEmpty(pwd) || !etRegisterPass.isCharactersCountValid()) {
                    return;
                }
                // The typed code is checked against the one stored by onSuccessCode before the
                // server is asked to register.
                if (!input.equals(code)) {
                    Constant.toastUtils.showErrorWithStatus(R.string.toast_error_code);
                    return;
                }
                if (registerType == REGISTER.MOBILE) {
                    // Mobile registration sends the country code and phone number with the email
                    // left empty.
                    registerPresenter.registerString(tvCountyCode.getText().toString(), account, "", pwd);
                } else {
                    // 邮箱注册同时需要手机号
                    String phone = medtPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        return;
                    }
                    // Email accounts send the second country code and phone number along with the
                    // email.
                    registerPresenter.registerString(tvCountyCodeChoose.getText().toString(), phone, account, pwd);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selector returns null data and leaves the codes unchanged; any request code
        // other than 1001, including 1000, writes to tvCountyCode.
        if (data != null && !TextUtils.isEmpty(data.getStringExtra("code"))) {
            (requestCode == 1001 ? tvCountyCodeChoose : tvCountyCode).setText(data.getStringExtra("code"));
        }
    }

    /**
     * 按账号类型切换输入框，回到第一步
     */
    private void initLayout() {
        // Mobile mode shows the country code and hides the extra email-mode phone block; email
        // mode does the reverse.
        boolean mobile = registerType == REGISTER.MOBILE;
        tvCountyCode.setVisibility(mobile ? View.VISIBLE : View.GONE);
        layoutRegisterEmail.setVisibility(mobile ? View.GONE : View.VISIBLE);
        // Clearing the account field means a mode switch throws away what was typed.
        etRegisterUsername.setText("");
        etRegisterUsername.setHint(mobile ? R.string.phone_number : R.string.email);
        etRegisterUsername.setFloatingLabelText(getText(mobile ? R.string.phone_number : R.string.email));
        // This limit is the one isCharactersCountValid checks in onViewClicked.
        etRegisterUsername.setMaxCharacters(mobile ? 11 : 0);
        mobileChangeEmail.setText(mobile ? R.string.email_register : R.string.mobile_register);
        // Back to step one, with the second-step block hidden.
        llRegisterTap0.setVisibility(View.VISIBLE);
        llRegisterTap.setVisibility(View.GONE);
    }

    @Override
    public void onExist(String username) {
        // Shows the text the presenter supplies, and no code is requested.
        Constant.toastUtils.showErrorWithStatus(username);
    }

    @Override
    public void onNotExist() {
        // The countdown starts before the request, so it keeps running even if getCode then fails
        // through onFailCode.
        verificationCode.startTimerTask();
        // The field is read again, so any edit made while the existence check was pending is the
        // account that gets the code.
        String account = etRegisterUsername.getText().toString();
        if (registerType == REGISTER.MOBILE) {
            registerPresenter.getCode(account, "", tvCountyCode.getText().toString());
        } else {
            registerPresenter.getCode("", account, "");
        }
    }

    @Override
    public void onFail(String message) {
        Constant.toastUtils.showErrorWithStatus(message);
    }

    @Override
    public void onFailCode(String message) {
        Constant.toastUtils.showErrorWithStatus(message);
    }

    @Override
    public void onSuccessCode(String code, String smsToken) {
        // Stored for the comparison in the register branch; smsToken is not kept.
        this.code = code;
        llRegisterTap0.setVisibility(View.GONE);
        llRegisterTap.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccessRegister() {
        Constant.toastUtils.showSuccessWithStatus(R.string.register_success);
        // Resets to mobile mode and step one, then moves the host to the login tab; the cast
        // requires the host to be LoginRegisterActivity.
        registerType = REGISTER.MOBILE;
        initLayout();
        ((LoginRegisterActivity) getActivity()).showTab(false);
    }

    @Override
    public void onFailRegister(String message) {
        Constant.toastUtils.showErrorWithStatus(message);
    }

    @Override
    public void onSuccessReset() {

    }

    @Override
    public void onFailReset(String message) {

    }
}

/*
 * Runs the first step of password recovery. It takes a phone number or email, checks that an
 * account exists, requests a verification code, and moves on once the typed code matches. The
 * findVia extra picks phone or email mode in initLayout, which sets registerType and the input
 * limits. A tap on the code button calls existAccount. onExist then calls getCode, and
 * onSuccessCode stores the code and sms token that the next-button check and FindStep2Activity
 * depend on. The chosen country code arrives from CountrySelectorActivity through
 * onActivityResult.
 */
package com.velrifen.icasa.base.logincomponent.plus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.base.logincomponent.contract.RegisterContract;
import com.velrifen.icasa.base.logincomponent.presenter.RegisterPresenter;
import com.velrifen.icasa.base.logincomponent.view.RegisterFragment;
import com.velrifen.icasa.utils.verification.VerificationCode;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FindStep1Activity extends BaseActivity implements RegisterContract.View {

    @BindView(R.id.tv_countyCode)
    TextView tvCountyCode;

    @BindView(R.id.etRegisterUsername)
    MaterialEditText etRegisterUsername;
    @BindView(R.id.etRegisterVerificationCode)
    MaterialEditText etRegisterVerificationCode;
    @BindView(R.id.tvRegisterVerificationBtn)
    TextView tvRegisterVerificationBtn;
    @BindView(R.id.tvRegisterBtn)
    TextView tvRegisterBtn;

    /**
     * Decides whether the input goes into the mobile or the email argument of existAccount and
     * getCode. initLayout overrides this default from the extra.
     */
    public RegisterFragment.REGISTER registerType = RegisterFragment.REGISTER.MOBILE;

    /**
     * Replaced in initView by the findVia extra. initLayout calls equals on it, so the extra must
     * be present.
     */
    private String via = FindPwdViaActivity.VIA_PHONE;

    RegisterPresenter registerPresenter;

    VerificationCode verificationCode;


    /**
     * Set by onSuccessCode. While it is still empty, no non-empty typed code can equal it, so the
     * next step stays closed.
     */
    private String code = "";
    private String smsToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_step1);
        ButterKnife.bind(this);
        // initView reads the extra and sets registerType, and initData creates the presenter and
        // the code helper. The click handlers depend on both.
        initView();
        initData();
        initAction();
    }

    private void initView() {
        initTopBar(R.string.retrieve_pass_title_text);
        via = getIntent().getStringExtra("findVia");
        initLayout();
    }


    private void initData() {
        registerPresenter = new RegisterPresenter(this);
        verificationCode = new VerificationCode(this, tvRegisterVerificationBtn);
    }

    private void initAction() {
    }

    @OnClick({R.id.tvRegisterVerificationBtn, R.id.tvRegisterBtn, R.id.tv_countyCode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_countyCode:
                // The request code is not checked in onActivityResult; any returned non-empty code
                // extra updates the label.
                startActivityForResult(new Intent(FindStep1Activity.this, CountrySelectorActivity.class), 1000);
                break;
            case R.id.tvRegisterVerificationBtn:
                // Empty input, or a length outside the field's min and max character settings,
                // stops here without a message.
                if (TextUtils.isEmpty(etRegisterUsername.getText().toString())) {
                    return;
                }

                if (etRegisterUsername.isCharactersCountValid() == false) {
                    return;
                }

                // Phone mode sends the number with the country label text, such as "+44" after a
                // selection. Email mode first checks the address pattern, then sends empty strings
                // for mobile and country code.
                if (registerType == RegisterFragment.REGISTER.MOBILE) {
                    registerPresenter.existAccount(etRegisterUsername.getText().toString(), "", tvCountyCode.getText().toString());
                } else {
                    if (etRegisterUsername.isValid("[\\w-.]+@[\\w-]+(.[\\w_-]+)+") == false) {
                        toastUtils.showErrorWithStatus(R.string.toast_error_email);
                        return;
                    }

                    registerPresenter.existAccount("", etRegisterUsername.getText().toString(), "");
                }

                break;
            case R.id.tvRegisterBtn:
                if (TextUtils.isEmpty(etRegisterVerificationCode.getText().toString())) {
                    return;
                }

                // The typed code is compared with the one the presenter returned. Only a match
                // passes sms and smsToken on to the next step.
                if (etRegisterVerificationCode.getText().toString().equals(code) == false) {
                    toastUtils.showErrorWithStatus(R.string.toast_error_code);
                    return;
                }

                Intent intent = new Intent(FindStep1Activity.this, FindStep2Activity.class);
                intent.putExtra("smsToken", smsToken);
                intent.putExtra("sms", code);
                startActivity(intent);
                // Finishing removes this step from the back stack, so going back from step two
                // returns to the method choice.
                finish();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the selector closes without setting a result, for example on back, data is null and
        // the label keeps its text.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getStringExtra("code"))) {
                tvCountyCode.setText(data.getStringExtra("code"));
            }
        }
    }

    /**
     * Email mode hides the country code, sets max 0 and min 4 characters, and sets registerType to
     * EMAIL. Phone mode shows the country code and sets max 11. If via matches neither constant,
     * nothing changes and registerType stays MOBILE.
     */
    private void initLayout() {
        if (via.equals(FindPwdViaActivity.VIA_EMAIL)) {
            tvCountyCode.setVisibility(View.GONE);
            etRegisterUsername.setHint(R.string.email);
            etRegisterUsername.setMaxCharacters(0);
            etRegisterUsername.setMinCharacters(4);
            etRegisterUsername.setFloatingLabelText(getText(R.string.email));
            registerType = RegisterFragment.REGISTER.EMAIL;
        } else if (via.equals(FindPwdViaActivity.VIA_PHONE)) {
            tvCountyCode.setVisibility(View.VISIBLE);
            etRegisterUsername.setHint(R.string.phone);
            etRegisterUsername.setFloatingLabelText(getText(R.string.phone));
            etRegisterUsername.setMaxCharacters(11);
            registerType = RegisterFragment.REGISTER.MOBILE;
        }
    }

    /**
     * Only an existing account can be recovered, so this callback is what triggers the code
     * request.
     */
    @Override
    public void onExist(String username) {
        //存在
        getCode();
    }

    @Override
    public void onNotExist() {
        //不存在
        toastUtils.showErrorWithStatus(R.string.not_exist);
    }

    @Override
    public void onFail(String message) {
        //提示
        toastUtils.showErrorWithStatus(message);
    }

    /**
     * Left empty, so a failed code request shows nothing on this screen.
     */
    @Override
    public void onFailCode(String message) {

    }

    /**
     * Kept for the match check and for the extras passed to FindStep2Activity.
     */
    @Override
    public void onSuccessCode(String code, String smsToken) {
        this.code = code;
        this.smsToken = smsToken;
    }

    /**
     * Registration and reset callbacks are not used here; this screen only looks up accounts and
     * requests codes.
     */
    @Override
    public void onSuccessRegister() {

    }

    @Override
    public void onFailRegister(String message) {

    }

    @Override
    public void onSuccessReset() {

    }

    @Override
    public void onFailReset(String message) {

    }

    /**
     * startTimerTask runs before the request is sent. The input is read from the field again at
     * this point, not taken from the earlier lookup.
     */
    private void getCode() {
        verificationCode.startTimerTask();
        if (registerType == RegisterFragment.REGISTER.MOBILE) {
            registerPresenter.getCode(etRegisterUsername.getText().toString(), "",tvCountyCode.getText().toString());
        } else {
            registerPresenter.getCode("", etRegisterUsername.getText().toString(),"");
        }
    }
}

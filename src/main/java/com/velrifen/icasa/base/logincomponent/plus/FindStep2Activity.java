/*
 * Runs the second step of password recovery. The user types a new password twice, and its MD5 is
 * sent with the sms code and token carried over from FindStep1Activity. On onSuccessReset the
 * screen restarts LoginRegisterActivity as a fresh task; on onFailReset it shows the message. The
 * other RegisterContract callbacks are not used here.
 */
package com.velrifen.icasa.base.logincomponent.plus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.base.logincomponent.contract.RegisterContract;
import com.velrifen.icasa.base.logincomponent.presenter.RegisterPresenter;
import com.velrifen.icasa.base.logincomponent.view.LoginRegisterActivity;
import com.velrifen.icasa.utils.encryption.Md5Encrypt;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FindStep2Activity extends BaseActivity implements RegisterContract.View {

    @BindView(R.id.etPwd1)
    MaterialEditText etPwd1;
    @BindView(R.id.etPwd2)
    MaterialEditText etPwd2;

    RegisterPresenter registerPresenter;

    /**
     * Filled from the smsToken and sms extras set by FindStep1Activity. An absent extra leaves the
     * field null.
     */
    private String smsToken = "";
    private String sms = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_step2);
        ButterKnife.bind(this);
        initView();
        initData();
        initAction();
    }

    private void initView() {
        initTopBar(R.string.retrieve_pass_title_text);
        Intent intent = getIntent();
        smsToken = intent.getStringExtra("smsToken");
        sms = intent.getStringExtra("sms");
    }

    private void initData() {
        registerPresenter = new RegisterPresenter(this);
    }

    private void initAction() {
    }

    @OnClick(R.id.tvRegisterBtn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRegisterBtn:

                // Empty fields, or lengths outside the fields' character limits, stop here without
                // a message. Only a mismatch between the two entries shows one.
                if (TextUtils.isEmpty(etPwd1.getText().toString()) || TextUtils.isEmpty(etPwd2.getText().toString())) {
                    return;
                }

                if (!etPwd1.isCharactersCountValid() || !etPwd2.isCharactersCountValid()) {
                    return;
                }

                if (!etPwd1.getText().toString().equals(etPwd2.getText().toString())) {
                    toastUtils.showErrorWithStatus(R.string.reset_pwd);
                    return;
                }

                // The password is hashed before it reaches the presenter, and both entries are
                // known to be equal at this point.
                registerPresenter.resetPwd(sms, smsToken, Md5Encrypt.stringMD5(etPwd1.getText().toString()));
                break;
        }
    }

    /**
     * The lookup, code and register callbacks stay empty because this screen only resets.
     */
    @Override
    public void onExist(String username) {

    }

    @Override
    public void onNotExist() {

    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void onFailCode(String message) {
    }

    @Override
    public void onSuccessCode(String code, String smsToken) {

    }

    @Override
    public void onSuccessRegister() {

    }

    @Override
    public void onFailRegister(String message) {

    }

    @Override
    public void onSuccessReset() {
        Intent intent = new Intent(FindStep2Activity.this, LoginRegisterActivity.class);
        // NEW_TASK together with CLEAR_TASK discards every activity in the task, including the
        // recovery screens, so pressing back from login does not return to them.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onFailReset(String message) {
        toastUtils.showErrorWithStatus(message);
    }
}

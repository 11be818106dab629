/*
 * Login screen fragment shown inside LoginRegisterActivity, where the user signs in by phone or
 * email against the cloud or, when offline, against a gateway found on the local network. Pressing
 * login shows progress and asks the presenter whether the internet is reachable. online then
 * either logs in directly, or opens a gateway picker and starts a network scan whose results fill
 * the picker. Choosing a gateway switches Constant.netType to LOC and retries the login there. On
 * success, credentials and tokens are saved through SPAuth and MainActivity replaces the login
 * screen.
 */
package com.velrifen.icasa.base.logincomponent.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velrifen.icasa.Constant;
import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.base.logincomponent.contract.LoginContract;
import com.velrifen.icasa.base.logincomponent.plus.CountrySelectorActivity;
import com.velrifen.icasa.base.logincomponent.plus.FindPwdViaActivity;
import com.velrifen.icasa.base.logincomponent.presenter.LoginPresenter;
import com.velrifen.icasa.model.GatewayInfo;
import com.velrifen.icasa.model.User;
import com.velrifen.icasa.model.local.LocalUserResult;
import com.velrifen.icasa.networkmanager.hostscan.HostCallback;
import com.velrifen.icasa.networkmanager.hostscan.HostScanTask;
import com.velrifen.icasa.popwindow.HostSelectPopUpWindow;
import com.velrifen.icasa.utils.Loger;
import com.velrifen.icasa.utils.StringUtil;
import com.velrifen.icasa.utils.net.NetType;
import com.velrifen.icasa.utils.net.NetUtil;
import com.velrifen.icasa.utils.sp.SPAuth;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginFragment extends Fragment implements LoginContract.View {


    @BindView(R.id.etLoginUsername)
    MaterialEditText etLoginUsername;
    @BindView(R.id.etLoginPassword)
    MaterialEditText etLoginPassword;
    @BindView(R.id.tvForgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.tvLoginBtn)
    TextView tvLoginBtn;
    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;
    @BindView(R.id.tvLoginMethod)
    TextView tvLoginMethod;

    Unbinder unbinder;
    LoginPresenter loginPresenter;
    /**
     * Host activity, set in initData. Its layoutContent anchors the gateway popup, and it is
     * finished after a successful login.
     */
    LoginRegisterActivity loginActivity;
    //扫描网关
    HostScanTask hostScanTask;
    HostSelectPopUpWindow hostSelectPopUpWindow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, null);
        unbinder = ButterKnife.bind(this, view);
        loginPresenter = new LoginPresenter(this);
        initData();
        return view;
    }

    private void initData() {
        // The cast throws ClassCastException if this fragment is attached to any other activity.
        loginActivity = (LoginRegisterActivity) getActivity();
        String account = SPAuth.readLoginName();
        etLoginUsername.setText(account);
        String pwd = SPAuth.readLoginPwd();
        etLoginPassword.setText(pwd);

        // The saved account picks the input mode. One containing "@" switches to email entry with
        // the country code hidden, and any other non-empty account switches to phone entry with it
        // shown. An empty account leaves the layout as inflated.
        if (!StringUtil.isEmpty(account)) {
            if (account.contains("@")) {
                tvLoginMethod.setText(StringUtil.getString(R.string.mobile_login));
                etLoginUsername.setHint(R.string.email);
                etLoginUsername.setFloatingLabelText(StringUtil.getString(R.string.email));
                tvCountryCode.setVisibility(View.GONE);
            } else {
                tvLoginMethod.setText(StringUtil.getString(R.string.email_login));
                etLoginUsername.setHint(R.string.phone_number);
                etLoginUsername.setFloatingLabelText(StringUtil.getString(R.string.phone_number));
                tvCountryCode.setVisibility(View.VISIBLE);
            }
        }
        String countryCode = SPAuth.readCountryCode();
        if(!StringUtil.isEmpty(countryCode)){
            tvCountryCode.setText(countryCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields set up in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.tvForgetPwd, R.id.tvLoginBtn, R.id.tvCountryCode, R.id.tvLoginMethod})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvForgetPwd:
                Intent intent = new Intent(getActivity(), FindPwdViaActivity.class);
                startActivity(intent);
                break;
            case R.id.tvLoginBtn:
                // Login starts only with a non-empty account and a password whose length passes
                // the field's own character-count limits; otherwise the click does nothing.
                if (!TextUtils.isEmpty(etLoginUsername.getText().toString()) && etLoginPassword.isCharactersCountValid()) {
                    Constant.toastUtils.showProgress("");
                    loginPresenter.isOnline();
                }
                break;
            case R.id.tvCountryCode:
                startActivityForResult(new Intent(loginActivity, CountrySelectorActivity.class), 1000);
                break;
            case R.id.tvLoginMethod:
                // tvCountryCode visibility doubles as the mode flag: visible means phone mode, so
                // this toggles to email, and the reverse. Both inputs are cleared because their
                // old text belongs to the other mode.
                if (tvCountryCode.getVisibility() == View.VISIBLE) {
                    tvLoginMethod.setText(StringUtil.getString(R.string.mobile_login));
                    etLoginUsername.setHint(R.string.email);
                    etLoginUsername.setFloatingLabelText(StringUtil.getString(R.string.email));
                    tvCountryCode.setVisibility(View.GONE);
                } else {
                    tvLoginMethod.setText(StringUtil.getString(R.string.email_login));
                    etLoginUsername.setHint(R.string.phone_number);
                    etLoginUsername.setFloatingLabelText(StringUtil.getString(R.string.phone_number));
                    tvCountryCode.setVisibility(View.VISIBLE);
                }
                etLoginUsername.setText("");
                etLoginPassword.setText("");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any result carrying a non-empty code extra updates
        // the displayed country code.
        if (data != null && !TextUtils.isEmpty(data.getStringExtra("code"))) {
            tvCountryCode.setText(data.getStringExtra("code"));
        }
    }

    @Override
    public void onSuccessCloud(User user) {
        Constant.toastUtils.dismiss();
        // Session data goes to static fields in Constant and AuthServer for the running app, and
        // to SPAuth for later starts. The country code is saved whichever mode was used.
        Constant.LOGIN_USER = user;
        AuthServer.USERID = user.getUser().getId();
        AuthServer.TOKEN = user.getToken();
        SPAuth.saveCountryCode(tvCountryCode.getText().toString());
        SPAuth.saveLoginName(etLoginUsername.getText().toString());
        SPAuth.saveLoginPwd(etLoginPassword.getText().toString());
        SPAuth.saveSoftKernelToken(AuthServer.TOKEN);
        SPAuth.saveSoftKernelAEEES(AuthServer.HEX_AES);
        SPAuth.saveHardKernelUserId(user.getUser().getId());
        SPAuth.saveNegoToken(AuthServer.NEGOTIATE_TOKEN);
        SPAuth.saveUser(new Gson().toJson(user));
        startActivity(new Intent(getActivity(), MainActivity.class));
        // Finishing the host activity removes the login screen once MainActivity has been started.
        loginActivity.finish();
    }

    @Override
    public void onSuccessLoc(LocalUserResult user) {
        // The local path saves the user info and credentials, but none of the AuthServer tokens
        // that the cloud path stores.
        Constant.LOGIN_USER = user.getUserInfo();
        SPAuth.saveCountryCode(tvCountryCode.getText().toString());
        SPAuth.saveLoginName(etLoginUsername.getText().toString());
        SPAuth.saveLoginPwd(etLoginPassword.getText().toString());
        SPAuth.saveUser(new Gson().toJson(user.getUserInfo()));
        startActivity(new Intent(getActivity(), MainActivity.class));
        loginActivity.finish();
    }

    @Override
    public void onFail(String error) {
        Constant.toastUtils.dismiss();
        // Dropping back from LOC to CONN lets the next offline attempt scan for gateways again,
        // since initLoc acts only in CONN.
        if (Constant.netType == NetType.LOC) {
            Constant.netType = NetType.CONN;
        }
        Toast.makeText(getActivity(), error, Toast.LENGTH_LONG).show();
    }

    @Override
    public void online(boolean isOnline) {
        // Called from the presenter's ping thread. When the internet is reachable, the country
        // code is sent only in phone mode. When it is not, progress is dismissed and the local
        // gateway route is tried.
        if (isOnline) {
            String code = null;
            if (tvCountryCode.getVisibility() == View.VISIBLE) {
                code = tvCountryCode.getText().toString();
            }
            loginPresenter.login(etLoginUsername.getText().toString(), etLoginPassword.getText().toString(), code);
        } else {
            Constant.toastUtils.dismiss();
            initLoc();
        }
    }

    /**
     * 本地登陆
     */
    private void initLoc() {
        // In any mode other than CONN nothing happens, so the offline attempt ends with only the
        // progress dismissed.
        if (Constant.netType == NetType.CONN) {
            popUpGatewaySelectWindow();
            getGateWayInfoStartUDP();
        }
    }

    /**
     * 弹出网关列表
     */
    private void popUpGatewaySelectWindow() {
        hostSelectPopUpWindow = new HostSelectPopUpWindow(loginActivity, new HostSelectPopUpWindow.ClickResultListener() {
            @Override
            public void result(GatewayInfo info) {
                // A null selection gives up the local route and just dismisses progress.
                if (info == null) {
                    Constant.toastUtils.dismiss();
                    return;
                }
                // The chosen gateway's IP becomes the local endpoint, and netType switches to LOC
                // before login so the presenter builds the local request.
                NetUtil.LOCAL_CONNECTION_IP = info.getIp();
                Constant.netType = NetType.LOC;
                String code = null;
                if (tvCountryCode.getVisibility() == View.VISIBLE) {
                    code = tvCountryCode.getText().toString();
                }
                loginPresenter.login(etLoginUsername.getText().toString(), etLoginPassword.getText().toString(), code);
            }
        });
        // Posting runs showAtLocation on the UI thread, which matters because this path starts
        // from the ping thread.
        loginActivity.layoutContent.post(new Runnable() {
            @Override
            public void run() {
                hostSelectPopUpWindow.showAtLocation(loginActivity.layoutContent, Gravity.CENTER, 0, 0);

            }
        });
    }

    /**
     * 扫描网关
     */
    private void getGateWayInfoStartUDP() {
        // An AsyncTask executes only once, and each case falls through into the next. A running
        // scan is cancelled and replaced with a fresh task, a finished one is replaced, and a
        // pending one is executed directly.
        if (hostScanTask == null) {
            hostScanTask = new HostScanTask();
        }
        switch (hostScanTask.getStatus()) {
            case RUNNING:
                hostScanTask.cancel(true);
            case FINISHED:
                hostScanTask = new HostScanTask();
            case PENDING:
                hostScanTask.execute(new HostCallback() {
                    @Override
                    public void onHostCallback(GatewayInfo info) {
                        // Single hosts are only logged. The popup is filled once, from the static
                        // HostScanTask.gatewayInfos list, when the scan finishes.
                        Loger.e("gl", "onHostCallback==" + info.toString());
                    }

                    @Override
                    public void onFinishCallback() {
                        Loger.e("gl", "扫描结束");
                        // The popup update runs on the UI thread, and is skipped if no popup has
                        // been created.
                        loginActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (hostSelectPopUpWindow != null)
                                    hostSelectPopUpWindow.setData(HostScanTask.gatewayInfos);
                            }
                        });
                    }
                });
                break;
        }
    }
}

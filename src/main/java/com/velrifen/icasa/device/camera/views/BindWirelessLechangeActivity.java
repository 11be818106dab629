/*
 * Puts a camera on a Wi-Fi network in steps shown on one screen. It reads the SSID from WifiAdmin,
 * takes a password, and looks up the network's encryption type. It then hands those three values
 * and the intent's device id to LeChangeInstance.configWifiStart and runs a 60-second countdown.
 * The status field is set only through changeView, which shows one panel and sets up the single
 * confirm button; onConfirm reads status to decide what a press does. onDestroy stops the
 * configuration and cancels any running countdown.
 */
package com.velrifen.icasa.device.camera.views;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.device.camera.utils.LeChangeInstance;
import com.velrifen.icasa.utils.ToastHelper;
import com.velrifen.icasa.utils.WifiAdmin;
import com.example.colorarcprogressbarlibrary.main.ColorArcProgressBar;

/**
 * Drives camera network setup as a small state machine: Wi-Fi config, then pair-prepare, then the
 * pair countdown, then success, which finishes with RESULT_OK. FAILED leads back to Wi-Fi config
 * through the retry button.
 */
public class BindWirelessLechangeActivity extends BaseActivity {

    @BindView(R.id.tv_connect1)
    TextView tvConnect1;

    /**
     * tvConnect2 and tvConnect3 show colorSel in every state except Wi-Fi config, where
     * initWifiConfig sets them back to colorNormal; tvConnect1 is never recolored here.
     */
    @BindView(R.id.tv_connect2)
    TextView tvConnect2;

    @BindView(R.id.tv_connect3)
    TextView tvConnect3;

    @BindView(R.id.ll_wifi_config)
    LinearLayout llWifiConfig;

    @BindView(R.id.tv_ssid)
    TextView tvSsid;

    @BindView(R.id.et_pwd)
    EditText etPwd;

    @BindView(R.id.ll_wireless_pair_prepare)
    LinearLayout llWirelessPairPrepare;

    @BindView(R.id.ll_wireless_pair)
    LinearLayout llWirelessPair;

    @BindView(R.id.color_progressbar)
    ColorArcProgressBar colorArcProgressBar;

    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    @BindView(R.id.ll_failed)
    LinearLayout llFailed;

    @BindView(R.id.ll_success)
    LinearLayout llSuccess;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * changeView and onConfirm both switch on these values.
     */
    private static final int STATUS_WIFI_CONFIG = 0;
    private static final int STATUS_WIRELESS_PAIR_PREPARE = 1;
    private static final int STATUS_WIRELESS_PAIR =  2;
    private static final int STATUS_SUCCESS = 3;
    private static final int STATUS_FAILED = 4;

    /**
     * Source of the SSID on each entry into Wi-Fi config and of the encryption type checked by
     * onWifiConfig.
     */
    private WifiAdmin wifiAdmin;

    /**
     * Current state, written only by changeView; onConfirm routes button presses by it.
     */
    private int status;
    /**
     * ssid is re-read every time Wi-Fi config is shown; ssidPwd and capabilities are set by
     * onWifiConfig and later read by onWirelessPairPrepare.
     */
    private String ssid;
    private String ssidPwd;
    private String capabilities;

    private int colorNormal;
    private int colorSel;

    private String strConfirm;
    private String strRetry;
    private String strNextStep;

    /**
     * Seconds left on screen, starting at 60 and lowered by one on each tick.
     */
    private int timeCount;
    /**
     * Null until the first pair step, which is why onDestroy checks it before cancelling.
     */
    private CountDownTimer timer;

    // lechange device id
    private String  deviceId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initAction();
    }

    private void initAction(){

        // May be null if the caller left out the extra; it is passed on unchanged to
        // configWifiStart.
        deviceId = getIntent().getStringExtra("deviceId");

        wifiAdmin = new WifiAdmin(this);

        // 获取字符串
        strConfirm = getString(R.string.ok);
        strRetry = getString(R.string.retry);
        strNextStep = getString(R.string.next_step);

        // 设置状态颜色
        colorNormal = Color.parseColor("#a2a2a2");
        colorSel = Color.parseColor("#389be3");

        // Runs after the strings and colors are assigned, because initWifiConfig uses strNextStep
        // and colorNormal.
        changeView(STATUS_WIFI_CONFIG);

        initTopBar(R.string.camera_network);
    }

    private void changeView(int status){

        this.status = status;

        // Every panel is hidden first, so after the switch only the chosen state's panel is
        // visible; a status outside 0 to 4 leaves all of them hidden.
        llWifiConfig.setVisibility(View.GONE);
        llWirelessPairPrepare.setVisibility(View.GONE);
        llWirelessPair.setVisibility(View.GONE);
        llSuccess.setVisibility(View.GONE);
        llFailed.setVisibility(View.GONE);

        // 初始默认为可见按钮
        tvConfirm.setVisibility(View.VISIBLE);

        // 连接一直处于选中状态
        tvConnect2.setTextColor(colorSel);
        tvConnect3.setTextColor(colorSel);

        switch (status){

            case STATUS_WIFI_CONFIG:
                initWifiConfig();
            break;

            case STATUS_WIRELESS_PAIR_PREPARE:
                initWirelessPairPrepare();
            break;

            case STATUS_WIRELESS_PAIR:
                initWirelessPair();
            break;

            case STATUS_SUCCESS:
                initSuccess();
            break;

            case STATUS_FAILED:
                initFailed();
            break;
        }
    }

    private void initWifiConfig(){

        // Re-reading the SSID here means a retry from FAILED picks up the network current at that
        // moment; an empty SSID makes onWifiConfig refuse to continue.
        ssid = wifiAdmin.getRealWifiSSID();

        llWifiConfig.setVisibility(View.VISIBLE);
        tvSsid.setText(ssid);
        tvConfirm.setText(strNextStep);

        tvConnect2.setTextColor(colorNormal);
        tvConnect3.setTextColor(colorNormal);
    }

    private void initWirelessPairPrepare(){
        llWirelessPairPrepare.setVisibility(View.VISIBLE);
        tvConfirm.setText(strNextStep);
    }

    private void initWirelessPair(){
        llWirelessPair.setVisibility(View.VISIBLE);
        tvConfirm.setVisibility(View.GONE);

        // The 60 here matches the 60000 ms length at a 1000 ms interval, so the count reaches zero
        // after 60 ticks. For example, after 15 ticks the screen reads 45S.
        timeCount = 60;
        tvCountDown.setText(String.valueOf(timeCount) + "S");
        // The progress bar takes its value as a string, the same number as the text label.
        colorArcProgressBar.setCurrentValues(String.valueOf(timeCount));

        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {

                timeCount--;
                tvCountDown.setText(String.valueOf(timeCount) + "S");
                colorArcProgressBar.setCurrentValues(String.valueOf(timeCount));

                // At zero the timer ends through onFinish.
                if(0 == timeCount){
                    onFinish();
                }
            }

            @Override
            public void onFinish() {
                // cancel stops any further ticks, so reaching zero in onTick moves to success only
                // once.
                cancel();
                // When the countdown ends, the screen always moves to success; it has no path from
                // here to FAILED.
                changeView(STATUS_SUCCESS);
            }
        };

        timer.start();
    }

    private void initSuccess(){
        llSuccess.setVisibility(View.VISIBLE);
        tvConfirm.setText(strConfirm);
    }

    private void initFailed(){
        llFailed.setVisibility(View.VISIBLE);
        tvConfirm.setText(strRetry);
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm(){

        // STATUS_WIRELESS_PAIR has no case because initWirelessPair hides the button for that
        // state.
        switch (status){
            case STATUS_WIFI_CONFIG:
                onWifiConfig();
                break;

            case STATUS_WIRELESS_PAIR_PREPARE:
                onWirelessPairPrepare();
                break;

            case STATUS_SUCCESS:
                onSuccess();
                break;

            case STATUS_FAILED:
                onFailed();
                break;
        }
    }

    private void onWifiConfig(){

        // 检查是否已输入密码
        ssidPwd = etPwd.getText().toString();
        // isEmpty checks only length, so a password made of spaces passes. An empty SSID also
        // shows the password toast.
        if(TextUtils.isEmpty(ssid) ||
                TextUtils.isEmpty(ssidPwd)){

            ToastHelper.showShortMsg(R.string.toast_input_pwd);
            return;
        }

        // 获取网络加密类型
        capabilities = wifiAdmin.getEncType(ssid);
        // A null or empty encryption type leads to FAILED, whose retry returns to Wi-Fi config.
        if(TextUtils.isEmpty(capabilities)){

            ToastHelper.showShortMsg(R.string.wireless_capabilities_failed);
            changeView(STATUS_FAILED);
        }else{

            // 结束配网，进入无线对码
            changeView(STATUS_WIRELESS_PAIR_PREPARE);
        }
    }

    private void onWirelessPairPrepare(){

        // Uses the ssid, password and capabilities stored by onWifiConfig. The camera is given
        // the pair countdown to join before the result can be confirmed.
        LeChangeInstance.getInstance().configWifiStart(deviceId, ssid, ssidPwd, capabilities, null);

        changeView(STATUS_WIRELESS_PAIR);
    }

    private void onSuccess(){
        // Only the result code is set, with no data intent; the caller learns only that the steps
        // finished.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void onFailed(){
        changeView(STATUS_WIFI_CONFIG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wirless_lechange;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // configWifiStop runs even if configWifiStart was never called, for example when the user
        // leaves during Wi-Fi config.
        LeChangeInstance.getInstance().configWifiStop();
        if(null != timer)
            timer.cancel();
    }
}

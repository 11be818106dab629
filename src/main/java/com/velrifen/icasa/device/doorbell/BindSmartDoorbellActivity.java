/*
 * Runs a four-step flow driven by ICVSS messages: onCreate logs in as the family admin, the user
 * confirms the Wi-Fi to get a QR code, the doorbell's join request is accepted automatically, and
 * the join result ends the screen. Every message passes through onMeaasgeResponse and moves to the
 * UI thread before onMessage updates the tip or acts on it. The SDK is closed in onDestroy however
 * the screen ends.
 */
package com.velrifen.icasa.device.doorbell;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivaro.icvss.api.ICVSSInstanceCreator;
import com.brivaro.icvss.api.ICVSSListener;
import com.brivaro.icvss.api.ICVSSUserInstance;
import com.brivaro.icvss.core.iface.ICVSSRoleType;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.device.doorbell.constants.DoorbellConstant;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.utils.ToastHelper;
import com.velrifen.icasa.utils.WifiAdmin;

import org.json.JSONObject;

/**
 * Binds a Wi-Fi doorbell to the family admin's ICVSS account: the screen logs in, shows a QR code
 * with the Wi-Fi and the account for the doorbell's camera, accepts the doorbell's request to
 * join, names it and returns its id as "addr".
 */
public class BindSmartDoorbellActivity extends BaseActivity implements ICVSSListener {

    private TextView tvSsid;
    private EditText etPwd;
    private ImageView ivQrcode;
    private TextView tvTip;

    private WifiAdmin wifiAdmin;
    private ICVSSUserInstance icvss;
    /**
     * Read once in onCreate and used both for the login and inside the QR code, so the doorbell
     * asks the same account that is logged in.
     */
    private String account;
    private String deviceName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTopBar(R.string.doorbell_bind_title);

        tvSsid = findViewById(R.id.tv_ssid);
        etPwd = findViewById(R.id.et_pwd);
        ivQrcode = findViewById(R.id.iv_qrcode);
        tvTip = findViewById(R.id.tv_tip);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> showQrcode());

        // Opened from a notification there is no name; AddDeviceActivity always passes one.
        deviceName = getIntent().getStringExtra("deviceName");
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = "Doorbell";
        }
        wifiAdmin = new WifiAdmin(this);
        // Fills in the SSID of the current network; it is shown in a TextView, so this screen
        // offers no way to change it.
        tvSsid.setText(wifiAdmin.getRealWifiSSID());

        account = FamilyInfoManager.getInstance().getAdminMobile();
        tvTip.setText(R.string.doorbell_connecting);
        // Login starts as soon as the screen opens; its result only changes the tip text.
        icvss = ICVSSInstanceCreator.createUserInstance(ICVSSRoleType.CLIENT, this);
        icvss.brivaroLogin(this, DoorbellConstant.SERVER_HOST, account, DoorbellConstant.APP_KEY, DoorbellConstant.APP_ID);
    }

    private void showQrcode() {
        String ssid = tvSsid.getText().toString();
        String pwd = etPwd.getText().toString();
        // Both values must be non-empty, so a network with an empty password is refused as well.
        if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(pwd)) {
            ToastHelper.showShortMsg(R.string.toast_input_pwd);
            return;
        }
        // Any encryption type without "WEP" in it is sent as WPA.
        String security = wifiAdmin.getEncType(ssid).contains("WEP") ? "WEP" : "WPA";
        // the doorbell reads the Wi-Fi from the code and asks the account at its end to take it
        Bitmap qrcode = icvss.brivaroCreateQrcode(ssid, pwd, security, DoorbellConstant.QR_DEVICE_TYPE, DoorbellConstant.QR_SIZE, account);
        ivQrcode.setImageBitmap(qrcode);
        tvTip.setText(R.string.doorbell_scan_tip);
    }

    /** ICVSS messages come on its own threads. */
    @Override
    public void onMeaasgeResponse(final JSONObject message) {
        // Null messages are dropped before the hop, so onMessage always gets an object.
        if (message != null) {
            runOnUiThread(() -> onMessage(message));
        }
    }

    private void onMessage(JSONObject message) {
        // optInt returns 0 when the code is missing, so a missing code counts as a failure below.
        int code = message.optInt("code");
        switch (message.optString("method")) {
            case "login":
                // Only 4000 counts as a good login; any other code is put into the failure text.
                tvTip.setText(code == 4000 ? getString(R.string.doorbell_login_ok) : getString(R.string.doorbell_login_failed, code));
                break;
            case "on_addbdy_req":
                tvTip.setText(R.string.doorbell_binding);
                // Every join request is answered at once with its request id, without asking the
                // user.
                icvss.brivaroAckAddResponse(message.optString("reqid"), 1);
                break;
            case "on_addbdy_result":
                JSONObject added = message.optJSONObject("added_bdy");
                // Both a success code and the added_bdy object are needed; if either is missing,
                // the screen stays open and shows the failure tip.
                if (code != 4000 || added == null) {
                    tvTip.setText(getString(R.string.doorbell_bind_failed, code));
                    break;
                }
                String bid = added.optString("bid");
                // Names the doorbell with deviceName before returning; the screen does not wait
                // for this call's result.
                icvss.brivaroSetDeviceNick(bid, deviceName);
                // The caller gets the doorbell's bid under "addr", the same id UnbindDoorBell
                // later takes.
                setResult(RESULT_OK, new Intent().putExtra("addr", bid));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Disconnects and pings are ignored, so a dropped link changes nothing on screen.
     */
    @Override
    public void onDisconnect(int code) {
    }

    @Override
    public void onPingPong(int code) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_smart_doorbell;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the SDK after any exit, including back before binding.
        ICVSSInstanceCreator.close();
    }
}

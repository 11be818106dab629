/*
 * Screen that takes a device address typed by the user and hands it back to the calling screen as
 * its result; it sends nothing to a server itself. The bind button is the only path. Empty input
 * shows an error and keeps the screen open. Otherwise the trimmed address is returned with
 * RESULT_OK and the screen closes.
 */
package com.velrifen.icasa.device.wifiGateway;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivityBindWifigatewayBinding;

/**
 * Binds a Wi-Fi gateway (or ozone lamp) that is already on the home Wi-Fi: the address printed on
 * the device is returned as extra "addr".
 */
public class BindWifiGatewayActivity extends BaseActivity {
    private ActivityBindWifigatewayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_wifigateway);
        initTopBar(R.string.bind_wifi_gateway);
        binding.tvBind.setOnClickListener(v -> bind());
    }

    private void bind() {
        // Trimmed so that input made only of spaces counts as empty.
        String address = binding.etAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            toastUtils.showErrorWithStatus(R.string.device_address_cannot_null);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("addr", address));
        finish();
    }
}

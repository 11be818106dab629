/*
 * Fallback device screen launched when no activity declares the equipment's type. super.onCreate
 * runs first because it reads the equipment that initTopBar uses for the title.
 */
package com.velrifen.icasa.device.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivityDefaultDeviceBinding;

/**
 * 默认设备界面
 */
public class DefaultDeviceActivity extends BaseDeviceActivity {

    private ActivityDefaultDeviceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_default_device);
        initTopBar();
    }
}

/*
 * Shows one security-alarm device. It binds the layout to a SecurityAlarmViewModel and hands each
 * polled device result to the view model's update.
 */
package com.velrifen.icasa.device.securityalarm.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivitySecurityAlarmBinding;
import com.velrifen.icasa.device.base.BaseDeviceActivity;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.securityalarm.viewmodels.SecurityAlarmViewModel;

public class SecurityAlarmActivity extends BaseDeviceActivity {
    private SecurityAlarmViewModel viewModel;
    private ActivitySecurityAlarmBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableQuery();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_security_alarm);
        initData();
    }

    private void initData() {
        initTopBar();
        viewModel = ViewModelProviders.of(this).get(SecurityAlarmViewModel.class);
        // equipment comes from the base activity. initViewModel must run before getData so the
        // LiveData starts with the built model.
        viewModel.initViewModel(equipment);
        viewModel.getData().observe(this, data -> {
            // Each change sets the same view model again and binds at once, because the posted
            // model is the same instance.
            binding.setViewModel(SecurityAlarmActivity.this.viewModel);
            binding.executePendingBindings();
        });
        binding.setViewModel(viewModel);
    }

    @Override
    public void onQuery(DeviceQueryData.Equipment equipment) {
        viewModel.update(equipment);
    }
}

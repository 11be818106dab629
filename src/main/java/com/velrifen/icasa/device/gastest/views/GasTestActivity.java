/*
 * Shows the detector screen. It inflates the layout with data binding and prepares the view model
 * from the inherited equipment. Each device query result that arrives in onQuery is passed to the
 * view model's update.
 */
package com.velrifen.icasa.device.gastest.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivityGasTestBinding;
import com.velrifen.icasa.device.base.BaseDeviceActivity;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.gastest.viewmodels.GasTestViewModel;

public class GasTestActivity extends BaseDeviceActivity {
    private ActivityGasTestBinding binding;
    private GasTestViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableQuery();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gas_test);

        initData();
    }

    private void initData() {
        initTopBar();
        viewModel = ViewModelProviders.of(this).get(GasTestViewModel.class);
        // Must run before getData, because getData seeds the LiveData with the model built here.
        viewModel.initViewModel(equipment);
        viewModel.getData().observe(this, model -> {
            // Rebinding and then executing the pending bindings applies each posted model to the
            // layout at once, not on the next frame.
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        });

        binding.setViewModel(viewModel);
    }

    @Override
    public void onQuery(DeviceQueryData.Equipment equipment) {
        viewModel.update(equipment);
    }
}

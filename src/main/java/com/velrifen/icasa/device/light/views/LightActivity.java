/*
 * Shows the light switch screen. It inflates the layout with data binding, prepares LightViewModel
 * from the inherited equipment and rebinds on each posted model. Query results arriving in onQuery
 * are passed to update.
 */
package com.velrifen.icasa.device.light.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivityLightBinding;
import com.velrifen.icasa.device.base.BaseDeviceActivity;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.light.viewmodels.LightViewModel;

public class LightActivity extends BaseDeviceActivity {
    private LightViewModel viewModel;
    private ActivityLightBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableQuery();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_light);

        initData();
    }

    @Override
    public void onQuery(DeviceQueryData.Equipment equipment) {
        viewModel.update(equipment);
    }

    private void initData() {
        initTopBar();
        viewModel = ViewModelProviders.of(this).get(LightViewModel.class);
        // Runs before getData, so the LiveData is seeded with this equipment's model and not with
        // null.
        viewModel.initViewModel(equipment);
        binding.setViewModel(viewModel);
        viewModel.getData().observe(this, model -> {
            // Executing the pending bindings applies each posted model to the layout at once, not
            // on the next frame.
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        });
    }
}

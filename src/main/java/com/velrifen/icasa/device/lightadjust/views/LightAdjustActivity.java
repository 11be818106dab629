/*
 * Screen that shows and adjusts a single light's switch and level through data binding. onCreate
 * calls enableQuery before inflating the layout and wiring the view model, and query results reach
 * the view model through onQuery. The seek bar reports only its final position when the touch
 * ends. Every model post rebinds the view model and flushes the bindings at once.
 */
package com.velrifen.icasa.device.lightadjust.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.SeekBar;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivityAdjustLightBinding;
import com.velrifen.icasa.device.base.BaseDeviceActivity;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.lightadjust.viewmodels.LightAdjustViewModel;

public class LightAdjustActivity extends BaseDeviceActivity {
    private ActivityAdjustLightBinding binding;
    private LightAdjustViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableQuery();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_adjust_light);
        initData();
    }

    @Override
    public void onQuery(DeviceQueryData.Equipment equipment) {
        // Forwards each query result to the view model, which posts it only when the result
        // carries a state.
        viewModel.update(equipment);
    }

    private void initData() {
        initTopBar();
        viewModel = ViewModelProviders.of(this).get(LightAdjustViewModel.class);
        viewModel.initViewModel(equipment);
        binding.setViewModel(viewModel);
        binding.seekBarLight.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Sending only on release gives one control request per drag instead of one per
                // progress step.
                viewModel.onLightValueChanged(seekBar.getProgress());
            }
        });
        viewModel.getData().observe(this, lightAdjustModel -> {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        });
    }
}

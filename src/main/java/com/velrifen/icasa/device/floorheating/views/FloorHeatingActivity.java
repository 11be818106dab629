/*
 * Hosts the floor heating screen and chooses which control fragment to show from the device's
 * current state. onCreate binds the layout, points DeviceQueryManager at the equipment and sets up
 * the top bar and FloorHeatingViewModel. It then queries the device once. The answer adds a
 * WaterFloorHeatingFragment when the state is missing or the heater type is 1, and an
 * EleFloorHeatingFragment otherwise. Both fragments read the same equipment id and rely on the
 * manager being set up here first.
 */
package com.velrifen.icasa.device.floorheating.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivityFloorHeatingBinding;
import com.velrifen.icasa.device.base.BaseDeviceActivity;
import com.velrifen.icasa.device.constants.DeviceQueryManager;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.floorheating.navigations.FloorHeatingNavigation;
import com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingViewModel;

public class FloorHeatingActivity extends BaseDeviceActivity implements FloorHeatingNavigation {
    private FloorHeatingViewModel viewModel;
    private ActivityFloorHeatingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_floor_heating);
        // The equipment field is inherited from BaseDeviceActivity and must already be set by its
        // onCreate.
        DeviceQueryManager.getInstance().init(equipment.getHouseId(), equipment.getRoomId(), equipment.getId());
        initData();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after finish so the exit animation replaces the default one.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    public void clickLeft() {
        onBackPressed();
    }

    private void initData() {
        initTopBar();
        viewModel = ViewModelProviders.of(this).get(FloorHeatingViewModel.class);
        viewModel.init(this);
        binding.setViewModel(viewModel);

        // A result with no data or no equipment adds no fragment, which leaves the container
        // empty.
        DeviceQueryManager.getInstance().queryDevice(deviceQueryData -> {
            if (deviceQueryData != null && deviceQueryData.getEquipment() != null) {
                DeviceQueryData.State state = deviceQueryData.getEquipment().getState();
                // A device with no state falls back to the water fragment.
                if (state == null) {
                    addTargetFragment(WaterFloorHeatingFragment.newInstance(deviceQueryData.getEquipment(), equipment.getId()));
                } else if (state.getHeaterType() == 1) {
                    // heater type 1: water heating
                    addTargetFragment(WaterFloorHeatingFragment.newInstance(deviceQueryData.getEquipment(), equipment.getId()));
                } else {
                    // Any heater type other than 1 gets the electric fragment.
                    addTargetFragment(EleFloorHeatingFragment.newInstance(deviceQueryData.getEquipment(), equipment.getId()));
                }
            }

        });

    }

    private void addTargetFragment(Fragment fragment) {
        // Replace keeps at most one fragment in the container. commitAllowingStateLoss lets the
        // commit go through even if the query answers after the activity has saved its state.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_floor_heating, fragment).commitAllowingStateLoss();

    }
}

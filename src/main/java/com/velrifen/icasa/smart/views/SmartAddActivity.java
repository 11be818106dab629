/*
 * Lists devices to pick while building a smart entry, and reuses one screen for several modes. The
 * mode is held by the shared SmartStateManager add-UI state as a pair of state and device values.
 * That pair decides the title, which rows are shown and how a device tap is routed. A tap either
 * appends a condition or result record to the shared smart data and returns to the create flow, or
 * opens a type-specific screen with the device name. The room filter dialog hands the chosen room
 * id to the view model.
 */
package com.velrifen.icasa.smart.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;

import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivitySmartAddBinding;
import com.velrifen.icasa.smart.adapters.SmartAddAdapter;
import com.velrifen.icasa.smart.constant.SmartDevice;
import com.velrifen.icasa.smart.constant.SmartDeviceManager;
import com.velrifen.icasa.smart.constant.SmartListManager;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartConditionValueData;
import com.velrifen.icasa.smart.dialogs.RoomSelectDialog;
import com.velrifen.icasa.smart.navigations.SmartAddNavigation;
import com.velrifen.icasa.smart.viewmodels.SmartAddViewModel;
import com.velrifen.icasa.utils.ActivityCustomManager;

public class SmartAddActivity extends BaseActivity implements SmartAddNavigation {
    private ActivitySmartAddBinding binding;
    private int state;
    private int device;
    private SmartAddViewModel viewModel;
    private SmartAddAdapter addAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_add);
        initData();
    }

    private void initData() {
        // state and device are read before anything else, because the title, row visibility and
        // onDeviceClick routing all depend on them.
        state = SmartStateManager.getInstance().getAddUiState().getState();
        device = SmartStateManager.getInstance().getAddUiState().getDevice();
        // With state 0 the title is add_smart. For any other state, device 0 gives "just" and any
        // other device value gives "execute".
        if (state == 0)
            initTopBar(R.string.add_smart);
        else if (device == 0)
            initTopBar(R.string.just);
        else
            initTopBar(R.string.execute);
        viewModel = ViewModelProviders.of(this).get(SmartAddViewModel.class);
        viewModel.initViewModel();
        // The adapter keeps the list object currently in the LiveData, and the observer only calls
        // notifyDataSetChanged. View model updates are therefore seen only if they change that
        // same list instance.
        addAdapter = new SmartAddAdapter(viewModel.getData().getValue(), this);
        binding.rvDevices.setAdapter(addAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getDrawable(R.drawable.divider_line));
        binding.rvDevices.addItemDecoration(itemDecoration);
        binding.clManualExecute.setOnClickListener(v -> onManualExecuteClick());
        binding.clTimeExecute.setOnClickListener(v -> onTimeClick());
        binding.tvFilter.setOnClickListener(v -> onFilterClick());
        binding.ivFilter.setOnClickListener(v -> onFilterClick());
        viewModel.getData().observe(this, addModels -> addAdapter.notifyDataSetChanged());
        // State 1 hides the manual-execute row. It also hides the execute header and the timer row
        // when a light, light-adjust-panel or curtain-switch condition is set. State 2 hides all
        // three.
        if (state == 1) {
            binding.clManualExecute.setVisibility(View.GONE);
            if (SmartStateManager.getInstance().isLightCondition()
                    || SmartStateManager.getInstance().isLightAdjustPanelCondition()
                    || SmartStateManager.getInstance().isCurtainSwitchCondition()) {
                binding.tvExecute.setVisibility(View.GONE);
                binding.clTimeExecute.setVisibility(View.GONE);
            }
        } else if (state == 2) {
            binding.tvExecute.setVisibility(View.GONE);
            binding.clManualExecute.setVisibility(View.GONE);
            binding.clTimeExecute.setVisibility(View.GONE);
        }
        // The manual-smart row appears only when device is 1, a manual smart entry exists, and
        // none of the manual, light, light-adjust-panel or curtain-switch conditions is set.
        if (device == 1 && !SmartStateManager.getInstance().isManualCondition()
                && SmartListManager.getInstance().isManualSmartExist()
                && !SmartStateManager.getInstance().isLightAdjustPanelCondition()
                && !SmartStateManager.getInstance().isLightCondition()
                && !SmartStateManager.getInstance().isCurtainSwitchCondition()) {
            binding.tvSmart.setVisibility(View.VISIBLE);
            binding.clManualSmart.setVisibility(View.VISIBLE);
            binding.clManualSmart.setOnClickListener(v -> onManualSmartClick());
        }
    }

    private void onManualSmartClick() {
        startActivity(new Intent(this, SmartManualListActivity.class));
    }

    private void onManualExecuteClick() {
        // Opens a fresh instance of this screen in state 2 with device 1. That instance hides the
        // execute rows.
        SmartStateManager.getInstance().setAddUiState(2, 1);
        startActivity(new Intent(this, SmartAddActivity.class));
    }

    private void onTimeClick() {
        startActivity(new Intent(this, SmartTimeActivity.class));
    }

    private void onFilterClick() {
        RoomSelectDialog dialog = RoomSelectDialog.newInstance(
                SmartDeviceManager.getInstance().getRoomIdList(),
                SmartDeviceManager.getInstance().getRoomNameList());
        // A null roomId is shown as "all" and is still passed to update.
        dialog.setNavigation(roomId -> {
            if (roomId == null) {
                binding.tvFilter.setText(R.string.txt_all);
            } else {
                binding.tvFilter.setText(SmartDeviceManager.getInstance()
                        .getRoomNameWithRoomId(roomId));
            }
            viewModel.update(roomId);
        });
        dialog.show(this);
    }

    @Override
    public void onDeviceClick(int position) {
        // In state 0 the device value is reset to 0 before routing, and later screens read it from
        // the shared state.
        if (state == 0) {
            SmartStateManager.getInstance().getAddUiState().setDevice(0);
        }
        // The same position indexes both getSmartDevices and the LiveData list, so the two must
        // stay aligned.
        SmartDevice smartDevice = viewModel.getSmartDevices().get(position);
        SmartStateManager.getInstance().setSmartDevice(smartDevice);
        String name = viewModel.getData().getValue().get(position).getDeviceName();
        // Because && binds tighter than ||, this branch takes three cases: a LightAdjustPannel in
        // state 0, a LightAdjustPannel while a light-adjust-panel condition is set, or any
        // CurtainSwitch. Each is stored as a condition. The activity stack is then unwound with
        // finishActivityTo. If MainActivity ends up on top, this screen reopens in state 2 with
        // device 1. Otherwise the create UI state is set to 1.
        if (smartDevice.getType().equals("LightAdjustPannel") && state == 0
                || smartDevice.getType().equals("LightAdjustPannel") && SmartStateManager
                .getInstance().isLightAdjustPanelCondition()
                || smartDevice.getType().equals("CurtainSwitch")) {
            addSmartConditionData(smartDevice);
            ActivityCustomManager.getAppManager().finishActivityTo(MainActivity.class, SmartCreateActivity.class);
            if (ActivityCustomManager.getAppManager().getCurrentActivity() instanceof MainActivity) {
                SmartStateManager.getInstance().setAddUiState(2, 1);
                startActivity(new Intent(this, SmartAddActivity.class));
            } else {
                SmartStateManager.getInstance().getCreateUIState().setState(1);
            }
        } else if (smartDevice.getType().equals("Curtain") && SmartStateManager.getInstance().isCurtainSwitchCondition()
                || smartDevice.getType().equals("RaySensor") || smartDevice.getType().equals("Downlight") && SmartStateManager.getInstance().isLightAdjustPanelCondition()) {
            addSmartResultData(smartDevice);
            ActivityCustomManager.getAppManager().finishActivityTo(MainActivity.class, SmartCreateActivity.class);
            SmartStateManager.getInstance().getCreateUIState().setState(1);
            if (ActivityCustomManager.getAppManager().getCurrentActivity() instanceof MainActivity) {
                startActivity(new Intent(this, SmartCreateActivity.class));
            }
        } else if (smartDevice.getType().equals("Pannel")) {
            Intent it = new Intent(this, SmartPanelActivity.class);
            it.putExtra("name", name);
            startActivity(it);
        } else if (state == 0 && smartDevice.getType().equals("RelayPannel")) {
            Intent it = new Intent(this, SmartFourActivity.class);
            it.putExtra("name", name);
            startActivity(it);
        } else if (smartDevice.getCondition() == 0 || smartDevice.getCondition() == 1) {
            Intent it = new Intent(this, SmartSwitchActivity.class);
            it.putExtra("name", name);
            startActivity(it);
        } else {
            // Types not listed in this switch lead to no navigation.
            switch (smartDevice.getType()) {
                case "Light2":
                case "Light3":
                case "RelayPannel":
                    Intent it = new Intent(this, SmartLightsActivity.class);
                    it.putExtra("name", name);
                    // lightNum is 2 only for Light2. Light3 and RelayPannel both get 3.
                    it.putExtra("lightNum", smartDevice.getType().equals("Light2") ? 2 : 3);
                    startActivity(it);
                    break;
                case "CurtainSwitch2":
                    Intent itCurtainSwitch = new Intent(this, SmartCurtainSwitchActivity.class);
                    itCurtainSwitch.putExtra("name", name);
                    startActivity(itCurtainSwitch);
                    break;
                case "LightAdjustPannel":
                case "Downlight":
                    Intent itLightAdjustPanel = new Intent(this, SmartAdjustLightPanelActivity.class);
                    itLightAdjustPanel.putExtra("name", name);
                    startActivity(itLightAdjustPanel);
                    break;
            }
        }
    }

    private void addSmartConditionData(SmartDevice smartDevice) {
        SmartStateManager.getInstance().getSmartData().getCondition().add(getSmartConditionData(smartDevice));
    }

    private void addSmartResultData(SmartDevice smartDevice) {
        SmartStateManager.getInstance().getSmartData().getResult().add(getSmartConditionData(smartDevice));
    }

    /**
     * Builds a record that copies the device's identity and room fields. Only LightAdjustPannel
     * gets a value object, preset to state "1". For other types the value is left unset.
     */
    private SmartConditionData getSmartConditionData(SmartDevice smartDevice) {
        SmartConditionData data = new SmartConditionData();
        data.setType(smartDevice.getType());
        data.setAddr(smartDevice.getDeviceAddr());
        data.setDevicename(smartDevice.getDeviceName());
        data.setRoomId(smartDevice.getRoomId());
        data.setRoomname(smartDevice.getRoomName());
        data.setHostId(smartDevice.getHostId());
        if (smartDevice.getType().equals("LightAdjustPannel")) {
            SmartConditionValueData value = new SmartConditionValueData();
            value.setState("1");
            data.setValue(value);
        }
        return data;
    }
}

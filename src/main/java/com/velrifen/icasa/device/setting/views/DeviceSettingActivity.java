/*
 * Shows the settings screen for one device and lets the user rename it, move it to another room,
 * pick a timezone or remove it. DeviceSettingViewModel holds the LiveData that the layout binds
 * to, and it reports back through the DeviceSettingNavigation callbacks this activity implements.
 * The room and timezone pickers are started for a result. Their replies are written into the view
 * model's data and the layout is rebound. On back, a name saved by a successful rename is returned
 * to the caller under "rename".
 */
package com.velrifen.icasa.device.setting.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialog;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialogEditNavigation;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialogNavigation;
import com.velrifen.icasa.databinding.ActivityDeviceSettingBinding;
import com.velrifen.icasa.device.setting.models.TimezoneModel;
import com.velrifen.icasa.device.setting.navigations.DeviceSettingNavigation;
import com.velrifen.icasa.device.setting.viewmodels.DeviceSettingViewModel;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.utils.ActivityCustomManager;
import com.velrifen.icasa.utils.ToastHelper;

public class DeviceSettingActivity extends BaseActivity implements DeviceSettingNavigation {

    /**
     * Intent extra key for the serializable FamilyInfoData.Equipment. It must be present, because
     * every click handler reads the equipment directly.
     */
    public static final String KEY_EQUIPMENT = "equipment";
    public static final String KEY_TIMEZONE = "timezone";

    private DeviceSettingViewModel viewModel;
    private ActivityDeviceSettingBinding binding;

    private FamilyInfoData.Equipment equipment;
    /**
     * Starts as the first TimezoneModel.NAME entry and is replaced by the name TimezoneActivity
     * returns. It is also sent to that activity as the current selection.
     */
    private String timezoneName;
    /**
     * Stays null until onRenameSuccess runs, and onBack sets a result only when it is non-null.
     */
    private String newName;

    /**
     * Counts taps on the software version row and drops back to 0 after every third tap.
     */
    private int clickSoftVerTime;

    public static final int RQ_ROOM_NAME = 1000;
    public static final int RQ_TIMEZONE = 2000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        equipment = (FamilyInfoData.Equipment) getIntent().getSerializableExtra(KEY_EQUIPMENT);
        // The initial timezone is not read from the equipment; the view model gets the time that
        // TimezoneModel.getTimeByName maps to this first name.
        timezoneName = TimezoneModel.NAME[0];
        // The binding must exist before initData, which sets the view model on it and attaches the
        // click listeners.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_setting);
        initData();
    }

    private void initData() {
        initTopBar(R.string.setting);
        viewModel = ViewModelProviders.of(this).get(DeviceSettingViewModel.class);
        viewModel.initViewModel(equipment, this, TimezoneModel.getTimeByName(timezoneName));
        binding.setViewModel(viewModel);
        // Each LiveData change rebinds the view model, and executePendingBindings applies the
        // update at once instead of on the next frame.
        viewModel.getData().observe(this, data -> {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        });

        binding.clDeviceName.setOnClickListener(view -> onClickDeviceName());
        binding.clRoomName.setOnClickListener(view -> onClickRoomName());
        binding.tvDelete.setOnClickListener(view -> onClickRemoveDevice());
        binding.clSoftVer.setOnClickListener(view -> showDeviceAddr());
        binding.clTimezone.setOnClickListener(view -> onClickTimezone());
    }

    private void onClickTimezone() {
        Intent intent = new Intent(this, TimezoneActivity.class);
        // The current name lets TimezoneActivity decide whether the selection changed, and the
        // host id goes to its view model.
        intent.putExtra(TimezoneActivity.KEY_TIMEZONE, timezoneName);
        intent.putExtra(TimezoneActivity.KEY_HOSTID, equipment.getHostId());
        startActivityForResult(intent, RQ_TIMEZONE);
    }

    private void showDeviceAddr() {
        clickSoftVerTime++;
        // Taps one and two do nothing. Tap three toasts the equipment type, address and host id
        // and resets the counter, so tap six shows the toast again.
        if (clickSoftVerTime >= 3) {
            String addr = "类型: " + equipment.getEquipmentType() + "\n" +
                    "地址: " + equipment.getAddress() + "\n" +
                    "主机: " + equipment.getHostId();
            ToastHelper.showLongMsg(addr);
            clickSoftVerTime = 0;
        }
    }

    private void onClickDeviceName() {
        CommonDialog commonDialog = new CommonDialog.Builder(DeviceSettingActivity.this)
                .setTitle(R.string.rename)
                .setEditContent(viewModel.getData().getValue().getDeviceName())
                .build();

        commonDialog.setNavigation(new CommonDialogEditNavigation() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight(String text) {
                // Success arrives later through onRenameSuccess, not here.
                viewModel.updateDeviceName(text);
            }
        });

        commonDialog.show(DeviceSettingActivity.this);
    }

    private void onClickRoomName() {
        // RoomSwitchActivity reads these extras with getStringExtra. The room id is turned into a
        // string with + "" so it can be compared with the listed room ids.
        startActivityForResult(new Intent(this, RoomSwitchActivity.class)
                .putExtra("houseId", equipment.getHouseId())
                .putExtra("roomId", equipment.getRoomId() + "")
                .putExtra("equipmentId", equipment.getId())
                .putExtra("equipmentType", equipment.getEquipmentType())
                .putExtra("equipmentAddr", equipment.getAddress())
                .putExtra("name", viewModel.getData().getValue().getDeviceName()), RQ_ROOM_NAME);
    }

    private void onClickRemoveDevice() {
        // Equipment of type Gateway or WifiGateway cannot be removed while FamilyInfoManager
        // reports its host as bound with a device. In that case only a message shows and no dialog
        // opens.
        if (equipment.getEquipmentType().equals("Gateway") || equipment.getEquipmentType().equals("WifiGateway")) {
            if (FamilyInfoManager.getInstance().isHostBindWithDevice(equipment.getHostId())) {
                toastUtils.showInfoWithStatus(R.string.host_no_delete);
                return;
            }
        }

        final CommonDialog commonDialog = new CommonDialog.Builder(DeviceSettingActivity.this)
                .setTitle(R.string.confirm_remove_device_again)
                .build();
        commonDialog.setNavigation(new CommonDialogNavigation() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {
                // The progress indicator stays visible until onDeleteSuccess or onDeleteFailed
                // dismisses it.
                toastUtils.showProgress(R.string.device_manage_deleting);
                viewModel.removeDevice();
            }
        });
        commonDialog.show(DeviceSettingActivity.this);
    }

    @Override
    public void onRenameSuccess(String newName) {
        this.newName = newName;
    }

    @Override
    public void onDeleteSuccess() {
        toastUtils.dismiss();
        ActivityCustomManager.getAppManager().finishActivityTo(MainActivity.class);
    }

    @Override
    public void onDeleteFailed() {
        toastUtils.dismiss();
    }

    @Override
    public void toast(String message) {
        toastUtils.showErrorWithStatus(message);
    }

    @Override
    public void onBack() {
        // Without a successful rename no result is set, so the caller receives Activity's default
        // RESULT_CANCELED.
        if (newName != null) {
            Intent intent = new Intent();
            intent.putExtra("rename", newName);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBack so the rename result is set before finishing. Returning
        // true consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//拦截返回键
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results other than RESULT_OK are ignored. Both pickers attach an intent whenever they
        // return RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == RQ_ROOM_NAME) {
                String roomName = data.getStringExtra("roomName");
                // Changing the held value in place does not notify LiveData observers, so the view
                // model is rebound by hand.
                viewModel.getData().getValue().setRoomName(roomName);
                binding.setViewModel(viewModel);
            } else if (requestCode == RQ_TIMEZONE) {
                // Keeping the returned name means the next TimezoneActivity launch receives it as
                // the current selection.
                timezoneName = data.getStringExtra(TimezoneActivity.KEY_TIMEZONE);
                viewModel.getData().getValue().setTimezone(TimezoneModel.getTimeByName(timezoneName));
                binding.setViewModel(viewModel);
            }
        }
    }
}

/*
 * Drives the device settings screen for one equipment record. initViewModel builds the display
 * model, getData exposes it as LiveData, and the rename and delete actions call the server and
 * report back through the navigation interface. Deleting a camera or doorbell first unbinds it
 * from its external service and only then deletes the record on the server; a failed unbind stops
 * there and reports failure. The one model object is changed in place and then posted again.
 */
package com.velrifen.icasa.device.setting.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;
import com.velrifen.icasa.device.camera.utils.BindDeviceCallBack;
import com.velrifen.icasa.device.camera.utils.LeChangeInstance;
import com.velrifen.icasa.device.datas.DeviceDeleteData;
import com.velrifen.icasa.device.datas.DeviceUpdateData;
import com.velrifen.icasa.device.doorbell.imageloader.UnbindDoorBell;
import com.velrifen.icasa.device.setting.models.DeviceSettingModel;
import com.velrifen.icasa.device.setting.navigations.DeviceSettingNavigation;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.utils.StringUtil;

public class DeviceSettingViewModel extends AndroidViewModel {

    private MutableLiveData<DeviceSettingModel> data;
    private DeviceSettingModel model;

    private FamilyInfoData.Equipment equipment;
    private DeviceSettingNavigation navigation;
    private UnbindDoorBell unbindDoorBell;

    public DeviceSettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must run before getData and before either action, since they all read equipment, navigation
     * and model.
     */
    public void initViewModel(FamilyInfoData.Equipment equipment, DeviceSettingNavigation navigation, String timezone) {
        this.equipment = equipment;
        this.navigation = navigation;
        this.model = DeviceSettingModel.from(equipment, timezone);
    }

    /**
     * Creates the LiveData once and seeds it with the current model. Later changes arrive through
     * postValue, which needs this method to have been called first.
     */
    public MutableLiveData<DeviceSettingModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public void updateDeviceName(String name) {
        // Null or empty names and the unchanged current name are ignored, so no request is sent
        // for them.
        if (name == null || name.length() == 0 || model.getDeviceName().equals(name)) return;
        DeviceUpdateData.Request.updateName(equipment.getHouseId(), equipment.getRoomId(), equipment.getAddress(), equipment.getEquipmentType(), equipment.getId(), name, new DeviceUpdateData.Response<DeviceUpdateData>() {
            @Override
            protected void onSuccess(String msg) {
                // The model is updated only after the server confirms, then posted again so
                // observers see the new name.
                model.setDeviceName(name);
                data.postValue(model);
                navigation.onRenameSuccess(name);
            }

            @Override
            protected void onFail(String msg) {
                navigation.toast(msg);
            }
        });
    }

    /**
     * Picks the unbind path by equipment type; every path calls removeDeviceRequest once its
     * unbind step succeeds.
     */
    public void removeDevice() {
        if (equipment.getEquipmentType().equals("Camera")) {
            removeLechangeCamera();
        } else if (equipment.getEquipmentType().equals("Doorbell")) {
            removeDoorBell();
        } else {
            removeDeviceRequest();
        }
    }

    private void removeLechangeCamera() {
        LeChangeInstance.getInstance().unBindDevice(FamilyInfoManager.getInstance().getAdminMobile(), equipment.getAddress(), new BindDeviceCallBack() {
            @Override
            public void onStatus(String s) {
            }

            @Override
            public void onSuccess() {
                removeDeviceRequest();
            }

            @Override
            public void onFailed(String msg) {
                navigation.toast(msg);
                navigation.onDeleteFailed();
            }
        });
    }

    private void removeDoorBell() {
        // The helper is kept in a field so both listener callbacks can destroy it before going on.
        unbindDoorBell = new UnbindDoorBell(BaseApplication.getContext(), new UnbindDoorBell.UnbindDoorBellListener() {

            @Override
            public void onSuccess() {
                unbindDoorBell.destroy();
                removeDeviceRequest();
            }

            @Override
            public void onFailed() {
                unbindDoorBell.destroy();
                navigation.toast(StringUtil.getString(R.string.txt_delete_failed));
                navigation.onDeleteFailed();
            }
        });
        unbindDoorBell.deleteDoorBellDevice(equipment.getAddress());
    }

    /**
     * Deletes the record on the server. Success goes to the navigation, and failure goes to it
     * too, with the server message shown as a toast.
     */
    private void removeDeviceRequest() {
        DeviceDeleteData.Request.request(equipment.getHouseId(), equipment.getRoomId(), equipment.getId(), new DeviceDeleteData.Response<DeviceDeleteData>() {
            @Override
            protected void onSuccess(String msg) {
                navigation.onDeleteSuccess();
            }

            @Override
            protected void onFail(String msg) {
                navigation.toast(msg);
                navigation.onDeleteFailed();
            }
        });
    }
}

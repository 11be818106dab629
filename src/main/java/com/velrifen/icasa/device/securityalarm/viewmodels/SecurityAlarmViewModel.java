/*
 * Keeps one SecurityAlarmModel for the device screen and publishes it through LiveData. update
 * copies polled device state into the fields whose sections are visible. onSwitch changes the
 * switch locally and sends a control request. initViewModel must run before getData, and getData
 * must run before update or onSwitch, since those two use the data field directly.
 */
package com.velrifen.icasa.device.securityalarm.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.datas.DeviceControlData;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.datas.DeviceValueData;
import com.velrifen.icasa.device.securityalarm.models.SecurityAlarmModel;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.utils.StringUtil;

public class SecurityAlarmViewModel extends AndroidViewModel {
    private SecurityAlarmModel model;
    private MutableLiveData<SecurityAlarmModel> data;
    private FamilyInfoData.Equipment equipment;

    public SecurityAlarmViewModel(@NonNull Application application) {
        super(application);
    }


    public void initViewModel(FamilyInfoData.Equipment equipment) {
        this.equipment = equipment;
        model = SecurityAlarmModel.from(equipment.getEquipmentType());
    }

    /**
     * Creates the LiveData lazily. The same model object is reused, so later changes mutate it and
     * post it again.
     */
    public MutableLiveData<SecurityAlarmModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public void update(DeviceQueryData.Equipment equipment) {
        DeviceQueryData.State state = equipment.getState();
        if (state == null) return;
        if (model.getVisibility().getSwitchVisible()) {
            boolean switchChecked;
            // For AcoustoOpticAlarm the switch reads state "1"; other types read the numeric set
            // value 1. This matches the keys that onSwitch writes.
            if (equipment.getEquipmentType().equals("AcoustoOpticAlarm")) {
                switchChecked = state.getState().equals("1");
            } else {
                switchChecked = state.getSet() == 1;
            }
            model.setSwitchChecked(switchChecked);
        }
        if (model.getVisibility().getAlarmVisible()) {
            model.setAlarmOn(state.getState().equals("1"));
        }
        if (model.getVisibility().getStatusVisible()) {
            if (equipment.getEquipmentType().equals("Gsm")) {
                if (state.getPosition().equals("1")) {
                    model.setStatusValue(StringUtil.getString(R.string.txt_open));
                } else {
                    model.setStatusValue(StringUtil.getString(R.string.txt_close));
                }
            } else {
                // An empty ray value keeps the last illumination text, such as the default "0Lx".
                if (!TextUtils.isEmpty(state.getRay())) {
                    model.setStatusValue(state.getRay() + "Lx");
                }
            }
        }
        if (model.getVisibility().getPowerVisible()) {
            // Only a positive percentage replaces the shown power, so "0" or an empty value leaves
            // "100" or the last reading.
            if (!TextUtils.isEmpty(state.getPowerPercent()) && Integer.valueOf(state.getPowerPercent()) > 0)
                model.setPowerValue(state.getPowerPercent());
        }
        // Uses postValue so update can run off the main thread; observers get the change later, on
        // the main thread.
        data.postValue(model);
    }


    public void onSwitch(boolean value) {
        if (equipment == null) return;
        model.setSwitchChecked(value);
        // This is still the LiveData field; the local named data below hides it only from its
        // declaration onward.
        data.setValue(model);
        DeviceControlData data = new DeviceControlData();
        data.init(equipment);
        DeviceValueData valueData = new DeviceValueData();
        if (equipment.getEquipmentType().equals("AcoustoOpticAlarm")) {
            valueData.setState(value ? "1" : "0");
        } else {
            valueData.setSet(value ? "1" : "0");
        }
        data.setValue(valueData);
        DeviceControlData.Request.request(data, new DeviceControlData.Response());
    }
}

/*
 * Drives the light switch screen. It keeps one LightModel, applies device query results to it and
 * turns each switch toggle into a control request. initViewModel must run first. getData must run
 * before update or any toggle, because both post to the LiveData that getData creates.
 */
package com.velrifen.icasa.device.light.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.device.datas.DeviceControlData;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.datas.DeviceValueData;
import com.velrifen.icasa.device.light.models.LightModel;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;

public class LightViewModel extends AndroidViewModel {
    /**
     * Stored so that every control request is addressed to the equipment this screen was opened
     * for.
     */
    private FamilyInfoData.Equipment equipment;
    private MutableLiveData<LightModel> data;
    private LightModel model;

    public LightViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(FamilyInfoData.Equipment equipment) {
        this.equipment = equipment;
        model = LightModel.from(equipment.getEquipmentType());
    }

    public MutableLiveData<LightModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }

        return data;
    }

    public void update(DeviceQueryData.Equipment equipment) {
        DeviceQueryData.State state = equipment.getState();
        if (state == null) return;

        // Each channel is on only when its state text is exactly "1". The selectable flag is
        // recomputed from the three new values.
        model.setLight1Checked(state.getState().equals("1"));
        model.setLight2Checked(state.getState2().equals("1"));
        model.setLight3Checked(state.getState3().equals("1"));
        model.updateLightSelectable();

        data.postValue(model);
    }

    /**
     * The caller has already set the new checked value on the model. The request goes out with a
     * fresh Response, and the model is recomputed and posted without waiting for the device.
     */
    private void controlLight(DeviceValueData data) {
        DeviceControlData deviceControlData = new DeviceControlData();
        deviceControlData.init(equipment);
        deviceControlData.setValue(data);
        DeviceControlData.Request.request(deviceControlData, new DeviceControlData.Response());

        model.updateLightSelectable();
        this.data.postValue(model);
    }

    /**
     * Each switch handler fills only its own channel's field, state, state2 or state3, with "1" or
     * "0".
     */
    public void onLight1Switch(boolean isChecked) {
        model.setLight1Checked(isChecked);
        DeviceValueData data = new DeviceValueData();
        data.setState(isChecked ? "1" : "0");
        controlLight(data);
    }

    public void onLight2Switch(boolean isChecked) {
        model.setLight2Checked(isChecked);
        DeviceValueData data = new DeviceValueData();
        data.setState2(isChecked ? "1" : "0");
        controlLight(data);
    }

    public void onLight3Switch(boolean isChecked) {
        model.setLight3Checked(isChecked);

        DeviceValueData data = new DeviceValueData();
        data.setState3(isChecked ? "1" : "0");
        controlLight(data);
    }
}

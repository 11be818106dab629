/*
 * Keeps one light model for a device screen, publishes it through LiveData, and mirrors user
 * changes to the device. initViewModel must run before getData, update or the handlers, since it
 * creates the model and stores the equipment. getData creates the LiveData that update and the
 * handlers then post to. Each user change updates the model, posts it, and sends the full switch
 * state and level in one control request.
 */
package com.velrifen.icasa.device.lightadjust.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.device.datas.DeviceControlData;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.datas.DeviceValueData;
import com.velrifen.icasa.device.lightadjust.models.LightAdjustModel;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;

public class LightAdjustViewModel extends AndroidViewModel {
    private FamilyInfoData.Equipment equipment;
    private LightAdjustModel model;
    private MutableLiveData<LightAdjustModel> data;

    public LightAdjustViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Created lazily and seeded with the current model, so a call made before initViewModel would
     * seed null.
     */
    public MutableLiveData<LightAdjustModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public void initViewModel(FamilyInfoData.Equipment equipment) {
        this.equipment = equipment;
        model = LightAdjustModel.from();
    }

    public void update(DeviceQueryData.Equipment equipment) {
        DeviceQueryData.State state = equipment.getState();
        if (state != null) {
            // State "1" means checked; any other string, such as "0", clears it. Coeff must parse
            // as an int or parseInt throws.
            model.setLightChecked(state.getState().equals("1"));
            model.setLightValue(Integer.parseInt(state.getCoeff()));
            data.postValue(model);
        }
    }

    public void onLightSwitch(boolean isChecked) {
        model.setLightChecked(isChecked);
        data.postValue(model);
        controlLight();
    }

    public void onLightValueChanged(int value) {
        model.setLightValue(value);
        data.postValue(model);
        controlLight();
    }

    private void controlLight() {
        DeviceValueData value = new DeviceValueData();
        value.setState(model.isLightChecked() ? "1" : "0");
        value.setCoeff(String.valueOf(model.getLightValue()));
        DeviceControlData data = new DeviceControlData();
        data.init(equipment);
        data.setValue(value);
        DeviceControlData.Request.request(data, new DeviceControlData.Response());
    }
}

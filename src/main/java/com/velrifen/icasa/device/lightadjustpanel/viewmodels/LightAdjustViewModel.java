/*
 * Drives the light panel: holds the current mode, publishes it through LiveData, and sends each
 * mode change to the device. setData must run first, because it stores the navigation and
 * equipment and builds the initial OFF model. getModelData then creates the LiveData that later
 * posts go to. Each select method changes the model in place and posts it before the request,
 * remembering the earlier mode so a failed request can restore it. Query results replace the model
 * whenever they carry a state.
 */
package com.velrifen.icasa.device.lightadjustpanel.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.device.datas.DeviceControlData;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.datas.DeviceValueData;
import com.velrifen.icasa.device.lightadjustpanel.annotations.LightAdjustState;
import com.velrifen.icasa.device.lightadjustpanel.models.LightAdjustModel;
import com.velrifen.icasa.device.lightadjustpanel.navigations.LightAdjustNavigation;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;

public class LightAdjustViewModel extends AndroidViewModel {
    private final static String TAG = "LightAdjustViewModel";
    private LightAdjustNavigation navigation;
    private LightAdjustModel lightAdjustModel;
    private MutableLiveData<LightAdjustModel> modelData;
    private FamilyInfoData.Equipment equipment;
    /**
     * Mode held just before the most recent mode change; only sendRequest reads it.
     */
    private int previousState;

    public LightAdjustViewModel(@NonNull Application application) {
        super(application);
    }

    public void setData(LightAdjustNavigation navigation, FamilyInfoData.Equipment equipment) {
        this.navigation = navigation;
        this.equipment = equipment;
        lightAdjustModel = LightAdjustModel.from(equipment);
    }

    public void update(DeviceQueryData.Equipment equipment) {
        if (equipment.getState() != null) {
            // Replaces the model object, so the previous Value is no longer the one that later
            // select calls edit.
            lightAdjustModel = LightAdjustModel.from(equipment);
            modelData.postValue(lightAdjustModel);
        }
    }

    public MutableLiveData<LightAdjustModel> getModelData() {
        if (modelData == null) {
            modelData = new MutableLiveData<>();
            // The first call seeds the LiveData synchronously with the model from setData; if
            // setData has not run, a null model is published.
            modelData.setValue(lightAdjustModel);
        }
        return modelData;
    }

    public void setModelData(MutableLiveData<LightAdjustModel> modelData) {
        this.modelData = modelData;
    }

    public void clickLeft() {
        if (navigation != null) {
            navigation.onClickLeft();
        }
    }

    public void selectRhythm() {
        // Choosing rhythm again returns without posting or sending, unlike the other modes, which
        // repost the unchanged model.
        if (lightAdjustModel.getValue().getState() == LightAdjustState.RHYTHM) {
            return;
        }
        // The old mode is saved before the change so that a failed request can restore it.
        previousState = lightAdjustModel.getValue().getState();
        lightAdjustModel.getValue().setState(LightAdjustState.RHYTHM);
        modelData.postValue(lightAdjustModel);
        sendRequest(LightAdjustState.RHYTHM);
    }

    public void selectDim() {
        if (lightAdjustModel.getValue().getState() == LightAdjustState.DIM) {
            // Reselecting the current mode re-publishes the same model at once without sending a
            // request.
            modelData.setValue(lightAdjustModel);
            return;
        }
        previousState = lightAdjustModel.getValue().getState();
        lightAdjustModel.getValue().setState(LightAdjustState.DIM);
        modelData.postValue(lightAdjustModel);
        sendRequest(LightAdjustState.DIM);
    }

    public void selectWarm() {
        if (lightAdjustModel.getValue().getState() == LightAdjustState.WARM) {
            modelData.setValue(lightAdjustModel);
            return;
        }
        previousState = lightAdjustModel.getValue().getState();
        lightAdjustModel.getValue().setState(LightAdjustState.WARM);
        modelData.postValue(lightAdjustModel);
        sendRequest(LightAdjustState.WARM);
    }

    public void selectMovie() {
        if (lightAdjustModel.getValue().getState() == LightAdjustState.MOVIE) {
            modelData.setValue(lightAdjustModel);
            return;
        }
        previousState = lightAdjustModel.getValue().getState();
        lightAdjustModel.getValue().setState(LightAdjustState.MOVIE);
        modelData.postValue(lightAdjustModel);
        sendRequest(LightAdjustState.MOVIE);
    }

    public void selectBright() {
        if (lightAdjustModel.getValue().getState() == LightAdjustState.BRIGHT) {
            modelData.setValue(lightAdjustModel);
            return;
        }
        previousState = lightAdjustModel.getValue().getState();
        lightAdjustModel.getValue().setState(LightAdjustState.BRIGHT);
        modelData.postValue(lightAdjustModel);
        sendRequest(LightAdjustState.BRIGHT);
    }

    public void selectOff() {
        if (lightAdjustModel.getValue().getState() == LightAdjustState.OFF) {
            modelData.setValue(lightAdjustModel);
            return;
        }
        previousState = lightAdjustModel.getValue().getState();
        lightAdjustModel.getValue().setState(LightAdjustState.OFF);
        modelData.postValue(lightAdjustModel);
        sendRequest(LightAdjustState.OFF);
    }

    public void selectDemo() {
        if (lightAdjustModel.getValue().getState() == LightAdjustState.DEMO) {
            modelData.setValue(lightAdjustModel);
            return;
        }
        previousState = lightAdjustModel.getValue().getState();
        lightAdjustModel.getValue().setState(LightAdjustState.DEMO);
        modelData.postValue(lightAdjustModel);
        sendRequest(LightAdjustState.DEMO);
    }

    private void sendRequest(@LightAdjustState int state) {
        // Reports status 1 before the request, 0 on success and 3 on failure, each with first
        // argument 0. Navigation must be set, since it is called here without a null check.
        navigation.requestStatusCallback(0, 1);
        // Copied into a final local so the callback restores the mode saved for this request, not
        // one saved by a later select call.
        final int previous = previousState;
        DeviceControlData data = new DeviceControlData();
        data.init(equipment);
        DeviceValueData value = new DeviceValueData();
        // Only the mode is sent, as its decimal number; for example, MOVIE becomes "4". No rates
        // are set on the value.
        value.setState(String.valueOf(state));
        data.setValue(value);
        DeviceControlData.Request.request(data, new DeviceControlData.Response() {
            @Override
            protected void onSuccess(String msg) {
                navigation.requestStatusCallback(0, 0);
                // Demo navigation happens only after the device accepts the change, not at the
                // moment DEMO is selected.
                if (state == LightAdjustState.DEMO) {
                    navigation.onClickDemo();
                }
            }

            @Override
            protected void onFail(String msg) {
                // Sets the model back to the state before this request, so after a failure the
                // view shows the previous mode again.
                resetState(previous);
                navigation.requestStatusCallback(0, 3);
            }
        });
    }

    /**
     * Writes back the mode and posts the model. For example, selecting WARM from OFF and then
     * failing sets the mode back to 6, which is OFF.
     */
    private void resetState(@LightAdjustState int state) {
        lightAdjustModel.getValue().setState(state);
        modelData.postValue(lightAdjustModel);
    }
}

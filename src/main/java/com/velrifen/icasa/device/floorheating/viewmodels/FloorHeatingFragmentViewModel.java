/*
 * Drives the floor-heater control screen: it builds a FloorHeatingModel from the equipment record,
 * publishes it through lazily created LiveData, and turns each user action into a device control
 * request. Each action first checks the model (power on, and a target within 5 to 35 for the step
 * buttons), changes the model locally, then sends a command code with its value; if the request
 * fails, resetState reverts the change from tmpTemp or by flipping the flag back. initViewModel
 * must run before getModelData, and getModelData before update or any action, since those read
 * modelData without creating it.
 */
package com.velrifen.icasa.device.floorheating.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.device.datas.DeviceControlData;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.datas.DeviceValueData;
import com.velrifen.icasa.device.floorheating.models.FloorHeatingModel;
import com.velrifen.icasa.device.floorheating.navigations.FloorHeatingFragmentNavigation;

public class FloorHeatingFragmentViewModel extends AndroidViewModel {
    private FloorHeatingFragmentNavigation navigation;
    private FloorHeatingModel model;
    private MutableLiveData<FloorHeatingModel> modelData;
    private DeviceQueryData.Equipment equipment;

    /**
     * Value of the setting being changed, saved just before the change so a failed request can
     * restore it; one field serves commands 2, 3 and 5, so only the most recent change can be
     * reverted. It is -1 until the first save.
     */
    private int tmpTemp = -1;

    public FloorHeatingFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(FloorHeatingFragmentNavigation navigation, DeviceQueryData.Equipment equi) {
        this.navigation = navigation;
        this.equipment = equi;
        model = FloorHeatingModel.fromDevice(equi);
    }

    /**
     * Replaces the model with a fresh one from the new equipment data; postValue delivers it
     * asynchronously and may be called from any thread.
     */
    public void update(DeviceQueryData.Equipment equi) {
        equipment = equi;
        model = FloorHeatingModel.fromDevice(equi);
        modelData.postValue(model);
    }

    /**
     * Created on the first call and seeded with the model current at that moment; later calls
     * return the same instance.
     */
    public MutableLiveData<FloorHeatingModel> getModelData() {
        if (modelData == null) {
            modelData = new MutableLiveData<>();
            modelData.setValue(model);
        }
        return modelData;
    }

    /**
     * Refuses with error 1 when the heater is off and error 3 when the target is already 35 or
     * more; otherwise a target of 34 becomes 35 and is sent as command 2, with 34 kept in tmpTemp
     * for rollback.
     */
    public void increaseTemp() {
        if (!modelData.getValue().isState()) {
            if (navigation != null) {
                navigation.errStateCallback(1);
            }
            return;
        }
        if (modelData.getValue().getSetTemp() >= 35) {
            if (navigation != null) {
                navigation.errStateCallback(3);
            }
            return;
        }
        tmpTemp = model.getSetTemp();
        model.setSetTemp(model.getSetTemp() + 1);
        modelData.setValue(model);
        updateState(2, modelData.getValue().getSetTemp());
    }

    /**
     * Mirrors increaseTemp with a floor of 5 and error 2: a target of 6 drops to 5, and a further
     * press is refused.
     */
    public void reduceTemp() {
        if (!modelData.getValue().isState()) {
            if (navigation != null) {
                navigation.errStateCallback(1);
            }
            return;
        }
        if (modelData.getValue().getSetTemp() <= 5) {
            if (navigation != null) {
                navigation.errStateCallback(2);
            }
            return;
        }
        tmpTemp = model.getSetTemp();
        model.setSetTemp(model.getSetTemp() - 1);
        modelData.setValue(model);
        updateState(2, modelData.getValue().getSetTemp());
    }

    /**
     * Command codes, as resetState reverts them: 1 power, 2 target temperature, 3 heater
     * temperature, 4 anti-freezing, 5 anti-freeze temperature. Without a navigation nothing is
     * sent. requestStatusCallback receives cmd and 1 before sending, 0 and 0 on success, and 0 and
     * 3 after a failure has been reverted.
     */
    private void updateState(final int cmd, final int value) {
        if (navigation == null) return;
        navigation.requestStatusCallback(cmd, 1);
        DeviceControlData data = new DeviceControlData();
        data.init(equipment);

        DeviceValueData deviceValue = new DeviceValueData();
        // Both command and value travel as decimal strings, e.g. command "2" with data "23".
        deviceValue.setCmd(String.valueOf(cmd));
        deviceValue.setData(String.valueOf(value));
        data.setValue(deviceValue);
        DeviceControlData.Request.request(data, new DeviceControlData.Response() {
            @Override
            protected void onSuccess(String s) {
                navigation.requestStatusCallback(0, 0);
            }

            @Override
            protected void onFail(String err) {
                resetState(cmd);
                navigation.requestStatusCallback(0, 3);
            }
        });
    }

    /**
     * postValue lets this run from the request's failure callback on any thread. Commands 1 and 4
     * flip their flag back; 2, 3 and 5 restore tmpTemp; any other code changes nothing but still
     * re-emits the model.
     */
    private void resetState(int cmd) {
        if (cmd == 1) {
            model.setState(!model.isState());
        } else if (cmd == 2) {
            model.setSetTemp(tmpTemp);
        } else if (cmd == 3) {
            model.setSetHeaterTemp(tmpTemp);
        } else if (cmd == 4) {
            model.setAntiFreezing(!model.isAntiFreezing());
        } else if (cmd == 5) {
            model.setSetAntiTemp(tmpTemp);
        }
        modelData.postValue(model);
    }

    /**
     * Has no power check, since this is how the heater is turned on. The value sent is the
     * opposite of the current state (1 when off, 0 when on), computed before the model is flipped;
     * a failure flips it back through command 1.
     */
    public void switchHeater() {
        updateState(1, modelData.getValue().isState() ? 0 : 1);
        model.setState(!model.isState());
        modelData.setValue(model);
    }

    public void toggleAntiFreezing() {
        if (!modelData.getValue().isState()) {
            if (navigation != null) {
                navigation.errStateCallback(1);
            }
            return;
        }
        // The flag is flipped first, so the value sent is the new setting: 1 when anti-freezing is
        // now on, 0 when off.
        model.setAntiFreezing(!model.isAntiFreezing());
        modelData.postValue(model);
        updateState(4, modelData.getValue().isAntiFreezing() ? 1 : 0);
    }

    /**
     * tmpTemp is saved before the power check so that, when the heater is off, resetState(2)
     * restores the unchanged target and re-emits the model. When on, the value is stored and sent
     * as command 2 as given, without the 5 to 35 bounds used by the step buttons.
     */
    public void setTemp(int temp) {
        tmpTemp = model.getSetTemp();
        if (!modelData.getValue().isState()) {
            if (navigation != null) {
                navigation.errStateCallback(1);
            }
            resetState(2);
            return;
        }
        model.setSetTemp(temp);
        modelData.postValue(model);
        updateState(2, temp);
    }

    /**
     * Same pattern as setTemp for the heater temperature, using command 3.
     */
    public void setHeaterTemp(int temp) {
        tmpTemp = model.getSetHeaterTemp();
        if (!modelData.getValue().isState()) {
            if (navigation != null) {
                navigation.errStateCallback(1);
            }
            resetState(3);
            return;
        }
        model.setSetHeaterTemp(temp);
        modelData.postValue(model);
        updateState(3, temp);
    }

    /**
     * Same pattern as setTemp for the anti-freeze temperature, using command 5.
     */
    public void setAntiTemp(int temp) {
        tmpTemp = model.getSetAntiTemp();
        if (!modelData.getValue().isState()) {
            if (navigation != null) {
                navigation.errStateCallback(1);
            }
            resetState(5);
            return;
        }
        model.setSetAntiTemp(temp);
        modelData.postValue(model);
        updateState(5, temp);
    }
}

/*
 * Keeps one GasTestModel for the screen, publishes it through LiveData and applies device query
 * results to it. The calls must come in order: initViewModel builds the model from the equipment
 * type, then getData creates the LiveData seeded with that model. Only after that may update run,
 * because it posts to that LiveData.
 */
package com.velrifen.icasa.device.gastest.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.gastest.models.GasTestModel;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;

public class GasTestViewModel extends AndroidViewModel {
    /**
     * Created lazily in getData. It carries the same model instance on every post, and update
     * changes that instance in place.
     */
    private MutableLiveData<GasTestModel> data;
    private GasTestModel model;

    public GasTestViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(FamilyInfoData.Equipment equipment) {
        model = GasTestModel.from(equipment.getEquipmentType());
    }

    public MutableLiveData<GasTestModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    /**
     * Returns without posting when the report has no state. An alarm is on only when the state
     * text is exactly "1". Null or empty readings keep the previous value, so a partial report
     * does not blank the screen.
     */
    public void update(DeviceQueryData.Equipment equipment) {
        DeviceQueryData.State state = equipment.getState();
        if (state == null) return;

        if (equipment.getEquipmentType().equals("Ch4CO")) {
            model.setGasAlarmOn(state.getState().equals("1"));
            if (!TextUtils.isEmpty(state.getCo())) {
                model.setGasCarbon(state.getCo());
            }
            if (!TextUtils.isEmpty(state.getCh4())) {
                model.setGasMethane(state.getCh4());
            }
        } else if (equipment.getEquipmentType().equals("Smoke")) {
            model.setSmokeAlarmOn(state.getState().equals("1"));
            if (!TextUtils.isEmpty(state.getSmoke())) {
                model.setSmokeDensity(state.getSmoke());
            }
        } else if (equipment.getEquipmentType().equals("AirSensor")) {
            if (state.getPm25() != null) {
                // PM2.5 and CO2 are only null-checked and turned into text by concatenation, so a
                // value of 35 becomes "35".
                model.setAirPm25(state.getPm25() + "");
            }
            if (!TextUtils.isEmpty(state.getHumid())) {
                model.setAirHumidity(state.getHumid());
            }
            if (!TextUtils.isEmpty(state.getTemp())) {
                model.setAirTemp(state.getTemp());
            }
            if (!TextUtils.isEmpty(state.getHcho())) {
                model.setAirHcho(state.getHcho());
            }
            if (state.getCo2() != null) {
                model.setAirCo2(state.getCo2() + "");
            }
            if (!TextUtils.isEmpty(state.getVoc())) {
                model.setAirVoc(state.getVoc());
            }
        }

        // postValue hands the model to the main thread, so update may be called off it.
        data.postValue(model);
    }
}

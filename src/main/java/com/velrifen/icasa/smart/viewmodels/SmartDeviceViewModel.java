/*
 * Builds the device-triggered scene list. update rebuilds the shared model from SmartData entries
 * and pushes it through getData, so initViewModel must have created the list first.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.support.annotation.NonNull;

import com.velrifen.icasa.smart.datas.SmartAutoManualData;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.models.SmartModel;

import java.util.ArrayList;
import java.util.List;

public class SmartDeviceViewModel extends SmartViewModel {
    public SmartDeviceViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initViewModel() {
        model = new ArrayList<>();
    }

    public void update(List<SmartData> smartDatas) {
        model.clear();

        for (SmartData data : smartDatas) {
            String type ="";
            // The first condition's type labels the row; a scene with no conditions gets an empty
            // type.
            if(data.getCondition().size() > 0){
                type = data.getCondition().get(0).getType();
            }

            List<String> panels = new ArrayList();
            // Each mode id adds one "manual" entry ahead of the result types, so two mode ids and
            // one Curtain result give manual, manual, Curtain.
            for (SmartAutoManualData modeData : data.getModeIds()){
                panels.add("manual");
            }
            for (SmartConditionData resultData : data.getResult()) {
                panels.add(resultData.getType());
            }

            model.add(SmartModel.from(data.getName(), false, 4, type, panels.toArray(new String[panels.size()]), 0));
        }

        getData().setValue(model);
    }
}

/*
 * Builds one unchecked option for each name from SmartAdjustLightPanel. When the condition being
 * edited carries a state, it checks the option at the position mapped from that state. getData
 * wraps the list in LiveData on its first call, so initViewModel must run before it.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.smart.constant.SmartAdjustLightPanel;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.models.SmartAdjustLightPanelModel;

import java.util.ArrayList;
import java.util.List;

public class SmartAdjustLightPanelViewModel extends AndroidViewModel {

    private List<SmartAdjustLightPanelModel> model;
    private MutableLiveData<List<SmartAdjustLightPanelModel>> data;

    public SmartAdjustLightPanelViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel() {
        model = new ArrayList<>();
        String[] list = SmartAdjustLightPanel.getNameList();
        for (String string : list) {
            model.add(SmartAdjustLightPanelModel.from(string, false));
        }
        SmartConditionData conditionData = SmartStateManager.getInstance().getSmartConditionData();
        if (conditionData != null) {
            if (conditionData.getValue() != null && conditionData.getValue().getState() != null) {
                // The state is stored as a string. Integer.valueOf throws NumberFormatException if
                // the string is not a whole number.
                int state = Integer.valueOf(conditionData.getValue().getState());
                // Only states accepted by isStateValid mark an option, and at most one row is ever
                // checked.
                if (SmartAdjustLightPanel.isStateValid(state)) {
                    model.get(SmartAdjustLightPanel.getPositionFromState(state)).setChecked(true);
                }
            }
        }
    }

    /**
     * Seeds the LiveData with model on the first call. Later calls return the same instance.
     */
    public MutableLiveData<List<SmartAdjustLightPanelModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

}

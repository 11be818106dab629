/*
 * Builds the rows for the execute side of the SmartData held by SmartStateManager. First it adds
 * one row per linked manual mode, then one row per result device. Each device row gets a status
 * text from the inherited getStatus and a clickable flag that depends on the kind of scene and the
 * device type.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.support.annotation.NonNull;

import com.velrifen.icasa.R;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartAutoManualData;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.models.SmartCreateModel;
import com.velrifen.icasa.utils.StringUtil;

import java.util.ArrayList;

public class SmartCreateExecuteViewModel extends SmartCreateViewModel {

    public SmartCreateExecuteViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initViewModel() {
        data = null;
        model = new ArrayList<>();
        SmartData smartData = SmartStateManager.getInstance().getSmartData();
        if (smartData.isAutoManualExist()) {
            for (SmartAutoManualData autoManualData : smartData.getModeIds()) {
                // Mode rows use kind 3, have no device type or room, use the mode name as their
                // title and cannot be clicked.
                SmartCreateModel createModel = SmartCreateModel.from(3,
                        "", autoManualData.getModeName(), "",
                        StringUtil.getString(R.string.manual_smart), false);
                model.add(createModel);
            }
        }
        for (SmartConditionData conditionData : smartData.getResult()) {
            // Starts as true unless this is an adjust-light-panel scene that already has a name.
            // For example, an unnamed adjust-light-panel scene starts clickable and a named one
            // does not. The checks below can only turn it off.
            boolean isClick = !SmartStateManager.getInstance().isLightAdjustPanelCondition() ||
                    SmartStateManager.getInstance().getSmartData().getName() == null;
            // Panel and curtain-switch scenes are never clickable. RaySensor results are never
            // clickable, and neither are Downlight results in adjust-light-panel scenes.
            if (SmartStateManager.getInstance().isPannelCondition()
                    || SmartStateManager.getInstance().isCurtainSwitchCondition()) {
                isClick = false;
            }
            if (conditionData.getType().equals("RaySensor")) {
                isClick = false;
            }
            if (conditionData.getType().equals("Downlight") &&
                    SmartStateManager.getInstance().isLightAdjustPanelCondition()) {
                isClick = false;
            }
            // Result rows use kind 2, the same kind that the condition rows use.
            SmartCreateModel createModel =
                    SmartCreateModel.from(2, conditionData.getType(),
                            conditionData.getDevicename(), conditionData.getRoomname(),
                            getStatus(conditionData), isClick);
            model.add(createModel);
        }

    }

}

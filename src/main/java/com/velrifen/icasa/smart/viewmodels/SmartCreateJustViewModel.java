/*
 * Builds the rows for the condition side of the SmartData held by SmartStateManager. There is an
 * optional timer row first, then one row per condition, and finally a manual row when the scene is
 * manual.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.support.annotation.NonNull;

import com.velrifen.icasa.R;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.models.SmartCreateModel;
import com.velrifen.icasa.smart.utils.SmartTimeUtil;
import com.velrifen.icasa.utils.StringUtil;

import java.util.ArrayList;

public class SmartCreateJustViewModel extends SmartCreateViewModel {

    public SmartCreateJustViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initViewModel() {
        data = null;
        model = new ArrayList<>();
        SmartData smartData = SmartStateManager.getInstance().getSmartData();
        if (smartData.isTime()) {
            // The timer row uses kind 1. Its text is the repeat time, a space, and the weekday
            // names joined with " | ", or the every-day text when the array has seven codes. With
            // no weeks, the text is the time followed by a single space.
            SmartCreateModel createModel = SmartCreateModel.from(1, "",
                    StringUtil.getString(R.string.timer_operation), "",
                    smartData.getRepeatTime() + " " +
                            SmartTimeUtil.getRepeatName(smartData.getRepeatWeeks(), null),
                    true);
            model.add(createModel);
        }

        for (SmartConditionData conditionData : smartData.getCondition()) {
            // A condition row is clickable only when the scene is not an adjust-light-panel, panel
            // or curtain-switch scene, so every condition row gets the same flag.
            boolean isClick = !SmartStateManager.getInstance().isLightAdjustPanelCondition() &&
                            !SmartStateManager.getInstance().isPannelCondition() &&
                            !SmartStateManager.getInstance().isCurtainSwitchCondition();
            SmartCreateModel createModel =
                    SmartCreateModel.from(2, conditionData.getType(),
                            conditionData.getDevicename(), conditionData.getRoomname(),
                            getStatus(conditionData), isClick);
            model.add(createModel);
        }

        // Manual scenes end with a kind 0 row that has no status text and cannot be clicked.
        if(SmartStateManager.getInstance().isManualCondition()){
            SmartCreateModel createModel =
                    SmartCreateModel.from(0, "",
                            StringUtil.getString(R.string.manually), "", "",
                            false);
            model.add(createModel);
        }

    }

}

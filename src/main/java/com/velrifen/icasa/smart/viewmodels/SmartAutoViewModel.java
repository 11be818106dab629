/*
 * Turns a list of automatic SmartData rules into SmartModel rows and switches a rule on or off
 * through a server request. update maps each rule to a row holding its name, on state, trigger
 * kind, first condition type and the types of its linked modes and results, then publishes the
 * rows through getData. onOff changes the row at once and then sends the whole rule. It shows a
 * toast through the inherited navigation on success or failure.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrifen.icasa.R;
import com.velrifen.icasa.smart.constant.SmartListManager;
import com.velrifen.icasa.smart.datas.SmartAutoData;
import com.velrifen.icasa.smart.datas.SmartAutoManualData;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.models.SmartModel;
import com.velrifen.icasa.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SmartAutoViewModel extends SmartViewModel {

    public SmartAutoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initViewModel() {
        // Only creates the empty list. update fills it.
        model = new ArrayList<>();
    }

    public void update(List<SmartData> list) {
        model.clear();
        for (SmartData smartData : list) {
            // 1: timed, 2: triggered by condition
            int type = smartData.isTime() ? 1 : 2;
            // Timed rules keep an empty field. Condition rules take the type of their first
            // condition, or stay empty if they have no conditions.
            String field = "";
            if (type == 2) {
                if (smartData.getCondition().size() > 0) {
                    field = smartData.getCondition().get(0).getType();
                }
            }
            // Each linked mode adds the marker "manual", followed by one entry per result type, in
            // that order. For example, one mode plus results of types Light2 and RaySensor gives
            // ["manual", "Light2", "RaySensor"].
            List<String> temp = new ArrayList<>();
            for (SmartAutoManualData SmartAutoManualData : smartData.getModeIds()) {
                temp.add("manual");
            }
            for (SmartConditionData conditionData : smartData.getResult()) {
                temp.add(conditionData.getType());
            }
            // Only the exact string "on" counts as on. Null, empty or any other value counts as
            // off.
            boolean isOn = !TextUtils.isEmpty(smartData.getOn()) && smartData.getOn().equals("on");
            // 0: not set, 1: "and", 2: any other value
            int conditionStatus = 0;
            if (!TextUtils.isEmpty(smartData.getConditionStatus())) {
                conditionStatus = smartData.getConditionStatus().equals("and") ? 1 : 2;
            }
            model.add(SmartModel.from(smartData.getName(), isOn, type, field,
                    temp.toArray(new String[temp.size()]), conditionStatus));
        }
        getData().setValue(model);
    }

    public void onOff(int position, boolean isOn) {
        model.get(position).setChecked(isOn);
        List<SmartData> smartList = SmartListManager.getInstance().getAutoSmartDatas();
        // The request is sent only when the cached auto list exists and has as many rules as there
        // are rows, so that position picks the matching rule. Otherwise only the row changes.
        if (smartList == null || model.size() != smartList.size()) {
            return;
        }
        SmartData smartData = smartList.get(position);
        // The shared SmartData object is changed before the request, and onFail does not undo it.
        smartData.setOn(isOn ? "on" : "off");
        SmartAutoData.Request.request(SmartAutoData.from(smartData), new SmartAutoData.Response() {
            @Override
            protected void onSuccess(String t) {
                // On success the SmartListManager cache is cleared before the success toast is
                // shown.
                SmartListManager.getInstance().clear();
                navigation.toast(StringUtil.getString(R.string.txt_operate_success));
            }

            @Override
            protected void onFail(String msg) {
                navigation.toast(msg);
            }
        });

    }

}

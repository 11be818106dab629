/*
 * Shows the manual scenes and runs one on request. update rebuilds the shared row list from
 * SmartData entries and publishes it. open activates the scene at a row position through a network
 * request and reports the outcome with a toast.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.support.annotation.NonNull;

import com.velrifen.icasa.R;
import com.velrifen.icasa.smart.constant.SmartListManager;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.datas.SmartManualData;
import com.velrifen.icasa.smart.models.SmartModel;
import com.velrifen.icasa.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SmartManualViewModel extends SmartViewModel {
    public SmartManualViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initViewModel() {
        model = new ArrayList<>();
    }

    public void update(List<SmartData> smartDatas) {
        model.clear();

        for (SmartData data : smartDatas) {
            List<String> panels = new ArrayList();
            for (SmartConditionData resultData : data.getResult()) {
                panels.add(resultData.getType());
            }

            // Rows show only the result device types; the type argument is empty for manual
            // scenes.
            model.add(SmartModel.from(data.getName(), false, 0, "", panels.toArray(new String[panels.size()]), 0));
        }

        getData().setValue(model);
    }

    public void open(int position){
        List<SmartData> smartDatas = SmartListManager.getInstance().getManualSmartDatas();
        // Rows and SmartListManager's manual data are paired by position only when their sizes
        // match; otherwise the tap is ignored without a message. position must still be in range
        // for get.
        if(smartDatas != null &&  model.size() == smartDatas.size()){
            SmartManualData data = SmartManualData.from(smartDatas.get(position));
            SmartManualData.Request.activate(data, new SmartManualData.Response<SmartManualData>() {
                @Override
                protected void onSuccessRsp(SmartManualData data) {
                    navigation.toast(StringUtil.getString(R.string.txt_operate_success));
                }

                @Override
                protected void onFail(String code) {
                    navigation.toast(code);
                }
            });
        }
    }
}

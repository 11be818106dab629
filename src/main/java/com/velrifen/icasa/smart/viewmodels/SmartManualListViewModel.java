/*
 * Lists the manual scenes that can still be added to the smart being edited in SmartStateManager.
 * initViewModel filters SmartListManager's manual list once, and getData then wraps that result in
 * LiveData.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.smart.constant.SmartListManager;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartAutoManualData;
import com.velrifen.icasa.smart.models.SmartManualListModel;

import java.util.ArrayList;
import java.util.List;

public class SmartManualListViewModel extends AndroidViewModel {
    private List<SmartManualListModel> model;
    private MutableLiveData<List<SmartManualListModel>> data;

    public SmartManualListViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(){
        model = new ArrayList<>();

        List<SmartAutoManualData> checkedItems =  SmartStateManager.getInstance().getSmartData().getModeIds();
        String pannelHostId = null;
        // For a panel-triggered smart, only scenes on the same host as its first condition are
        // offered.
        if(SmartStateManager.getInstance().isPannelCondition()){
            pannelHostId = SmartStateManager.getInstance().getSmartData().getCondition().get(0).getHostId();
        }
        for(SmartAutoManualData item : SmartListManager.getInstance().getManualSmartList()){
            if(pannelHostId != null && !pannelHostId.equals(item.getHostId())){
                continue;
            }
            boolean isFound = false;
            // A scene counts as already chosen when both its host id and mode id match an entry in
            // the mode ids. For example, with (h1, m2) chosen and panel host h1, the candidates
            // (h1, m1), (h1, m2) and (h2, m1) leave only (h1, m1).
            for(SmartAutoManualData itemCheck : checkedItems){
                if(itemCheck.getHostId().equals(item.getHostId())
                        && itemCheck.getModeId().equals(item.getModeId())){
                    isFound = true;
                    break;
                }
            }
            // Only scenes with no match become rows, keeping name, host id and mode id.
            if(!isFound){
                model.add(SmartManualListModel.from(item.getModeName(), item.getHostId(), item.getModeId()));
            }
        }
    }

    public MutableLiveData<List<SmartManualListModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }
}

/*
 * Builds the key rows for the panel device selected in SmartStateManager, one SmartPanelModel per
 * key. Each key's name and state come from SmartPannel by position, and the list is exposed
 * through lazily created LiveData.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.smart.constant.SmartDevice;
import com.velrifen.icasa.smart.constant.SmartPannel;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.models.SmartPanelModel;

import java.util.ArrayList;
import java.util.List;

public class SmartPanelViewModel extends AndroidViewModel {
    private List<SmartPanelModel> model;
    private MutableLiveData<List<SmartPanelModel>> data;

    public SmartPanelViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(){
        SmartDevice device = SmartStateManager.getInstance().getSmartDevice();
        // The default key count is 1 for a RelayPannel and 4 otherwise, including when no device
        // is selected.
        int itemNum = device != null && device.getType().equals("RelayPannel") ? 1 : 4;
        if (device != null) {
            FamilyInfoData.Equipment equipment = FamilyInfoManager.getInstance().getEquipmentWithAddr(device.getDeviceAddr());
            // A positive panel key count in the equipment's extra data overrides the default. For
            // example, a RelayPannel whose extra reports 3 gets 3 rows, while a count of 0 keeps
            // 1.
            if(equipment != null && equipment.getExtra() != null && equipment.getExtra().getPanelKeyNum() > 0){
                itemNum = equipment.getExtra().getPanelKeyNum();
            }
        }

        model = new ArrayList<>();
        // Positions run from 0 to itemNum - 1 and are passed to SmartPannel for both name and
        // state.
        for(int i = 0; i < itemNum; i++){
            model.add(SmartPanelModel.from(SmartPannel.getNameFromPosition(i),
                    SmartPannel.getStateFromPosition(i)));
        }
    }

    public MutableLiveData<List<SmartPanelModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }
}

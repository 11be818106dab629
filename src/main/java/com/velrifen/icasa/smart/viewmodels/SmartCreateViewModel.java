/*
 * Base view model for the smart-scene creation screens. It holds a list of SmartCreateModel rows
 * and exposes it as LiveData. It also turns one SmartConditionData into the status label shown for
 * a device condition. The LiveData is created lazily from whatever list model holds at that
 * moment, so initViewModel has to fill model before getData is first called. getStatus picks a
 * label by device type and by which value fields are set, and returns an empty string whenever the
 * field it needs is null.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.R;
import com.velrifen.icasa.smart.constant.SmartAdjustLightPanel;
import com.velrifen.icasa.smart.constant.SmartDevice;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.models.SmartCreateModel;
import com.velrifen.icasa.utils.StringUtil;

import java.util.List;

public class SmartCreateViewModel extends AndroidViewModel {
    /**
     * Row list shared with subclasses; it stays null until an initViewModel assigns it.
     */
    protected List<SmartCreateModel> model;
    protected MutableLiveData<List<SmartCreateModel>> data;

    public SmartCreateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Does nothing here, so model stays null unless a subclass overrides this.
     */
    public void initViewModel(){

    }

    /**
     * Only the first call creates the LiveData and seeds it with model. Later calls return the
     * same instance, so a model list replaced afterwards reaches observers only through an
     * explicit setValue.
     */
    public MutableLiveData<List<SmartCreateModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    protected String getStatus(SmartConditionData conditionData) {
        String status = "";

        // A condition without a value yields an empty label before any type check.
        if(conditionData.getValue() == null){
            return status;
        }

        String statusOpen = StringUtil.getString(R.string.open);
        String statusClose = StringUtil.getString(R.string.txt_close);

        // Condition type 1 from SmartDevice selects the alarm/recover wording. Set devices read
        // the set field and all others the state field; "0" means recover, and any other non-null
        // value means alarm.
        if (SmartDevice.getCondition(conditionData.getType()) == 1) {
            if (SmartDevice.isSetDevice(conditionData.getType())) {
                if (conditionData.getValue().getSet() == null) {
                    return status;
                }
                if (conditionData.getValue().getSet().equals("0")) {
                    status = StringUtil.getString(R.string.recover);
                } else {
                    status = StringUtil.getString(R.string.alarm);
                }
            } else {
                if (conditionData.getValue().getState() == null) {
                    return status;
                }
                if (conditionData.getValue().getState().equals("0")) {
                    status = StringUtil.getString(R.string.recover);
                } else {
                    status = StringUtil.getString(R.string.alarm);
                }
            }

        } else if (conditionData.getType().equals("Light2")
                || conditionData.getType().equals("Light3")
                || (conditionData.getType().equals("RelayPannel")
                 && !(conditionData.getValue().getState() != null && conditionData.getValue().getState().equals(String.valueOf(4))))){
            //multi-gang switch
            String statusTmp = "";
            // Reached for Light2, Light3, and any RelayPannel whose state is not "4". Only the
            // first non-null of state, state2 and state3 is reported, with "1" as open and
            // anything else as closed. For example, state null and state2 "1" give the gang-2
            // label, a space, then the open text.
            if(conditionData.getValue().getState() != null){
                boolean isOn = conditionData.getValue().getState().equals("1") ? true : false;
                statusTmp = StringUtil.getString(R.string.hgc_light_1) + " " + (isOn ? statusOpen : statusClose);
            } else if(conditionData.getValue().getState2() != null){
                boolean isOn = conditionData.getValue().getState2().equals("1") ? true : false;
                statusTmp = StringUtil.getString(R.string.hgc_light_2) + " " + (isOn ? statusOpen : statusClose);
            } else if(conditionData.getValue().getState3() != null){
                boolean isOn = conditionData.getValue().getState3().equals("1") ? true : false;
                statusTmp = StringUtil.getString(R.string.hgc_light_3) + " " + (isOn ? statusOpen : statusClose);
            } else {
                statusTmp = "";
            }

            status = statusTmp;
        } else {
            // A RelayPannel only gets here when its state is "4", since every other RelayPannel
            // state took the multi-gang branch above. Branch order matters: Pannel and
            // CurtainSwitch2 are matched before the isSetDevice check.
            if (conditionData.getType().equals("LightAdjustPannel")
                    || conditionData.getType().equals("Downlight")) {
                if (conditionData.getValue().getState() == null) {
                    return status;
                }
                // Integer.parseInt throws NumberFormatException for a non-numeric state; the
                // parsed number is turned into a name by SmartAdjustLightPanel.
                int state = Integer.parseInt(conditionData.getValue().getState());
                return SmartAdjustLightPanel.getNameFromState(state);
            } else if (conditionData.getType().equals("RelayPannel")) {
                if (conditionData.getValue().getState() == null) {
                    return status;
                }

                status = StringUtil.getString(R.string.device_scene);
            } else if (conditionData.getType().equals("Pannel")) {
                if (conditionData.getValue().getState() == null) {
                    return status;
                }
                // The raw state is appended without a separator, so state "2" gives the scene text
                // immediately followed by 2.
                status = StringUtil.getString(R.string.device_scene) + conditionData.getValue().getState();
            } else if (conditionData.getType().equals("CurtainSwitch2")) {
                // state1 wins over state2. Only which switch is set is named, not its position,
                // and when both are null the label stays empty.
                if(conditionData.getValue().getState1() != null){
                    status = StringUtil.getString(R.string.curtain_switch1);
                } else if(conditionData.getValue().getState2() != null){
                    status = StringUtil.getString(R.string.curtain_switch2);
                }
            } else if (SmartDevice.isSetDevice(conditionData.getType())) {
                if (conditionData.getValue().getSet() == null) {
                    return status;
                }
                // Set devices outside the alarm condition map "0" to closed and any other value to
                // open.
                if (conditionData.getValue().getSet().equals("0")) {
                    status = statusClose;
                } else {
                    status = statusOpen;
                }
            }  else if (conditionData.getType().equals("Curtain")
                        || conditionData.getType().equals("Projector")) {
                if (conditionData.getValue().getState() == null) {
                    return status;
                }
                // Whether the state counts as open is decided by SmartDevice.isCurtainOpen, not by
                // comparing with "0".
                boolean isCurtainOpen = SmartDevice.isCurtainOpen(conditionData.getValue().getState());
                if (isCurtainOpen) {
                    status = statusOpen;
                } else {
                    status = statusClose;
                }
            }else {
                if (conditionData.getValue().getState() == null) {
                    return status;
                }
                // Fallback for every other type: "0" is closed, and any other value is open.
                if (conditionData.getValue().getState().equals("0")) {
                    status = statusClose;
                } else {
                    status = statusOpen;
                }
            }
        }

        return status;
    }
}

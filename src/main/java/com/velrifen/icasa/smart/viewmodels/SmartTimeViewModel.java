/*
 * Edits when a timed smart fires: its repeat weekdays and a time, read from SmartStateManager's
 * SmartData. Updates mutate the single model and re-post it. They use data directly, so getData
 * must be called first.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.models.SmartTimeModel;
import com.velrifen.icasa.smart.navigations.SmartTimeNavigation;

public class SmartTimeViewModel extends AndroidViewModel {
    private SmartTimeModel model;
    private MutableLiveData<SmartTimeModel> data;

    private SmartTimeNavigation navigation;

    public SmartTimeViewModel(@NonNull Application application) {
        super(application);

    }

    public void initViewModel(){
        SmartData smartData = SmartStateManager.getInstance().getSmartData();
        // Only the exact type "delay" marks the smart as delayed; a null or any other type counts
        // as not delayed.
        boolean isDelay = smartData.getType() != null && smartData.getType().equals("delay");
        model = SmartTimeModel.from(smartData.getRepeatWeeks(), isDelay, smartData.getRepeatTime());
    }

    public MutableLiveData<SmartTimeModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public void setNavigation(SmartTimeNavigation navigation) {
        this.navigation = navigation;
    }

    public void updateTime(String period, String time){
        model.setTime(time);
        data.setValue(model);
    }

    /**
     * The delay flag is handed to the model together with the weekdays, and the same model
     * instance is re-posted.
     */
    public void updateWeeks(String[] weeks, boolean isDelay){
        model.updateWeeks(weeks, isDelay);
        data.setValue(model);
    }

    /**
     * Repeat and time taps go only to navigation, which setNavigation must supply.
     */
    public void onRepeatClick(){
        navigation.onRepeatClick();
    }


    public void onTimeClick(){
        navigation.onTimeClick();
    }
}

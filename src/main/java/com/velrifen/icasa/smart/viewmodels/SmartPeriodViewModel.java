/*
 * Edits the effective period of the smart in SmartStateManager: its weekdays plus a start and end
 * time. Each update mutates the one model instance and re-posts it so observers redraw. The update
 * methods use data directly, so getData must have been called before any of them.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.models.SmartPeriodModel;
import com.velrifen.icasa.smart.navigations.SmartPeriodNavigation;

public class SmartPeriodViewModel extends AndroidViewModel {
    private SmartPeriodModel model;
    private MutableLiveData<SmartPeriodModel> data;

    private SmartPeriodNavigation navigation;

    public SmartPeriodViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(){
        SmartData smartData = SmartStateManager.getInstance().getSmartData();
        // The all-day switch starts off regardless of the stored times.
        model = SmartPeriodModel.from(smartData.getEffectiveWeeks(),
                false, smartData.getEffectiveStartTime(),
                smartData.getEffectiveEndTime());
    }

    public MutableLiveData<SmartPeriodModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public void setNavigation(SmartPeriodNavigation navigation) {
        this.navigation = navigation;
    }

    public void updateWeeks(String[] weeks){
        model.setWeek(weeks);
        data.setValue(model);
    }

    public void onUpdateStartTime(String period, String time){
        model.setStartTime(time);
        data.setValue(model);
    }

    public void onUpdateEndTime(String period, String time){
        model.setEndTime(time);
        data.setValue(model);
    }

    /**
     * Repeat and time taps go to navigation, which setNavigation must supply.
     */
    public void onRepeatClick(){
        navigation.onRepeatClick();
    }

    /**
     * Turning all-day on sets 00:00 to 24:00 and disables the time fields. Turning it off
     * re-enables them but keeps the last times.
     */
    public void onOff(boolean isChecked){
        model.setChecked(isChecked);
        model.setEnabled(!isChecked);
        if(isChecked){
            model.setStartTime("00:00");
            model.setEndTime("24:00");
        }
        data.setValue(model);
    }

    public void onStartTimeClick(){
        navigation.onStartTimeClick();
    }

    public void onEndTimeClick(){
        navigation.onEndTimeClick();
    }
}

/*
 * Backs a light-switch control screen. initViewModel builds the model for the given gang type,
 * getData lazily wraps it in LiveData, and onLightControl hands each switch action to the
 * navigation set by setNavigation.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.smart.models.SmartLightsModel;
import com.velrifen.icasa.smart.navigations.SmartLightsNavigation;

public class SmartLightsViewModel extends AndroidViewModel {
    private SmartLightsModel model;
    private MutableLiveData<SmartLightsModel> data;

    private SmartLightsNavigation navigation;

    public SmartLightsViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(int gangType){
        model = SmartLightsModel.from(gangType);
    }

    public void setNavigation(SmartLightsNavigation navigation) {
        this.navigation = navigation;
    }

    public MutableLiveData<SmartLightsModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    /**
     * Passes the gang index and target state straight to navigation; setNavigation must have been
     * called first, or this throws NullPointerException.
     */
    public void onLightControl(int index, boolean isOn) {
        navigation.onLightControl(index, isOn);
    }
}

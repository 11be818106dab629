/*
 * Base view model that exposes a list of SmartModel through LiveData. initViewModel does nothing
 * here, and the list and navigation fields are protected so extending classes can fill them.
 * getData takes the list as it is at its first call.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.smart.models.SmartModel;
import com.velrifen.icasa.smart.navigations.SmartToastNavigation;

import java.util.List;

public class SmartViewModel extends AndroidViewModel {
    private MutableLiveData<List<SmartModel>> data;
    protected List<SmartModel> model;
    protected SmartToastNavigation navigation;

    public SmartViewModel(@NonNull Application application) {
        super(application);
    }

    public void setNavigation(SmartToastNavigation navigation) {
        this.navigation = navigation;
    }

    public void initViewModel() {

    }

    /**
     * The LiveData is created once and given the list held at that moment. If the list is still
     * null then, the LiveData holds null. Later reassignment of the list field is not republished
     * here.
     */
    public MutableLiveData<List<SmartModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }
}

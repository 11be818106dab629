/*
 * Holds one SmartFourModel built with argument 3 and exposes it through LiveData that is created
 * lazily on the first getData call, so initViewModel must run before that call.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.smart.models.SmartFourModel;

public class SmartFourViewModel extends AndroidViewModel {
    private SmartFourModel model;
    private MutableLiveData<SmartFourModel> data;

    public SmartFourViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(){
        model = SmartFourModel.from(3);
    }

    public MutableLiveData<SmartFourModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }
}

/*
 * Base view model that keeps a model filled by a subclass and exposes it through one lazily made
 * LiveData.
 */
package com.velrifen.icasa.home.home.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

public class BaseViewModel<T> extends AndroidViewModel {
    private MutableLiveData<T> data;
    protected T model;


    public BaseViewModel(@NonNull Application application) {
        super(application);
    }



    /**
     * The first call seeds the LiveData with model as it stands at that moment, so set model
     * beforehand or observers start with null.
     */
    public MutableLiveData<T> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }

        return data;
    }

}

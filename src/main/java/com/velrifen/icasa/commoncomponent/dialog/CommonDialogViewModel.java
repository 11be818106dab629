/*
 * Activity-scoped view model that holds the current dialog's model and routes its clicks.
 * initViewModel rebuilds the model from the arguments, and for a non-null Bundle drops the old
 * LiveData so that getData lazily wraps the new model. Clicks go to the navigation set by the
 * dialog, which must be set before any click arrives.
 */
package com.velrifen.icasa.commoncomponent.dialog;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.os.Bundle;
import android.support.annotation.NonNull;

public class CommonDialogViewModel extends AndroidViewModel {
    private CommonDialogNavigation navigation;
    private MutableLiveData<CommonDialogModel> data;
    private CommonDialogModel model;

    public CommonDialogViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(Bundle data) {
        if (data != null) {
            this.data = null;
        }
        model = CommonDialogModel.from(data);
    }

    public MutableLiveData<CommonDialogModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public void setNavigation(CommonDialogNavigation navigation) {
        this.navigation = navigation;
    }

    public void onClickLeft() {
        navigation.onClickLeft();
    }

    public void onClickRight() {
        navigation.onClickRight();
    }
}

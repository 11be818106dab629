/*
 * Holds the content and click handling for an alert dialog whose kind is an int type. setType
 * builds the model for that type, getDialogModel publishes it through LiveData, and the two click
 * methods pass the stored type to the navigation so that one handler can tell the dialogs apart.
 */
package com.velrifen.icasa.mvvmcomponent.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.util.Log;

import com.velrifen.icasa.mvvmcomponent.models.AlertDialogModel;
import com.velrifen.icasa.mvvmcomponent.navigations.AlertDialogNavigation;

public class AlertDialogViewModel extends AndroidViewModel {

    private AlertDialogModel model;

    private MutableLiveData<AlertDialogModel> dialogModel;

    private int type;

    /**
     * Must run before getDialogModel, which publishes whatever model is current; calling it again
     * replaces both the model and the type.
     */
    public void setType(int type, final String deviceid) {
        model = AlertDialogModel.createAlertDialogModelByType(type, deviceid);
        this.type = type;
    }

    public LiveData<AlertDialogModel> getDialogModel() {
        if (dialogModel == null) {
            dialogModel = new MutableLiveData<>();
        }
        // The value is set on every call, not only when the LiveData is first created, so a dialog
        // shown after a new setType sees the newest model.
        dialogModel.setValue(model);
        return dialogModel;

    }

    public void setDialogModel(MutableLiveData<AlertDialogModel> dialogModel) {
        this.dialogModel = dialogModel;
    }

    public AlertDialogViewModel(@NonNull Application application) {
        super(application);
    }

    private AlertDialogNavigation navigation;

    public void setNavigation(AlertDialogNavigation navigation) {
        this.navigation = navigation;
    }




    /**
     * Does nothing until setNavigation has supplied a handler; the same holds for clickRight.
     */
    public void clickLeft() {
        if (navigation != null) {
            Log.e("---", "click alert dialog left btn");
            navigation.onClickLeft(type);
        }

    }

    public void clickRight() {
        if (navigation != null) {
            Log.e("---", "click alert dialog right btn");
            navigation.onClickRight(type);
        }
    }

}

/*
 * Keeps the dialog's display model for data binding and relays button clicks to whichever
 * navigation target was set last.
 */
package com.velrifen.icasa.commoncomponent.bottomdialog;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

public class BottomDialogViewModel extends AndroidViewModel {

    private MutableLiveData<BottomDialogModel> data;

    private BottomDialogModel model;

    private BottomDialogMiddleNavigation navigation;

    public BottomDialogViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(String title, String buttonTop, String buttonBottom,
                              String buttonMiddle, int colorTop, int colorBottom, int colorMiddle
            , int iconTop, int iconMiddle) {
        // Clearing the LiveData makes the next getData wrap the new model; because the activity
        // shares this view model, an old holder would otherwise keep an earlier dialog's values.
        data = null;
        model = BottomDialogModel.from(
                title,
                buttonTop,
                buttonBottom,
                buttonMiddle,
                colorTop,
                colorBottom,
                colorMiddle,
                iconTop,
                iconMiddle);
    }

    public void setNavigation(BottomDialogMiddleNavigation navigation) {
        this.navigation = navigation;
    }


    /**
     * The LiveData is created on the first call after initViewModel and is reused until the next
     * one.
     */
    public MutableLiveData<BottomDialogModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(this.model);
        }
        return data;
    }

    /**
     * The click methods need setNavigation to have run first; BottomDialog calls it in initData.
     */
    public void onClickTop() {
        this.navigation.onClickTop();
    }

    public void onClickBottom() {
        this.navigation.onClickBottom();
    }

    public void onClickMiddle() {
        this.navigation.onClickMiddle();
    }

}

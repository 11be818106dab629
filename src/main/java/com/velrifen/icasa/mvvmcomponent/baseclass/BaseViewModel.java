/*
 * Lifecycle ViewModel base that only passes the Application up to AndroidViewModel.
 */
package com.velrifen.icasa.mvvmcomponent.baseclass;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

public class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }
}

/*
 * Holds the floor-heating screen's navigation callback and forwards left clicks to it; init must
 * be called first, and a click before then does nothing.
 */
package com.velrifen.icasa.device.floorheating.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.support.annotation.NonNull;

import com.velrifen.icasa.device.floorheating.navigations.FloorHeatingNavigation;

public class FloorHeatingViewModel extends AndroidViewModel {
    private FloorHeatingNavigation navigation;

    public FloorHeatingViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(FloorHeatingNavigation navigation) {
        this.navigation = navigation;
    }

    public void clickLeft() {
        if (navigation != null) {
            navigation.clickLeft();
        }

    }
}

/*
 * Holds the gateway screen state as a BaseViewModel typed on GatewayModel, built from the
 * application passed to its constructor.
 */
package com.velrifen.icasa.home.device.viewmodels;

import android.app.Application;
import android.support.annotation.NonNull;

import com.velrifen.icasa.home.device.models.GatewayModel;
import com.velrifen.icasa.home.home.viewmodels.BaseViewModel;

public class GatewayViewModel extends BaseViewModel<GatewayModel> {

    public GatewayViewModel(@NonNull Application application) {
        super(application);
    }

    public void testData() {
    }
}

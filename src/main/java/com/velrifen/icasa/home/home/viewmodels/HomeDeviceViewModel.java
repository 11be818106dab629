/*
 * Turns a room's equipment list into device display models and publishes them. initViewModel must
 * run first, because it creates the list that setViewModel clears, refills and posts.
 */
package com.velrifen.icasa.home.home.viewmodels;

import android.app.Application;
import android.support.annotation.NonNull;

import com.velrifen.icasa.constants.DeviceType;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.home.home.models.HomeDeviceModel;
import com.velrifen.icasa.home.home.models.HomeRoomModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeDeviceViewModel extends BaseViewModel<List<HomeDeviceModel>> {


    public HomeDeviceViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel() {
        model = new ArrayList<>();
    }

    public void setViewModel(HomeRoomModel homeRoomModel,int isMyEquipment) {
        model.clear();
        List<String> list = Arrays.asList(DeviceType.NO_HOST_DEVICES);
        for (FamilyInfoData.Equipment e : homeRoomModel.getEquipmentList()) {
            // Types listed in DeviceType.NO_HOST_DEVICES are always marked online; any other
            // device counts as online only when its offline flag reads "0".
            if (list.contains(e.getEquipmentType())) {
                // The last argument is true only when isMyEquipment is 0, so 0 gives true and 1
                // gives false.
                HomeDeviceModel deviceModel = new HomeDeviceModel(e.getName(), e.getEquipmentType(), e.getRoomName(), true,isMyEquipment==0);
                model.add(deviceModel);
            } else {
                HomeDeviceModel deviceModel = new HomeDeviceModel(e.getName(), e.getEquipmentType(), e.getRoomName(), e.getOfflineNonNull().equals("0"),isMyEquipment==0);
                model.add(deviceModel);
            }

        }
        // postValue allows this to run off the main thread, and observers receive the list later
        // on the main thread.
        getData().postValue(model);
    }

}

/*
 * Lists the current family's rooms and moves a device into the room chosen by list position.
 * initViewModel fills the inherited model with one item per room, in the order the house returns
 * them, so save must be called afterwards with a position from that same list. save sends the
 * device's details with the chosen room id and reports that room's name on success.
 */
package com.velrifen.icasa.device.setting.viewmodels;

import android.app.Application;
import android.support.annotation.NonNull;

import com.velrifen.icasa.device.datas.DeviceUpdateData;
import com.velrifen.icasa.device.setting.models.RoomSwitchModel;
import com.velrifen.icasa.device.setting.navigations.RoomSwitchNavigation;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.home.home.viewmodels.BaseViewModel;
import com.velrifen.icasa.home.room.models.RoomManagerItemModel;

import java.util.ArrayList;

public class RoomSwitchViewModel extends BaseViewModel<RoomSwitchModel> {


    private RoomSwitchNavigation navigation;

    /**
     * Must be set before any save callback fires, because every outcome is reported through it.
     */
    public void setNavigation(RoomSwitchNavigation navigation) {
        this.navigation = navigation;
    }

    public RoomSwitchViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel() {
        model = new RoomSwitchModel(new ArrayList<RoomManagerItemModel>());
        for (FamilyInfoData.Room room : FamilyInfoManager.getInstance().getCurrentFamilyInfoData().getHouse().getRooms()) {
            model.getRoomManagerItemModels().add(new RoomManagerItemModel(room.getEquipments().size(),
                    room.getName(), room.getRoomType(), room.getId(), room.getEquipments()));
        }
    }

    public void save(int position, String deviceNo, String roomName, String deviceId, String deviceType, String hostId, String hostNo) {
        // position must be a valid index into the list built by initViewModel, or get throws.
        RoomManagerItemModel roomManagerItemModel = model.getRoomManagerItemModels().get(position);
        DeviceUpdateData.Request.updateRoomId(
                deviceNo,
                Integer.valueOf(deviceId),
                hostId,
                deviceType,
                roomName,
                roomManagerItemModel.getRoomId(),
                hostNo,
                new DeviceUpdateData.Response<DeviceUpdateData>() {
                    // Both success callbacks report the same room name, so either success path
                    // finishes the switch the same way.
                    @Override
                    protected void onSuccessRsp(DeviceUpdateData data) {
                        navigation.onSwitchSuccess(roomManagerItemModel.getName());
                    }

                    @Override
                    protected void onSuccess(String msg) {
                        navigation.onSwitchSuccess(roomManagerItemModel.getName());
                    }

                    @Override
                    protected void onFail(String msg) {
                        navigation.toast(msg);
                    }
                }
        );


    }
}

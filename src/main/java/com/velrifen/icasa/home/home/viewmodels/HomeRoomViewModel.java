/*
 * Builds the room tabs for the home screen: a first "my device" tab for the house's devices, then
 * the ordinary rooms, then the default room last. setViewModel works from rooms it is given, while
 * getDeviceList fetches the house and runs the same steps in its success callback. Both write
 * rooms or devices through RoomDao and DeviceDao and then read the house back through House, so
 * the tab and device order follow the stored order. initViewModel must run before either, since
 * both clear the shared model list.
 */
package com.velrifen.icasa.home.home.viewmodels;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.velrifen.icasa.R;
import com.velrifen.icasa.db.Device;
import com.velrifen.icasa.db.DeviceDao;
import com.velrifen.icasa.db.House;
import com.velrifen.icasa.db.Room;
import com.velrifen.icasa.db.RoomDao;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.home.home.data.DeviceListData;
import com.velrifen.icasa.home.home.models.HomeRoomModel;

import java.util.ArrayList;
import java.util.List;

public class HomeRoomViewModel extends BaseViewModel<List<HomeRoomModel>> {



    public HomeRoomViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel() {
        model = new ArrayList<>();

    }

    /**
     * This notifies with setValue, so it must be called on the main thread.
     */
    public void clear() {
        model.clear();
        getData().setValue(model);
    }

    public void setViewModel(List<FamilyInfoData.Room> rms, Context context) {
        model.clear();
        // rms must hold at least one room, because its first entry supplies the house id.
        RoomDao.getInstance().createRoomTable(rms.get(0).getHouseId(),rms);
        // The first tab has fixed type and id strings and a localized title; its list is gathered
        // from every room below.
        HomeRoomModel model0 = new HomeRoomModel("equipment", context.getString(R.string.my_device), "equipmentId");
        List<FamilyInfoData.Equipment> equipmentList = new ArrayList<>();
        model0.setEquipmentList(equipmentList);
        for (FamilyInfoData.Room room : rms) {
            for (FamilyInfoData.Equipment equipment : room.getEquipments()) {
                // Each device is stamped with its room's name so the combined list still shows
                // where it sits, as HomeDeviceViewModel reads getRoomName.
                equipment.setRoomName(room.getName());
                equipmentList.add(equipment);
            }
        }

        model.add(model0);
        if(!equipmentList.isEmpty()) {
            // The device table is updated before House is read, and myList follows the order of
            // house.getDevices(), matching each server entry by id.
            DeviceDao.getInstance().updateDeviceTable(equipmentList.get(0).getHouseId(), equipmentList);
            House house = new House(equipmentList.get(0).getHouseId());
            List<Device> devices = house.getDevices();
            List<FamilyInfoData.Equipment> myList = new ArrayList<>();
            for (Device device : devices) {
                FamilyInfoData.Equipment equipment = getEquipmentById(equipmentList, device.id);
                // Ids with no match in the server list (devices gone since the table was saved) are
                // skipped.
                if (equipment != null) myList.add(equipment);
            }
            // This replaces the full list set on model0; with no devices, model0 keeps the empty
            // list.
            model.get(0).setEquipmentList(myList);
        }

        // roomList is the same object as rms, so updateRms reorders the caller's list in place.
        List<FamilyInfoData.Room> roomList =rms;
        if(!rms.isEmpty()){
            House house = new House(rms.get(0).getHouseId());
            List<Room> list = house.getRooms();
            roomList = updateRms(list, rms);

        }
        FamilyInfoData.Room defaultRoom = null;
        for (FamilyInfoData.Room room : roomList) {
            // The default room is held back and appended after every other room, titled with the
            // localized default-room string rather than its own name.
            if (room.getRoomType().equals("defaultRoom")) {
                defaultRoom = room;
                continue;
            }
            HomeRoomModel model = new HomeRoomModel(room.getRoomType(), room.getName(), room.getId());
            model.setEquipmentList(room.getEquipments());
            this.model.add(model);
        }

        if (defaultRoom != null) {
            HomeRoomModel model = new HomeRoomModel(defaultRoom.getRoomType(), context.getString(R.string.default_room), defaultRoom.getId());
            model.setEquipmentList(defaultRoom.getEquipments());
            this.model.add(model);
        }
        // Here model is the field again, because the loop locals that shadow it are out of scope.
        getData().postValue(model);
    }

    public void getDeviceList(String houseId, Context context) {
        DeviceListData.Request.requestMyDevice(houseId, new DeviceListData.Response<DeviceListData>() {
            @Override
            protected void onSuccessRsp(DeviceListData deviceListData) {
                model.clear();
                // The same steps as setViewModel follow, except that no room table is written and
                // the default room keeps its server name.
                List<FamilyInfoData.Room> rms = deviceListData.getHouse().getRooms();
                HomeRoomModel model0 = new HomeRoomModel("equipment", context.getString(R.string.my_device), "equipmentId");
                List<FamilyInfoData.Equipment> equipmentList = new ArrayList<>();
                model0.setEquipmentList(equipmentList);
                for (FamilyInfoData.Room room : rms) {
                    for (FamilyInfoData.Equipment equipment : room.getEquipments()) {
                        equipment.setRoomName(room.getName());

                        equipmentList.add(equipment);
                    }
                }

                model.add(model0);
                if(!equipmentList.isEmpty()) {
                    DeviceDao.getInstance().updateDeviceTable(equipmentList.get(0).getHouseId(), equipmentList);
                    House house = new House(equipmentList.get(0).getHouseId());
                    List<Device> devices = house.getDevices();
                    List<FamilyInfoData.Equipment> myList = new ArrayList<>();
                    for (Device device : devices) {
                        FamilyInfoData.Equipment equipment = getEquipmentById(equipmentList, device.id);
                        if (equipment != null) myList.add(equipment);
                    }
                    model.get(0).setEquipmentList(myList);
                }


                if(!rms.isEmpty()){
                    House house = new House(rms.get(0).getHouseId());
                    List<Room> list = house.getRooms();
                    // rms is reassigned to the reordered list, which is the same object updateRms
                    // received.
                    rms = updateRms(list, rms);
                }
                FamilyInfoData.Room defaultRoom = null;
                for (FamilyInfoData.Room room : rms) {
                    if (room.getRoomType().equals("defaultRoom")) {
                        defaultRoom = room;
                        continue;
                    }
                    HomeRoomModel model = new HomeRoomModel(room.getRoomType(), room.getName(), room.getId());
                    model.setEquipmentList(room.getEquipments());
                    HomeRoomViewModel.this.model.add(model);
                }

                if (defaultRoom != null) {
                    HomeRoomModel model = new HomeRoomModel(defaultRoom.getRoomType(), defaultRoom.getName(), defaultRoom.getId());
                    model.setEquipmentList(defaultRoom.getEquipments());
                    HomeRoomViewModel.this.model.add(model);
                }
                // As in setViewModel, this model is the field, because the shadowing locals are
                // out of scope.
                getData().postValue(model);
            }



            @Override
            protected void onSuccess(String o) {
                super.onSuccess(o);
            }

            // The empty body means a failed request leaves the tabs and LiveData unchanged.
            @Override
            protected void onFail(String msg) {

            }
        });

    }
    /**
     * Moves rooms whose stored id matches to the front of rms in the order of rooms and leaves the
     * rest in their order, changing rms in place; for example, stored [h#B, h#A] with rms [A, B,
     * C] gives [B, A, C].
     */
    private List<FamilyInfoData.Room> updateRms(List<Room> rooms, List<FamilyInfoData.Room> rms) {
        int index = 0;
        for (Room room : rooms) {
            for (int i=0;i<rms.size(); i++) {
                // Stored room ids join the house id and room id with '#', so each server id is
                // rebuilt the same way before comparing.
                String roomId = String.format("%s#%s",room.getHouse().id, rms.get(i).getId());
                if(roomId.equals(room.id)){
                    // index marks the next front slot, so the moved rooms keep the order in which
                    // the stored list names them.
                    rms.add(index, rms.remove(i));
                    index++;
                }
            }
        }
        return rms;
    }

    /**
     * Linear search that returns the first equipment with a matching id, or null when none
     * matches.
     */
    private FamilyInfoData.Equipment getEquipmentById(List<FamilyInfoData.Equipment> list, String id) {
        for (FamilyInfoData.Equipment e : list) {
            if (e.getId().equals(id)) {
                return e;
            }
        }
        return null;
    }
}

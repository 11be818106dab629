/*
 * Drives the screen that creates a new room or edits an existing one. It holds the room's name,
 * its type and a checkable list of every device in the house, then sends either a create request
 * or an update request. initViewModel must run first: it records the room id, where "-1" means a
 * new room, resets the device list and starts the download that fills it. createRoom later reads
 * the same model, so the user's check marks decide which devices are sent, and results come back
 * through the navigation given to setNavigation.
 */
package com.velrifen.icasa.home.room.viewmodels;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.home.home.data.DeviceListData;
import com.velrifen.icasa.home.home.viewmodels.BaseViewModel;
import com.velrifen.icasa.home.room.data.RoomManagerData;
import com.velrifen.icasa.home.room.data.RoomSetData;
import com.velrifen.icasa.home.room.models.RoomSetItemModel;
import com.velrifen.icasa.home.room.models.RoomSetModel;
import com.velrifen.icasa.home.room.navigations.RoomSetNavigation;

import java.util.ArrayList;
import java.util.List;

public class RoomSetViewModel extends BaseViewModel<RoomSetModel> {


    /**
     * Room id given to initViewModel; createRoom compares it with "-1" to choose between creating
     * and updating.
     */
    private String mRoomId;
    private RoomSetNavigation navigation;

    public RoomSetViewModel(@NonNull Application application) {
        super(application);
    }

    public void setNavigation(RoomSetNavigation navigation) {
        this.navigation = navigation;
    }


    public void initViewModel(Context context, String roomName, String type, String roomId, String houseId) {
        // A fresh model is built on each call, so no name, type or device from an earlier room
        // carries over.
        model = new RoomSetModel();
        mRoomId = roomId;
        // roomId must not be null, because equals is called on it. Only an existing room stores
        // its id in the model, and the update path reads the id back from there.
        if (roomId.equals("-1")) {
            model.setName(roomName);
            model.setType(type);
            List<RoomSetItemModel> models = new ArrayList<>();
            model.setRoomSetItemModels(models);


        } else {
            model.setName(roomName);
            model.setType(type);
            model.setRoomId(roomId);
            List<RoomSetItemModel> models = new ArrayList<>();
            model.setRoomSetItemModels(models);
        }

        // The device request starts only after the empty list is in place, because its reply
        // appends to that list.
        getMyDeviceListInfo(context, houseId, roomId);
    }

    public void getMyDeviceListInfo(Context context, String houseId, String roomId) {
        DeviceListData.Request.requestMyDevice(houseId, new DeviceListData.Response<DeviceListData>() {
            @Override
            protected void onSuccessRsp(DeviceListData data) {
                // Every device of every room becomes an unchecked item with an empty state, tagged
                // with its current room id as a string so it can be compared with roomId below.
                for (FamilyInfoData.Room room : data.getHouse().getRooms()) {
                    for (FamilyInfoData.Equipment equipment : room.getEquipments()) {
                        model.getRoomSetItemModels().add(new RoomSetItemModel(equipment.getEquipmentType(), equipment.getName(), room.getName(), equipment.getId(), "", equipment.getAddress(), equipment.getHostId(), String.valueOf(equipment.getRoomId()), false));

                    }

                }
                if (!roomId.equals("-1")) {//如果不是新建房间，就把已在该房间的设备标记为已添加并选中
                    for (RoomSetItemModel item : model.getRoomSetItemModels()) {
                        // Example: when editing room "12", a device whose room id is 12 becomes
                        // item room id "12" and matches, so it starts out checked.
                        if (roomId.equals(item.getRoomId())) {
                            item.setState(context.getString(R.string.added));
                            item.setChecked(true);
                        }
                    }
                }
                // The model is published once, after the marking, so the list the screen receives
                // already shows this room's devices checked.
                getData().postValue(model);
            }


            @Override
            protected void onSuccess(String errMsg) {
                super.onSuccess(errMsg);
            }

            @Override
            protected void onFail(String errMsg) {

            }
        });
    }

    public void createRoom(String houseId) {
        String name = model.getName();
        String type = model.getType();
        List<RoomSetItemModel> itemModels = model.getRoomSetItemModels();
        List<CreateEquipment> equipments = new ArrayList<>();
        // Only checked items are sent for a new room. Each carries the room it was in before as
        // oldRoomId and its device state as the equipment value.
        for (RoomSetItemModel item : itemModels) {
            if (item.isChecked()) {
                equipments.add(new CreateEquipment(item.getDeviceId(), item.getRoomId(), item.getTitle(), item.getAddress(), item.getType(), item.getHostId(), item.getDeviceState()));
            }
        }
        if (mRoomId.equals("-1")) {
            RoomSetData.Request.request(houseId, name, type, equipments, new RoomSetData.Response<RoomSetData>() {
                @Override
                protected void onSuccessRsp(RoomSetData data) {

                    navigation.onCreateSuccess();
                }

                // Both success callbacks report creation success, so either kind of success reply
                // ends the flow the same way.
                @Override
                protected void onSuccess(String errMsg) {
                    super.onSuccess(errMsg);
                    navigation.onCreateSuccess();
                }

                @Override
                protected void onFail(String errMsg) {
                    navigation.toast(errMsg);
                }
            });
        } else {
            // Editing sends checked devices with this room as their target and their previous room
            // as oldRoomId, plus this room's unchecked devices. Example for room "12": a checked
            // device from room "7" is sent as 12 from 7, an unchecked device from "12" as 0 from
            // 12, and an unchecked device from "7" is left out.
            List<Equipment> equipments1 = new ArrayList<>();
            for (RoomSetItemModel item : itemModels) {
                if (item.isChecked()) {
                    equipments1.add(new Equipment(item.getDeviceId(), model.getRoomId(), item.getRoomId(), item.getTitle(), item.getAddress(), item.getType(), item.getHostId(), item.getDeviceState()));
                } else if (item.getRoomId().equals(model.getRoomId())) {
                    // Unchecked devices of this room are moved back to room "0"
                    equipments1.add(new Equipment(item.getDeviceId(), "0", item.getRoomId(), item.getTitle(), item.getAddress(), item.getType(), item.getHostId(), item.getDeviceState()));
                }
            }
            updateRoom(houseId, model.getRoomId(), model.getName(), model.getType(), equipments1);
        }

    }

    /**
     * Request entry for one device joining a new room: id, previous room, name, address, type,
     * host id and value, all as strings.
     */
    class CreateEquipment {

        private String id;
        private String oldRoomId;
        private String name;
        private String address;
        private String equipmentType;
        private String hostId;
        private String equipmentValue;

        public CreateEquipment(String id, String oldRoomId, String name, String address, String equipmentType, String hostId, String equipmentValue) {
            this.id = id;
            this.oldRoomId = oldRoomId;
            this.name = name;
            this.address = address;
            this.equipmentType = equipmentType;
            this.hostId = hostId;
            this.equipmentValue = equipmentValue;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOldRoomId() {
            return oldRoomId;
        }

        public void setOldRoomId(String oldRoomId) {
            this.oldRoomId = oldRoomId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public void setEquipmentType(String equipmentType) {
            this.equipmentType = equipmentType;
        }

        public String getHostId() {
            return hostId;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public String getEquipmentValue() {
            return equipmentValue;
        }

        public void setEquipmentValue(String equipmentValue) {
            this.equipmentValue = equipmentValue;
        }
    }

    /**
     * Request entry for one device in a room update. Unlike CreateEquipment, it also names the
     * target roomId, which is either this room or "0".
     */
    class Equipment {

        private String id;
        private String roomId;
        private String oldRoomId;
        private String name;
        private String address;
        private String equipmentType;
        private String hostId;
        private String equipmentValue;


        public Equipment(String id, String roomId, String oldRoomId, String name, String address, String equipmentType, String hostId, String equipmentValue) {
            this.id = id;
            this.roomId = roomId;
            this.oldRoomId = oldRoomId;
            this.name = name;
            this.address = address;
            this.equipmentType = equipmentType;
            this.hostId = hostId;
            this.equipmentValue = equipmentValue;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getOldRoomId() {
            return oldRoomId;
        }

        public void setOldRoomId(String oldRoomId) {
            this.oldRoomId = oldRoomId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public void setEquipmentType(String equipmentType) {
            this.equipmentType = equipmentType;
        }

        public String getHostId() {
            return hostId;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }

        public String getEquipmentValue() {
            return equipmentValue;
        }

        public void setEquipmentValue(String equipmentValue) {
            this.equipmentValue = equipmentValue;
        }
    }

    /**
     * Sends the edited name, type and device moves for an existing room. Either success callback
     * reports onUpdateSuccess, and a failure shows its message through toast.
     */
    public void updateRoom(String houseId, String roomId, String name, String type, List<Equipment> equipments1) {

        RoomManagerData.Request.updateRoom(houseId, roomId, name, type, equipments1, new RoomManagerData.Response<RoomManagerData>() {
            @Override
            protected void onSuccessRsp(RoomManagerData data) {

                navigation.onUpdateSuccess();
            }

            @Override
            protected void onSuccess(String errMsg) {
                navigation.onUpdateSuccess();
            }

            @Override
            protected void onFail(String errMsg) {
                navigation.toast(errMsg);
            }
        });

    }

}

/*
 * Loads a house's rooms from the server, separates out the default room, orders the other rooms to
 * match the locally stored order, and publishes the result; it also sends room deletions.
 * initViewModel must run first, because it creates the model that queryFamilyInfo fills.
 * setNavigation must also be called before any reply arrives, since failures and delete results
 * are reported only through that navigation.
 */
package com.velrifen.icasa.home.room.viewmodels;

import android.app.Application;
import android.support.annotation.NonNull;

import com.velrifen.icasa.db.House;
import com.velrifen.icasa.db.Room;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.home.home.viewmodels.BaseViewModel;
import com.velrifen.icasa.home.room.data.RoomManagerData;
import com.velrifen.icasa.home.room.models.RoomManagerItemModel;
import com.velrifen.icasa.home.room.models.RoomManagerModel;
import com.velrifen.icasa.home.room.navigations.RoomManagerNavigation;

import java.util.ArrayList;
import java.util.List;

public class RoomManagerViewModel extends BaseViewModel<RoomManagerModel> {
    private RoomManagerNavigation navigation;
    /**
     * Last successful family reply, kept so the screen can read the raw rooms and equipment
     * through getmFamilyInfoData.
     */
    private FamilyInfoData mFamilyInfoData;

    public RoomManagerViewModel(@NonNull Application application) {
        super(application);
    }

    public void setNavigation(RoomManagerNavigation navigation) {
        this.navigation = navigation;
    }

    public void initViewModel(String house) {
        model = RoomManagerModel.from(new RoomManagerItemModel(), new ArrayList<RoomManagerItemModel>());
    }


    public void queryFamilyInfo(String houseId) {
        FamilyInfoData.Request.request(houseId, new FamilyInfoData.Response<FamilyInfoData>() {
            @Override
            protected void onSuccessRsp(FamilyInfoData data) {
                // A null reply leaves the model unchanged and publishes nothing.
                if (data == null){
                    return;
                }
                mFamilyInfoData = data;
                // The list is cleared first, so each reply replaces it instead of appending to it.
                model.getRoomList().clear();
                for (FamilyInfoData.Room room : data.getHouse().getRooms()) {
                    // A room typed defaultRoom is copied into the single default item instead of
                    // being listed; if several come back, the last one's values remain.
                    if (room.getRoomType().equals("defaultRoom")) {
                        model.getDefaultRoom().setDeviceCount(room.getEquipments().size());
                        model.getDefaultRoom().setName(room.getName());
                        model.getDefaultRoom().setType(room.getRoomType());
                        model.getDefaultRoom().setRoomId(room.getId());
                        continue;
                    }
                    model.getRoomList().add(new RoomManagerItemModel(room.getEquipments().size(), room.getName(), room.getRoomType(), room.getId(), room.getEquipments()));
                }
                List<RoomManagerItemModel> roomLists = model.getRoomList();
                // The local House record with the same id supplies the saved order used to
                // rearrange the server's rooms.
                List<Room> rooms_db = new House(data.getHouse().getId()).getRooms();
                List<RoomManagerItemModel> rooms = updateRms(rooms_db, roomLists);
                model.setRoomList(rooms);
                getData().setValue(model);
            }


            @Override
            protected void onFail(String errMsg) {
                navigation.toast(errMsg);
            }
        });
    }

    // Reorders the rooms to follow the order stored in the local database
    private List<RoomManagerItemModel> updateRms(List<Room> rooms_db, List<RoomManagerItemModel> rooms) {
        // index marks where the next matched room goes, and each match is moved there. Rooms found
        // in the database therefore end up first, in database order, and the rest follow in server
        // order. Example: database ids h1#5 and h1#3 with list rooms 3, 5, 7 give 5, 3, 7.
        int index = 0;
        for (Room room : rooms_db) {
            for (int i = 0; i < rooms.size(); i++) {
                // A database room id has the form houseId#roomId, so the list entry's id is
                // rebuilt in that form before the comparison.
                if (String.format("%s#%s", room.getHouse().id, rooms.get(i).getRoomId()).equals(room.id)) {
                    rooms.add(index, rooms.remove(i));
                    index++;
                }
            }
        }
        return rooms;
    }


    public FamilyInfoData getmFamilyInfoData() {
        return mFamilyInfoData;
    }

    public void deleteRoom(String houseId, int roomId, int pos) {
        RoomManagerData.Request.request(houseId, roomId, new RoomManagerData.Response<RoomManagerData>() {
            @Override
            protected void onSuccessRsp(RoomManagerData data) {

            }

            @Override
            protected void onSuccess(String errMsg) {
                // pos is the row given by the caller, handed back so the screen can remove the
                // right entry.
                navigation.onDeleteSuccess(pos);
            }

            @Override
            protected void onFail(String errMsg) {
                navigation.onDeleteFailed();
            }
        });
    }
}

/*
 * Keeps the Room rows of one house in step with room lists supplied from outside, through one
 * shared instance. Each public method opens an asynchronous transaction on the iCasaDB database
 * and returns at once; its success and error callbacks only log, so callers get no result. A
 * replace deletes each room that House.getRooms reports for the house, then saves the new list in
 * order, with ids of the form houseId#roomId. createRoomTable also puts rooms that were already
 * stored ahead of new ones.
 */
package com.velrifen.icasa.db;

import android.support.annotation.NonNull;
import android.util.Log;

import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.home.room.models.RoomManagerItemModel;
import com.velrifen.icasa.utils.Loger;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

public class RoomDao {
    private static RoomDao instance;

    private RoomDao() {

    }

    /**
     * Creates the single instance on first use; the second null check inside the lock stops two
     * threads that both saw null from each building one.
     */
    public static RoomDao getInstance() {
        if (instance == null) {
            synchronized (RoomDao.class) {
                if (instance == null) {
                    instance = new RoomDao();
                }
            }

        }

        return instance;
    }

    /**
     * 创建房间表
     */
    public void createRoomTable(final String houseId, final List<FamilyInfoData.Room> familyInfos) {
        // Replaces the house's rooms with familyInfos; the work runs inside the transaction, and
        // this method returns before it finishes.
        FlowManager.getDatabase(iCasaDB.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        createRooms(houseId, familyInfos);
                    }
                }).success(new Transaction.Success() {
            @Override
            public void onSuccess(@NonNull Transaction transaction) {
                Loger.v("DB**success**");
            }
        }).error(new Transaction.Error() {
            @Override
            public void onError(@NonNull Transaction transaction, @NonNull Throwable error) {

                // A failure, such as an exception thrown from save or delete, ends up here and is
                // only logged.
                Loger.v("DB**error**");
            }
        }).build().execute();

    }

    private void createRooms(String houseId, List<FamilyInfoData.Room> familyInfos) {
        List<Room> updateRooms = initCreateRooms(houseId, familyInfos);

        House house = new House(houseId);
        // The stored rooms must be read before deleteRooms runs, because updateRms ranks the new
        // list by their order, and that order is gone once they are deleted.
        List<Room> rooms = house.getRooms();

        //delete
        deleteRooms(houseId);
        //update
        addRooms(updateRms(rooms, updateRooms));
    }

    private List<Room> initCreateRooms(String houseId, List<FamilyInfoData.Room> familyInfos) {
        House house = new House(houseId);

        List<Room> rooms = new ArrayList<>();
        for (FamilyInfoData.Room item : familyInfos) {
            Room room = new Room();
            // Prefixes the house id so rooms of different houses with the same item id get
            // different primary keys; house "h1" and room id "5" give "h1#5".
            room.id = String.format("%s#%s", houseId, item.getId());
            room.name = item.getName();
            room.roomType = item.getRoomType();
            room.setHouse(house);

            rooms.add(room);
        }

        return rooms;
    }

    // Moves the rooms already stored in the database to the front, keeping their stored order
    private List<Room> updateRms(List<Room> dbRooms, List<Room> updateRooms) {
        // i is the next front slot, and a match at j is moved to i. For stored [A, B] and new [C,
        // B, A] the list becomes [A, C, B] and then [A, B, C]. The list passed in is changed in
        // place and returned.
        int i = 0;
        for (Room item : dbRooms) {
            for (int j = 0; j < updateRooms.size(); j++) {
                if (updateRooms.get(j).id.equals(item.id)) {
                    updateRooms.add(i, updateRooms.remove(j));
                    i++;
                }
            }

        }
        Log.v("gl", "insertUpdate===" + updateRooms.size());
        return updateRooms;
    }

    /**
     * 更新房间表
     */
    public void updateRoomTable(final String houseId,
                                final List<RoomManagerItemModel> models) {
        // Same asynchronous replace as createRoomTable, but the rooms are saved in the order of
        // models, with no regard to the stored order.
        FlowManager.getDatabase(iCasaDB.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        updateRooms(houseId, models);
                    }
                }).success(new Transaction.Success() {
            @Override
            public void onSuccess(@NonNull Transaction transaction) {
                Loger.v("DB**success**");
            }
        }).error(new Transaction.Error() {
            @Override
            public void onError(@NonNull Transaction transaction, @NonNull Throwable error) {
                Loger.v("DB**error**");
            }
        }).build().execute();

    }

    private void updateRooms(String houseId, List<RoomManagerItemModel> models) {
        List<Room> updateRooms = initRooms(houseId, models);

        //delete
        deleteRooms(houseId);
        //update
        addRooms(updateRooms);
    }

    private List<Room> initRooms(String houseId, List<RoomManagerItemModel> models) {
        House house = new House(houseId);

        List<Room> rooms = new ArrayList<>();
        for (RoomManagerItemModel item : models) {
            Room room = new Room();
            // Uses the same houseId#roomId form as initCreateRooms, so ids match across both
            // paths.
            room.id = String.format("%s#%s", houseId, item.getRoomId());
            room.name = item.getName();
            room.roomType = item.getType();
            room.setHouse(house);

            rooms.add(room);
        }

        return rooms;
    }

    private void deleteRooms(String houseId) {
        // Deletes row by row through each model's delete; an empty list leaves the table
        // unchanged.
        House house = new House(houseId);
        List<Room> rooms = house.getRooms();
        for (Room item : rooms) {
            item.delete();
        }
    }

    private void addRooms(List<Room> rooms) {
        // Saves in list order, so the order of the list decides the order in which rows are
        // written.
        for (Room item : rooms) {
            item.save();
        }

    }

    /**
     * 删除房间表
     */
    public void deleteRoomTable(final String id) {
        FlowManager.getDatabase(iCasaDB.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        // Room_Table deletes by id alone, so id must be the full houseId#roomId
                        // key, not the bare room id.
                        Room room = new Room(id);
                        room.delete();
                    }
                }).success(new Transaction.Success() {
            @Override
            public void onSuccess(@NonNull Transaction transaction) {
                Loger.v("DB**success**");
            }
        }).error(new Transaction.Error() {
            @Override
            public void onError(@NonNull Transaction transaction, @NonNull Throwable error) {

                Loger.v("DB**error**");
            }
        }).build().execute();

    }
}

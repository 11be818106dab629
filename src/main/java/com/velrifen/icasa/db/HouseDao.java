/*
 * Replaces the stored set of houses with the server's list. updateHouseTable copies each server
 * entry into a House and queues a transaction. Inside it, the stored houses are loaded, those
 * whose ids the server no longer lists are deleted along with their devices and rooms, and every
 * listed house is saved. Success and failure are only logged.
 */
package com.velrifen.icasa.db;

import android.support.annotation.NonNull;

import com.velrifen.icasa.home.family.datas.FamilyListData;
import com.velrifen.icasa.utils.Loger;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the House table in step with the server's family list; existing houses are saved again,
 * so name changes are written.
 */
public class HouseDao {
    private HouseDao() {
    }

    private static HouseDao instance;

    public static HouseDao getInstance() {
        if (instance == null) {
            synchronized (HouseDao.class) {
                if (instance == null) {
                    instance = new HouseDao();
                }
            }
        }
        return instance;
    }

    /**
     * houseList is complete before execute() queues the transaction, and it is final so the
     * anonymous transaction can capture it.
     */
    public void updateHouseTable(List<FamilyListData.House> newHouses) {
        final List<House> houseList = new ArrayList<>();
        for (FamilyListData.House newHouse : newHouses) {
            House house = new House();
            house.id = newHouse.getHouseId();
            house.houseName = newHouse.getHouseName();

            houseList.add(house);
        }
        FlowManager.getDatabase(iCasaDB.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        updateHouses(houseList);
                    }
                })
                .success(new Transaction.Success() {
                    @Override
                    public void onSuccess(@NonNull Transaction transaction) {
                        Loger.v("DB**success**");
                    }
                })
                .error(new Transaction.Error() {
                    @Override
                    public void onError(@NonNull Transaction transaction, @NonNull Throwable error) {
                        Loger.v("DB**error**");
                    }
                })
                .build().execute();

    }

    private void updateHouses(List<House> newHouses) {
        // Loading houses goes through House_Table.loadFromCursor, which also queries each house's
        // devices and rooms.
        List<House> oldHouses = new House().getHouses();

        refreshHouseTDeviceT(oldHouses, newHouses);

    }

    /**
     * Ids are compared with List.contains, so each check scans the other list. Example: stored
     * [h1, h2], server [h2, h3]: h1 is deleted, h3 is inserted, and h2 is saved again.
     */
    private void refreshHouseTDeviceT(List<House> oldHouses, List<House> newHouses) {
        List<String> oldIds = new ArrayList<>();
        List<String> newIds = new ArrayList<>();
        for (House old : oldHouses) {
            oldIds.add(old.id);
        }
        for (House newHo : newHouses) {
            newIds.add(newHo.id);
        }
        for (String id : oldIds) {
            // delete goes through House_Table.delete, which also removes the house's devices and
            // rooms, because the SQL foreign key does not cascade.
            if (!newIds.contains(id))
                new House(id).delete();
        }
        // Ids not already stored are saved as new rows; an id present on both sides is saved again
        // with the server's name.
        for (String id : newIds) {
            if (!oldIds.contains(id)) {
                House house = getHouseById(newHouses, id);
                house.save();
            } else {
                getHouseById(newHouses, id).save();
            }

        }


    }

    /**
     * Returns the first house with a matching id, or a House holding only that id when none
     * matches.
     */
    private House getHouseById(List<House> newHouses, String id) {
        for (House house : newHouses) {
            if (house.id.equals(id))
                return house;
        }
        return new House(id);
    }
}

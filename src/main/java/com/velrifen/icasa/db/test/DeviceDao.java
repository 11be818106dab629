/*
 * Test counterpart of the room DAO, working on the DeviceTest rows of one HouseTest in the
 * iCasaDBTest database. Its public update and top methods each run a read-delete-save cycle in an
 * asynchronous transaction whose callbacks only log. The init methods build preset device lists
 * for the test screen without touching the database.
 */
package com.velrifen.icasa.db.test;

import android.support.annotation.NonNull;
import android.util.Log;

import com.velrifen.icasa.utils.Loger;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

public class DeviceDao {
    private static DeviceDao instance;

    private DeviceDao() {

    }

    public static DeviceDao getInstance() {
        if (instance == null) {
            synchronized (DeviceDao.class) {
                if (instance == null) {
                    instance = new DeviceDao();
                }
            }

        }

        return instance;
    }

    /**
     * Replaces the house's devices with models, placing devices that were already stored first, in
     * their stored order.
     */
    public void updateDeviceTable(final String houseId, final List<DeviceTest> models) {
        FlowManager.getDatabase(iCasaDBTest.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        updateDevices(houseId, models);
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

    private void updateDevices(String houseId, List<DeviceTest> models) {
        HouseTest house = new HouseTest(houseId);
        // Read before deleteDevices so that the stored order is still available to updateDevs.
        List<DeviceTest> updateRooms = house.getDevices();
        deleteDevices(houseId);
        addDevices(updateDevs(updateRooms, models));
    }

    private void deleteDevices(String houseId) {
        HouseTest house = new HouseTest(houseId);
        List<DeviceTest> devices = house.getDevices();
        for (DeviceTest item : devices) {
            item.delete();
        }
    }

    private void addDevices(List<DeviceTest> devices) {
        for (DeviceTest item : devices) {
            item.save();
        }
    }

    // Moves the devices already stored in the database to the front, keeping their stored order
    private List<DeviceTest> updateDevs(List<DeviceTest> dbDevices, List<DeviceTest> updateDevices) {
        // If the stored list is ids 0 to 10 in that order and models is 15 down to 3, ids 3 to 10
        // move to the front, giving 3..10, 15, 14, 13, 12, 11. Ids 0 to 2 are not saved again.
        // models is reordered in place.
        int i = 0;
        for (DeviceTest item : dbDevices) {
            for (int j = 0; j < updateDevices.size(); j++) {
                if (updateDevices.get(j).id.equals(item.id)) {
                    updateDevices.add(i, updateDevices.remove(j));
                    i++;
                }
            }

        }
        Log.v("gl", "insertUpdate===" + updateDevices.size());
        return updateDevices;
    }

    public List<DeviceTest> initDevicesTest(String houseId) {
        List<DeviceTest> list = new ArrayList<>();
        HouseTest house = new HouseTest();
        house.houseName = "house" + houseId;
        house.id = houseId;
        // i runs from 0 to 10 inclusive, giving 11 devices.
        for (int i = 0; i <= 10; i++) {
            DeviceTest device = new DeviceTest();
            device.name = "单联灯初始化" + i;
            device.id = "" + i;
            device.equipmentType = "Light1";
            device.setHouse(house);
            list.add(device);
        }

        return list;
    }

    public List<DeviceTest> initDescDevicesTest(String houseId) {
        List<DeviceTest> list = new ArrayList<>();
        HouseTest house = new HouseTest();
        house.houseName = "house" + houseId;
        house.id = houseId;
        // Three devices, with ids 6, 7 and 8.
        for (int i = 6; i < 9; i++) {
            DeviceTest device = new DeviceTest();
            device.name = "单联灯减" + i;
            device.id = "" + i;
            device.equipmentType = "Light1";
            device.setHouse(house);
            list.add(device);
        }

        return list;
    }

    public List<DeviceTest> initAscDevicesTest(String houseId) {
        List<DeviceTest> list = new ArrayList<>();
        HouseTest house = new HouseTest();
        house.houseName = "house" + houseId;
        house.id = houseId;
        // Counts down, so the list holds 13 devices, with id 15 first and 3 last.
        for (int i = 15; i >= 3; i--) {
            DeviceTest device = new DeviceTest();
            device.name = "单联灯增" + i;
            device.id = "" + i;
            device.equipmentType = "Light2";
            device.setHouse(house);
            list.add(device);
        }

        return list;
    }

    /**
     * Moves one stored device to the top; i indexes the list read inside the transaction, not
     * anything the caller holds.
     */
    public void topDeviceTable(final String houseId, final int i) {
        FlowManager.getDatabase(iCasaDBTest.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        updateDevices(houseId, i);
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

    // Moves the device at position i to the top of the house's device list
    private void updateDevices(String houseId, int i) {
        // Overload of updateDevices that takes a position. For stored [A, B, C] and i = 2 the
        // saved order is [C, A, B]. An i outside 0 to size-1 makes remove throw, and the
        // transaction's error callback only logs it.
        HouseTest house = new HouseTest(houseId);
        List<DeviceTest> devices = house.getDevices();
        deleteDevices(houseId);
        // The list was read before the delete, so it still holds every device to save back.
        devices.add(0, devices.remove(i));
        addDevices(devices);
    }
}

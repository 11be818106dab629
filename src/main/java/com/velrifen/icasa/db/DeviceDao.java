/*
 * Keeps one house's rows in the Device table in step with server data and with user reordering.
 * Both public entry points run inside a DBFlow transaction and follow one pattern: read the
 * house's stored devices, delete them all, then save a new list in the order it should be kept.
 * updateDeviceTable builds that list from the server equipment, with devices that were already
 * stored placed first. topDeviceTable moves one stored device to the front. getInstance hands out
 * one shared instance.
 */
package com.velrifen.icasa.db;

import android.support.annotation.NonNull;
import android.util.Log;

import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.utils.Loger;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;

public class DeviceDao {

    private DeviceDao() {

    }

    private static DeviceDao instance;

    /**
     * Creates the instance on first use; the check repeated inside the lock stops two threads that
     * race on first use from each creating one.
     */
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
     * 根据服务器返回的设备信息，更新数据库
     */
    public void updateDeviceTable(final String houseId, final List<FamilyInfoData.Equipment> newEquipments) {


        // Runs in a transaction on the calling thread, so callers read the updated table; failures
        // are only logged.
        FlowManager.getDatabase(iCasaDB.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        updateDevices(houseId, newEquipments);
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
                .build().executeSync();

    }

    /**
     * The old list is read before the delete so its order is still known afterwards; newDevs is
     * then reordered so that devices already stored keep their places at the front.
     */
    private void updateDevices(String houseId, List<FamilyInfoData.Equipment> newEquipments) {
        List<Device> newDevs = initDevices(houseId, newEquipments);
        List<Device> oldDevs = new House(houseId).getDevices();

        deleteDevices(houseId);

        addDevices(updateDevs(oldDevs, newDevs));
    }

    private void deleteDevices(String houseId) {
        List<Device> list = new House(houseId).getDevices();
        for (Device device : list) {
            device.delete();
        }

    }

    private void addDevices(List<Device> newDevs) {
        for (Device device : newDevs) {
            device.save();
        }
    }

    /**
     * Moves each device whose id also appears in oldDevs to the front, in old-list order; ids that
     * are new follow in server order. Example: old [B, A], new [A, C, B]: B is found at index 2
     * and moved to 0, giving [B, A, C]; A is then found at index 1 and placed at 1, so the result
     * stays [B, A, C].
     */
    private List<Device> updateDevs(List<Device> oldDevs, List<Device> newDevs) {
        int i = 0;
        for (Device old : oldDevs) {
            for (int j = 0; j < newDevs.size(); j++) {
                Device newDev = newDevs.get(j);
                if (newDev.id.equals(old.id)) {
                    newDevs.add(i, newDevs.remove(j));
                    i++;
                }
            }
        }
        Log.v("gl", "insertUpdate===" + newDevs.size());
        return newDevs;
    }

    /**
     * 将用户点选的设备移到最前
     *
     * @param postion 点选设备
     */

    public void topDeviceTable(final String houseId, final int postion) {
        // Uses execute() rather than executeSync(), so DBFlow runs the transaction on its own
        // queue and the caller can return before the move is stored.
        FlowManager.getDatabase(iCasaDB.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        updateDevices(houseId, postion);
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

    /**
     * postion indexes the list as read from the table. Example: [A, B, C] with postion 2 becomes
     * [C, A, B], and postion 0 leaves the order unchanged. An index outside the list throws inside
     * the transaction after the delete has run, and the error callback receives it.
     */
    private void updateDevices(String houseId, int postion) {
        List<Device> devicesMove = new House(houseId).getDevices();

        deleteDevices(houseId);

        devicesMove.add(0, devicesMove.remove(postion));

        addDevices(devicesMove);
    }

    /**
     * Each device gets a House that holds only houseId, which is all Device_Table needs to write
     * the house_id column.
     */
    private List<Device> initDevices(String houseId, List<FamilyInfoData.Equipment> newEquipments) {
        House house = new House(houseId);
        List<Device> devices = new ArrayList<>();
        for (FamilyInfoData.Equipment equipment : newEquipments) {
            Device dev = new Device();
            dev.id = equipment.getId();
            dev.name = equipment.getName();
            dev.equipmentType = equipment.getEquipmentType();
            dev.setHouse(house);
            devices.add(dev);
        }
        return devices;
    }

}

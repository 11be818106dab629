/*
 * Keeps the HouseTest table in step with a given house list and seeds test data, running the
 * writes inside asynchronous DBFlow transactions on the iCasaDBTest database. updateHouseTable
 * loads every stored house, deletes those whose ids are missing from the new list and saves the
 * new ids not yet stored. Houses present on both sides are left as stored. Through
 * HouseTest_Table, each delete also removes that house's devices and each save also writes them.
 * The success and error callbacks only log.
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

public class HouseDao {
    private static HouseDao instance;

    private HouseDao() {
    }

    //懒汉
    public static HouseDao getInstance() {
        // The unlocked test skips the lock once the instance exists; the locked test stops two
        // threads from both creating one.
        if (instance == null) {
            synchronized (HouseDao.class) {
                if (instance == null) {
                    instance = new HouseDao();
                }
            }
        }
        return instance;

    }

    public void updateHouseTable(final List<HouseTest> houses) {
        // The work runs off the caller's thread once execute is called, and the list is read at
        // that time, which is why it is captured as final.
        Transaction transaction = FlowManager.getDatabase(iCasaDBTest.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        updateHouses(houses);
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

                }) .build();
        transaction.execute();
    }

    private void updateHouses(List<HouseTest> houses) {
        HouseTest houseTest=new HouseTest();
        // A fresh HouseTest has no cached houses, so getHouses queries the whole HouseTest table.
        List<HouseTest> list=houseTest.getHouses();
        refreshHouseTDeviceT(list,houses);
        Log.v("gl","insertUpdate==="+houses.size());
    }

    private void refreshHouseTDeviceT(List<HouseTest> list,List<HouseTest> houses) {

        List<String> lstIdTable = new ArrayList<>();
        List<String> listId = new ArrayList<>();
        //将表格id列表
        for (HouseTest entity : list) {
            lstIdTable.add(entity.id);
        }

        Log.v("gl","lstIdTable==="+lstIdTable.size());
        //将传入的id列表
        for (HouseTest entity : houses) {
            listId.add(entity.id);
        }
        Log.v("gl", "listId===" + listId.size());
        // Example: stored ids 0 to 5 and incoming ids 1 to 3 delete houses 0, 4 and 5 and add
        // nothing; with an empty table, houses 1, 2 and 3 are saved.
        for (String id : lstIdTable) {
            if (!listId.contains(id)) {
                // Only the id is needed here; HouseTest_Table.delete then queries that id's
                // devices and deletes them too.
                HouseTest delete = new HouseTest(id);
                //删除表格的数据
                delete.delete();

            }
        }

    for (String id : listId) {
        if (!lstIdTable.contains(id)) {

            // Saves the incoming object itself, with its name and any devices it carries.
            HouseTest add=getHouseById(houses, id);
            //增加
            add.save();
        }}


    }

    private HouseTest getHouseById(List<HouseTest> houses,String id) {

        for (HouseTest house:houses){
            // Every incoming house needs a non-null id, since equals is called on it; with no
            // match a bare house holding just the id is returned.
            if(house.id.equals(id)){
                return house;
            }
        }
        return new HouseTest(id);
    }

    public void addHouseTableTest(){
         Transaction transaction= FlowManager.getDatabase(iCasaDBTest.class)
                .beginTransactionAsync(new ITransaction() {
                    @Override
                    public void execute(DatabaseWrapper databaseWrapper) {
                        addTest();
                    }
                })
                .success(new Transaction.Success() {
                    @Override
                    public void onSuccess(@NonNull Transaction transaction) {
                        Loger.v("DB**success**");
                    }
                }).error(new Transaction.Error() {
                    @Override
                    public void onError(@NonNull Transaction transaction, @NonNull Throwable error) {
                        Loger.v("DB**error**");
                    }

                }) .build();
         transaction.execute();

    }

    /**
     * Writes houses 0, 1 and 2; only house 0 gets six devices, ids 0 to 5, each linked back to it.
     * Re-running rewrites the same rows, since save updates rows whose id already exists.
     */
    private void addTest() {
        for (int i=0;i<3;i++){
            HouseTest house=new HouseTest();
            house.houseName="house"+i;
            house.id=""+i;
            List<DeviceTest> deviceTestList=new ArrayList<>();
        if(i==0){
            for (int j=0;j<=5;j++){
                DeviceTest device=new DeviceTest();
                device.name="单联灯创建"+j;
                device.id=""+j;
                device.equipmentType="Light1";
                device.setHouse(house);
                deviceTestList.add(device);
            }
            house.setDevices(deviceTestList);
        }
            house.save();

        }

    }

    /**
     * Builds six unsaved houses with ids 0 to 5.
     */
    public List<HouseTest> initHousesTest() {
        List<HouseTest> houses=new ArrayList<>();
        for (int i=0;i<=5;i++){
            HouseTest house=new HouseTest();
            house.houseName="house"+i;
            house.id=""+i;
            houses.add(house);
        }
        return houses;
    }


    /**
     * Builds three unsaved houses with ids 1 to 3, a subset of those from initHousesTest.
     */
    public List<HouseTest> initDescHousesTest() {
        List<HouseTest> houses=new ArrayList<>();
        for (int i=1;i<=3;i++){
            HouseTest house=new HouseTest();
            house.houseName="house"+i;
            house.id=""+i;
            houses.add(house);
        }
        return houses;
    }
}

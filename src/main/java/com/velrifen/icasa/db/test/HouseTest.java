/*
 * A stored house row with an id and a name; the device and house lists are plain fields that cache
 * query results lazily and are not columns.
 */
package com.velrifen.icasa.db.test;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

@Table(database = iCasaDBTest.class)
public class HouseTest extends BaseModel {
    @PrimaryKey
    public String id;

    @Column
    public String houseName;

    List<DeviceTest> devices;

    List<HouseTest> houses;
    /**
     * A null or empty cache triggers a query for devices whose house_id equals this id, so an
     * empty result is queried again on each call while a filled list is never refreshed.
     */
    public List<DeviceTest> getDevices() {
        if (devices == null || devices.isEmpty())
        devices= SQLite.select()
                .from(DeviceTest.class)
                .where(DeviceTest_Table.house_id.eq(id))
                .queryList();
        return devices;
    }

    public void setDevices(List<DeviceTest> devices) {
        this.devices = devices;
    }

   public HouseTest(String id){
       this.id=id;
   }

    public HouseTest() {

    }

    public List<HouseTest> getHouses() {
        if (houses == null || houses.isEmpty())
            houses=SQLite.select().from(HouseTest.class).queryList();

        return houses;
    }
}

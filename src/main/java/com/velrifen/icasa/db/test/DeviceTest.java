/*
 * A stored device row in the iCasaDBTest database, keyed by id; its house link is stored as a
 * house_id column holding a HouseTest id, with the mapping done by DeviceTest_Table.
 */
package com.velrifen.icasa.db.test;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = iCasaDBTest.class)
public class DeviceTest extends BaseModel {

    @PrimaryKey
    public String id;

    @Column
    public String name;

    @Column
    public String equipmentType;

    @ForeignKey(tableClass = HouseTest.class)
    private HouseTest house;


    public HouseTest getHouse() {
        return house;
    }

    public void setHouse(HouseTest house) {
        this.house = house;
    }
}

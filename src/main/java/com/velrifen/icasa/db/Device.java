/*
 * Maps one device row: the id primary key, the name and equipment type as text columns, and the
 * owning house, which Device_Table stores only as that house's id in the house_id column.
 */
package com.velrifen.icasa.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = iCasaDB.class)
public class Device extends BaseModel {
    @PrimaryKey
    public String id;

    @Column
    public String name;
    @Column
    public String equipmentType;

    @ForeignKey(tableClass = House.class)
    private House house;

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }
}

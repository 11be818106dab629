/*
 * DBFlow model for one room: a string primary key, name and type columns, and a foreign key to its
 * House. BaseModel provides save, update and delete through the generated adapter.
 */
package com.velrifen.icasa.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Room row of iCasaDB; the id is "houseId#roomId" and the house is stored as house_id.
 */
@Table(database = iCasaDB.class)
public class Room extends BaseModel {
    @PrimaryKey
    public String id;

    @Column
    public String name;
    @Column
    public String roomType;

    /**
     * Private, so the generated adapter reads and writes it through getHouse and setHouse.
     */
    @ForeignKey(tableClass = House.class)
    private House house;

    /**
     * The no-arg constructor lets DBFlow create instances when it loads rows.
     */
    public Room() {
    }

    public Room(String id) {
        this.id = id;
    }

    public House getHouse() {
        return house;
    }

    public void setHouse(House house) {
        this.house = house;
    }
}

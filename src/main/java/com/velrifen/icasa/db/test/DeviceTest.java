package com.velrifen.icasa.db.test;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Device row; the house is stored only as its id in the house_id column.
 */
public class DeviceTest extends BaseModel {

    public String id;

    public String name;

    public String equipmentType;

    private HouseTest house;


    public HouseTest getHouse() {
        return house;
    }

    public void setHouse(HouseTest house) {
        this.house = house;
    }
}

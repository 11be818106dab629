/*
 * Maps one house row (id and houseName) and loads the related devices and rooms, and the full
 * house list, through queries, caching each result in a field that is not a column.
 */
package com.velrifen.icasa.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

@Table(database = iCasaDB.class)
public class House extends BaseModel {

    public House(String id) {
        this.id = id;
    }

    public House() {
    }

    @PrimaryKey
    public String id;
    @Column
    public String houseName;

    List<Device> devices;
    List<Room> rooms;
    List<House> houses;

    /**
     * A cached list is reused only when it is non-empty, so a house with no devices runs this
     * query on every call.
     */
    public List<Device> getDevices() {
        if (devices == null || devices.isEmpty()) {
            devices = SQLite.select()
                    .from(Device.class)
                    .where(Device_Table.house_id.eq(id))
                    .queryList();
        }
        return devices;
    }

    public List<Room> getRooms() {
        if (rooms == null || rooms.isEmpty()) {
            rooms = SQLite.select()
                    .from(Room.class)
                    .where(Room_Table.house_id.eq(id))
                    .queryList();
        }
        return rooms;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }

    /**
     * Returns every stored house, whatever this instance's id; HouseDao calls it on a House built
     * without an id.
     */
    public List<House> getHouses() {
        if (houses == null || houses.isEmpty()) {
            houses = SQLite.select().from(House.class).queryList();
        }
        return houses;
    }
}

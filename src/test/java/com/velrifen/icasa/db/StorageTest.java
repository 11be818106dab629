/*
 * Exercises RoomDao, DeviceDao and HouseDao against the iCasaDB database under Robolectric. Each
 * test queues writes through a DAO singleton and waits in drain until DBFlow has run them. It then
 * reads the rows back through House and compares the ids in order. Rooms read back as "house#room"
 * keys for one house, while devices carry their id, their name and the id of their house. The
 * helpers build Room and Equipment objects with Gson from short JSON strings, so only the id, name
 * and type fields are set.
 */
package com.velrifen.icasa.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.home.room.models.RoomManagerItemModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rooms and devices go through the DAOs into iCasaDb (SQLite) and read back in the DAO's order. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /** The DAOs write on DBFlow's one transaction queue: a marker queued after them runs last. */
    public static void drain(Class<?> database) {
        // A one-element array lets the lambda set the flag, since a local captured by a lambda
        // must be effectively final.
        boolean[] done = {false};
        // An empty transaction queued now can only succeed after every transaction queued before
        // it, so its success callback shows that the earlier DAO writes have run.
        FlowManager.getDatabase(database).beginTransactionAsync(db -> { })
                .success(t -> done[0] = true).build().execute();
        // The loop keeps idling the main looper, where the success callback is delivered, for at
        // most 5 s of wall-clock time.
        long end = System.currentTimeMillis() + 5000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A stuck queue fails here with a clear message instead of showing up later as wrong row
        // lists.
        assertTrue("transactions did not finish", done[0]);
    }

    private static List<FamilyInfoData.Room> rooms(String... ids) {
        List<FamilyInfoData.Room> list = new ArrayList<>();
        for (String id : ids) {
            // Gson reads the unquoted keys and single quotes; for id "2" the string is
            // {id:'2',name:'room2',roomType:'bedroom'}.
            list.add(new Gson().fromJson("{id:'" + id + "',name:'room" + id + "',roomType:'bedroom'}",
                    FamilyInfoData.Room.class));
        }
        return list;
    }

    private static List<FamilyInfoData.Equipment> equipments(String... ids) {
        List<FamilyInfoData.Equipment> list = new ArrayList<>();
        for (String id : ids) {
            list.add(new Gson().fromJson("{id:'" + id + "',name:'dev" + id + "',equipmentType:'Light1'}",
                    FamilyInfoData.Equipment.class));
        }
        return list;
    }

    private static List<String> roomIds(String houseId) {
        List<String> ids = new ArrayList<>();
        // Each call builds a new House for the id and lists its rooms in the order getRooms
        // returns them.
        for (Room room : new House(houseId).getRooms()) {
            ids.add(room.id);
        }
        return ids;
    }

    private static List<String> deviceIds(String houseId) {
        List<String> ids = new ArrayList<>();
        for (Device device : new House(houseId).getDevices()) {
            // Joining id, name and the owning house's id, as in "B/devB/h1", checks in one string
            // that each row kept its name and is linked to the right house.
            ids.add(device.id + "/" + device.name + "/" + device.getHouse().id);
        }
        return ids;
    }

    @Test
    public void roomsKeepTheirStoredOrderAndNewOnesFollow() {
        RoomDao.getInstance().createRoomTable("h1", rooms("1", "2"));
        RoomDao.getInstance().createRoomTable("h2", rooms("1"));
        drain(iCasaDB.class);
        // Room ids come back prefixed with the house id, so the room "1" of h1 and the room "1" of
        // h2 are separate rows.
        assertEquals(Arrays.asList("h1#1", "h1#2"), roomIds("h1"));

        // The server now lists 3, 2, 1: the stored 1, 2 stay in front, 3 follows; h2 is untouched.
        RoomDao.getInstance().createRoomTable("h1", rooms("3", "2", "1"));
        drain(iCasaDB.class);
        assertEquals(Arrays.asList("h1#1", "h1#2", "h1#3"), roomIds("h1"));
        assertEquals(Arrays.asList("h2#1"), roomIds("h2"));

        // The room manager's order replaces it; deleting takes the full "house#room" key.
        List<RoomManagerItemModel> models = new ArrayList<>();
        // Only the room id (the fourth argument) and the position in the list are checked
        // afterwards: 3 comes before 1, and room 2 is left out.
        models.add(new RoomManagerItemModel(0, "room3", "bedroom", "3", null));
        models.add(new RoomManagerItemModel(0, "room1", "bedroom", "1", null));
        RoomDao.getInstance().updateRoomTable("h1", models);
        // The update and the delete are queued back to back, and one drain covers both because the
        // queue runs them in order.
        RoomDao.getInstance().deleteRoomTable("h1#1");
        drain(iCasaDB.class);
        // Only h1#3 remains: room 2 was absent from the model list and room 1 was deleted.
        assertEquals(Arrays.asList("h1#3"), roomIds("h1"));
    }

    @Test
    public void devicesKeepTheirStoredOrderAndTheTappedOneMovesToTop() {
        DeviceDao.getInstance().updateDeviceTable("h1", equipments("B", "A"));
        drain(iCasaDB.class);
        // The stored order is B, A and the new list is A, C, B: the stored pair keeps its order
        // and the new C is appended, giving B, A, C.
        DeviceDao.getInstance().updateDeviceTable("h1", equipments("A", "C", "B"));
        drain(iCasaDB.class);
        assertEquals(Arrays.asList("B/devB/h1", "A/devA/h1", "C/devC/h1"), deviceIds("h1"));

        // Position 2 of B, A, C is C, which moves to the front while B and A keep their order.
        DeviceDao.getInstance().topDeviceTable("h1", 2);
        drain(iCasaDB.class);
        assertEquals(Arrays.asList("C/devC/h1", "B/devB/h1", "A/devA/h1"), deviceIds("h1"));

        // A position past the end fails that transaction as a whole: the rows stay.
        DeviceDao.getInstance().topDeviceTable("h1", 5);
        drain(iCasaDB.class);
        assertEquals(3, deviceIds("h1").size());
    }

    @Test
    public void aHouseDroppedByTheServerTakesItsRoomsAndDevicesAlong() {
        RoomDao.getInstance().createRoomTable("h1", rooms("1"));
        DeviceDao.getInstance().updateDeviceTable("h1", equipments("A"));
        List<com.velrifen.icasa.home.family.datas.FamilyListData.House> houses = new ArrayList<>();
        houses.add(new Gson().fromJson("{houseId:'h1',houseName:'Home'}",
                com.velrifen.icasa.home.family.datas.FamilyListData.House.class));
        // The house has to be written by updateHouseTable first, so that the later empty list
        // counts as the server dropping it.
        HouseDao.getInstance().updateHouseTable(houses);
        drain(iCasaDB.class);
        assertEquals(1, new House().getHouses().size());

        // An empty list means the server reports no houses at all, so h1 and the rows keyed to it
        // are removed.
        HouseDao.getInstance().updateHouseTable(new ArrayList<>());
        drain(iCasaDB.class);
        assertEquals(0, new House().getHouses().size());
        assertEquals(0, roomIds("h1").size());
        assertEquals(0, deviceIds("h1").size());
    }
}

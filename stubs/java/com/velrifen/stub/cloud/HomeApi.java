// Stand-in for the iCasa cloud's house APIs (/house/*, /applyHouse/user_apply_v1): houses, rooms, members and equipment in memory.
package com.velrifen.stub.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeApi {

    /** One device of a house, with the fields the app's FamilyInfoData.Equipment reads. */
    public static class Equipment {
        public String id;
        public String houseId;
        public int roomId;
        public String name;
        public String address;
        public String equipmentType;
        public String hostId;
        public String offline = "0";
        public String hardwareVer;
        public String softwareVer;
        public Map<String, Object> extra;
        public Map<String, Object> state;
    }

    static class Room {
        int id;
        String name;
        String roomType;
    }

    static class House {
        String id;
        String name;
        String address;
        /** user ids, the admin first */
        final List<String> members = new ArrayList<>();
        final List<Room> rooms = new ArrayList<>();
    }

    private static final Map<String, House> HOUSES = new LinkedHashMap<>();
    private static final Map<String, Equipment> EQUIPMENT = new LinkedHashMap<>();
    /** uid -> current house id */
    private static final Map<String, String> CURRENT = new HashMap<>();

    public static void register(CloudServer server) {
        server.onReset(HomeApi::reset);
        on(server, "/house/addHouse", r -> {
            String id = addHouse(uid(r), r.param("name"));
            HOUSES.get(id).address = r.param("address");
            Map<String, Object> rsp = new HashMap<>();
            rsp.put("houseId", id);
            return CloudServer.ok(rsp);
        });
        on(server, "/house/getUserHousesDetail", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : houses(uid(r))) {
                House h = HOUSES.get(id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("houseId", h.id);
                m.put("houseName", h.name);
                m.put("houseAdress", h.address);
                m.put("roomSize", h.rooms.size());
                m.put("equipmentSize", equipment(h.id).size());
                list.add(m);
            }
            return CloudServer.ok(single("houses", list));
        });
        on(server, "/house/showCurrentHouseAndEqVlue", r -> {
            String id = currentHouse(uid(r));
            return CloudServer.ok(id == null ? new HashMap<>() : single("house", houseJson(HOUSES.get(id), null)));
        });
        on(server, "/house/showCurrentHouseAndEqVlue3", r -> {
            String id = currentHouse(uid(r));
            return CloudServer.ok(id == null ? new HashMap<>() : single("house", houseJson(HOUSES.get(id), r.param("hostId"))));
        });
        on(server, "/house/showCurrentHouse", r -> CloudServer.ok(single("house", houseJson(member(r), null))));
        on(server, "/house/showHouseOrRoomId", r -> CloudServer.ok(single("house", houseJson(member(r), null))));
        on(server, "/house/switchHouse", r -> {
            House h = member(r);
            CURRENT.put(uid(r), h.id);
            return CloudServer.ok(single("house", houseJson(h, null)));
        });
        on(server, "/house/updateHouse", r -> {
            House h = member(r);
            h.name = r.param("name");
            h.address = r.param("address");
            Map<String, Object> rsp = new LinkedHashMap<>();
            rsp.put("houseId", h.id);
            rsp.put("name", h.name);
            rsp.put("address", h.address);
            return CloudServer.ok(rsp);
        });
        on(server, "/house/quitHouse", r -> {
            House h = member(r);
            String uid = uid(r);
            if (h.members.get(0).equals(uid) && h.members.size() > 1) {
                throw new CloudError(2001, "transfer the admin role before leaving");
            }
            leave(h, uid);
            return CloudServer.ok();
        });
        on(server, "/house/removeHouse", r -> {
            House h = admin(r);
            for (String uid : new ArrayList<>(h.members)) {
                leave(h, uid);
            }
            return CloudServer.ok();
        });
        on(server, "/house/findAllMember", r -> {
            House h = member(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (String uid : h.members) {
                CloudServer.User u = CloudServer.get().user(uid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", uid);
                m.put("name", u != null ? u.name : null);
                m.put("mobile", u != null ? u.mobile : null);
                m.put("avatarUrl", u != null ? u.avatarUrl : null);
                m.put("isAdmin", h.members.get(0).equals(uid) ? 1 : 0);
                list.add(m);
            }
            return CloudServer.ok(single("members", list));
        });
        on(server, "/applyHouse/user_apply_v1", r -> {
            House h = admin(r);
            CloudServer.User u = CloudServer.get().findUser(r.param("mobile"));
            if (u == null) {
                throw new CloudError(2002, "no user with this phone number");
            }
            if (h.members.contains(u.id)) {
                throw new CloudError(2003, "already a member of this family");
            }
            InfoApi.addApplication(h.id, uid(r), u.id);
            return CloudServer.ok();
        });
        on(server, "/house/addMember", r -> {
            House h = house(r.param("houseId"));
            String uid = uid(r);
            if (!InfoApi.agreed(h.id, uid)) {
                throw new CloudError(2004, "no accepted invitation");
            }
            if (!h.members.contains(uid)) {
                h.members.add(uid);
            }
            return CloudServer.ok();
        });
        on(server, "/house/removeMember", r -> {
            House h = admin(r);
            String target = r.param("userId");
            if (h.members.get(0).equals(target) || !h.members.contains(target)) {
                throw new CloudError(2005, "this member cannot be removed");
            }
            leave(h, target);
            return CloudServer.ok();
        });
        on(server, "/house/changeAdmin", r -> {
            House h = admin(r);
            String target = r.param("newAdminId");
            if (!h.members.remove(target)) {
                throw new CloudError(2006, "not a member of this family");
            }
            h.members.add(0, target);
            InfoApi.addTransfer(h.id, uid(r), target);
            return CloudServer.ok();
        });
        on(server, "/house/addRoom", r -> {
            House h = member(r);
            int roomId = addRoom(h.id, r.param("roomName"), r.param("roomType"));
            moveEquipment(h, r.param("equipmentLists"), roomId);
            return CloudServer.ok();
        });
        on(server, "/house/updateRoom", r -> {
            House h = member(r);
            Room room = room(h, Integer.parseInt(r.param("roomId")));
            room.name = r.param("roomName");
            room.roomType = r.param("roomType");
            moveEquipment(h, r.param("equipmentLists"), -1);
            return CloudServer.ok();
        });
        on(server, "/house/removeRoom", r -> {
            House h = member(r);
            Room room = room(h, Integer.parseInt(r.param("roomId")));
            if (room == h.rooms.get(0)) {
                throw new CloudError(2007, "the default room cannot be deleted");
            }
            for (Equipment e : equipment(h.id)) {
                if (e.roomId == room.id) {
                    e.roomId = h.rooms.get(0).id;
                }
            }
            h.rooms.remove(room);
            return CloudServer.ok();
        });
    }

    static void on(CloudServer server, String path, Route route) {
        server.on(path, r -> {
            synchronized (HomeApi.class) {
                return route.answer(r);
            }
        });
    }

    // ---- public store, for tests and other areas' stand-ins

    private static synchronized void reset() {
        HOUSES.clear();
        EQUIPMENT.clear();
        CURRENT.clear();
    }

    /** A new house with its default room; the user's current house if it has none. */
    public static synchronized String addHouse(String adminUid, String name) {
        House h = new House();
        h.id = CloudServer.id();
        h.name = name;
        h.members.add(adminUid);
        HOUSES.put(h.id, h);
        addRoom(h.id, "defaultRoom", "defaultRoom");
        if (currentHouse(adminUid) == null) {
            CURRENT.put(adminUid, h.id);
        }
        return h.id;
    }

    /** The user's current house, else the first one the user belongs to; null if none. */
    public static synchronized String currentHouse(String uid) {
        String id = CURRENT.get(uid);
        if (id != null && isMember(id, uid)) {
            return id;
        }
        List<String> houses = houses(uid);
        return houses.isEmpty() ? null : houses.get(0);
    }

    public static synchronized List<String> houses(String uid) {
        List<String> list = new ArrayList<>();
        for (House h : HOUSES.values()) {
            if (h.members.contains(uid)) {
                list.add(h.id);
            }
        }
        return list;
    }

    public static synchronized boolean isMember(String houseId, String uid) {
        House h = HOUSES.get(houseId);
        return h != null && h.members.contains(uid);
    }

    public static synchronized List<String> members(String houseId) {
        House h = HOUSES.get(houseId);
        return h == null ? new ArrayList<>() : new ArrayList<>(h.members);
    }

    /** A member joined without the invitation round (for seeding). */
    public static synchronized void addMember(String houseId, String uid) {
        HOUSES.get(houseId).members.add(uid);
    }

    public static synchronized String houseName(String houseId) {
        House h = HOUSES.get(houseId);
        return h == null ? null : h.name;
    }

    public static synchronized int addRoom(String houseId, String name, String roomType) {
        Room room = new Room();
        room.id = Integer.parseInt(CloudServer.id());
        room.name = name;
        room.roomType = roomType;
        HOUSES.get(houseId).rooms.add(room);
        return room.id;
    }

    public static synchronized int defaultRoom(String houseId) {
        return HOUSES.get(houseId).rooms.get(0).id;
    }

    /** The house's equipment, the stored objects themselves. */
    public static synchronized List<Equipment> equipment(String houseId) {
        List<Equipment> list = new ArrayList<>();
        for (Equipment e : EQUIPMENT.values()) {
            if (e.houseId.equals(houseId)) {
                list.add(e);
            }
        }
        return list;
    }

    public static synchronized Equipment equipmentById(String id) {
        return EQUIPMENT.get(id);
    }

    public static synchronized Equipment equipmentByAddress(String houseId, String address) {
        for (Equipment e : equipment(houseId)) {
            if (e.address != null && e.address.equals(address)) {
                return e;
            }
        }
        return null;
    }

    /** roomId <= 0 puts it in the default room. */
    public static synchronized Equipment addEquipment(String houseId, int roomId, String name, String type, String address, String hostId) {
        Equipment e = new Equipment();
        e.id = CloudServer.id();
        e.houseId = houseId;
        e.roomId = roomId > 0 ? roomId : defaultRoom(houseId);
        e.name = name;
        e.equipmentType = type;
        e.address = address;
        e.hostId = hostId;
        EQUIPMENT.put(e.id, e);
        return e;
    }

    public static synchronized boolean removeEquipment(String id) {
        return EQUIPMENT.remove(id) != null;
    }

    // ---- helpers

    private static String uid(CloudRequest r) throws CloudError {
        if (r.uid() == null) {
            throw new CloudError(401, "not logged in");
        }
        return r.uid();
    }

    private static House house(String id) throws CloudError {
        House h = id == null ? null : HOUSES.get(id);
        if (h == null) {
            throw new CloudError(2000, "no such family");
        }
        return h;
    }

    private static House member(CloudRequest r) throws CloudError {
        House h = house(r.param("houseId"));
        if (!h.members.contains(uid(r))) {
            throw new CloudError(2000, "not a member of this family");
        }
        return h;
    }

    private static House admin(CloudRequest r) throws CloudError {
        House h = member(r);
        if (!h.members.get(0).equals(uid(r))) {
            throw new CloudError(2008, "only the admin may do this");
        }
        return h;
    }

    private static Room room(House h, int id) throws CloudError {
        for (Room room : h.rooms) {
            if (room.id == id) {
                return room;
            }
        }
        throw new CloudError(2009, "no such room");
    }

    /** The last member to leave deletes the house with its equipment. */
    private static void leave(House h, String uid) {
        h.members.remove(uid);
        if (h.members.isEmpty()) {
            HOUSES.remove(h.id);
            EQUIPMENT.values().removeIf(e -> e.houseId.equals(h.id));
        }
        if (h.id.equals(CURRENT.get(uid))) {
            CURRENT.remove(uid);
        }
    }

    /**
     * Moves the listed equipment ({id, roomId?}) into roomId, or, for roomId -1, into each entry's
     * own roomId ("0" = the default room).
     */
    private static void moveEquipment(House h, String json, int roomId) throws CloudError {
        if (json == null) {
            return;
        }
        for (JsonElement el : new JsonParser().parse(json).getAsJsonArray()) {
            JsonObject o = el.getAsJsonObject();
            Equipment e = EQUIPMENT.get(o.get("id").getAsString());
            if (e == null || !e.houseId.equals(h.id)) {
                throw new CloudError(2010, "no such device");
            }
            int target = roomId != -1 ? roomId : o.get("roomId").getAsInt();
            e.roomId = target > 0 ? room(h, target).id : h.rooms.get(0).id;
        }
    }

    private static Map<String, Object> houseJson(House h, String hostId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", h.id);
        m.put("name", h.name);
        m.put("address", h.address);
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Room room : h.rooms) {
            List<Equipment> list = new ArrayList<>();
            for (Equipment e : equipment(h.id)) {
                if (e.roomId == room.id && (hostId == null || hostId.equals(e.hostId))) {
                    list.add(e);
                }
            }
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("id", String.valueOf(room.id));
            r.put("houseId", h.id);
            r.put("name", room.name);
            r.put("roomType", room.roomType);
            r.put("equipments", list);
            rooms.add(r);
        }
        m.put("rooms", rooms);
        List<Map<String, Object>> members = new ArrayList<>();
        for (String uid : h.members) {
            CloudServer.User u = CloudServer.get().user(uid);
            Map<String, Object> mm = new LinkedHashMap<>();
            mm.put("mobile", u != null ? u.mobile : null);
            mm.put("admin", h.members.get(0).equals(uid) ? 1 : 0);
            members.add(mm);
        }
        m.put("members", members);
        return m;
    }

    private static Map<String, Object> single(String key, Object value) {
        Map<String, Object> m = new HashMap<>();
        m.put(key, value);
        return m;
    }
}

// Stand-in for the iCasa cloud's device APIs: control and query of device values, rename/move/remove/add of
// equipment (kept in HomeApi's store), gateway LAN address and timezone, ozone timer, socket energy, blood pressure.
package com.velrifen.stub.cloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceApi {

    /** hostId -> LAN address the gateway reported. */
    private static final Map<String, String> GATEWAY_IPS = new HashMap<>();
    /** hostId -> timezone name. */
    private static final Map<String, String> TIMEZONES = new HashMap<>();
    /** Blood-pressure reports in arrival order: uid, measuretime, systolic, diastolic, pulse. */
    private static final List<Map<String, String>> PRESSURES = new ArrayList<>();

    public static void register(CloudServer server) {
        server.onReset(DeviceApi::reset);
        HomeApi.on(server, "/newVersionHost/cmd", r -> {
            HomeApi.Equipment e = byAddress(r, r.param("addr"));
            if ("1".equals(e.offline)) {
                throw new CloudError(3002, "the device is offline");
            }
            control(e, new JsonParser().parse(r.param("value")).getAsJsonObject());
            return CloudServer.ok();
        });
        HomeApi.on(server, "/house/findEquipmentById", r -> {
            HomeApi.Equipment e = byId(r, r.param("equipmentId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.id);
            m.put("name", e.name);
            m.put("address", e.address);
            m.put("equipmentType", e.equipmentType);
            m.put("houseId", e.houseId);
            m.put("roomId", String.valueOf(e.roomId));
            m.put("hostId", e.hostId);
            Map<String, Object> state = new LinkedHashMap<>(state(e));
            if ("Socket".equals(e.equipmentType)) {
                state.put("energy", energy(e, System.currentTimeMillis() / 1000));
            }
            m.put("state", state);
            Map<String, Object> rsp = new HashMap<>();
            rsp.put("equipment", m);
            return CloudServer.ok(rsp);
        });
        HomeApi.on(server, "/house/updateEquipment", r -> {
            HomeApi.Equipment e = byId(r, r.param("equipmentId"));
            String newRoomId = r.param("newRoomId");
            if (newRoomId != null) {
                int room = Integer.parseInt(newRoomId);
                e.roomId = room > 0 ? room : HomeApi.defaultRoom(e.houseId);
            }
            e.name = r.param("name");
            return CloudServer.ok();
        });
        HomeApi.on(server, "/house/removeEquipment", r -> {
            HomeApi.removeEquipment(byId(r, r.param("equipmentId")).id);
            return CloudServer.ok();
        });
        HomeApi.on(server, "/house/addEquipment", r -> {
            String houseId = r.param("houseId");
            member(r, houseId);
            String room = r.param("roomId");
            HomeApi.Equipment e = HomeApi.addEquipment(houseId, room == null || room.isEmpty() ? 0 : Integer.parseInt(room),
                    r.param("name"), r.param("equipmentType"), r.param("address"), r.param("hostId"));
            e.softwareVer = r.param("softwareVer");
            e.hardwareVer = r.param("hardwareVer");
            int keys = r.param("panelKeyNum") == null ? 0 : Integer.parseInt(r.param("panelKeyNum"));
            if (keys > 0) {
                e.extra = new HashMap<>();
                e.extra.put("panelKeyNum", keys);
            }
            return CloudServer.ok();
        });
        HomeApi.on(server, "/house/getIpAddress", r -> {
            List<Map<String, String>> list = new ArrayList<>();
            HomeApi.Equipment gateway = gateway(r, r.param("hostId"));
            if (gateway != null) {
                Map<String, String> m = new HashMap<>();
                String ip = GATEWAY_IPS.get(gateway.hostId);
                if (ip == null) {
                    m.put("msg", "the gateway has not reported its LAN address");
                } else {
                    m.put("ipAddress", ip);
                }
                list.add(m);
            }
            return CloudServer.ok(list);
        });
        HomeApi.on(server, "/host/setHostLocale", r -> {
            HomeApi.Equipment gateway = gateway(r, r.param("hostId"));
            if (gateway == null) {
                throw new CloudError(3006, "no such gateway");
            }
            TIMEZONES.put(gateway.hostId, r.param("timezone"));
            return CloudServer.ok();
        });
        HomeApi.on(server, "/house/cmdO3", r -> {
            HomeApi.Equipment e = byAddressAnyHouse(r, r.param("addr"));
            Map<String, Object> state = state(e);
            long seconds = "1".equals(r.param("state")) ? Long.parseLong(r.param("duration")) : 0;
            state.put("until", System.currentTimeMillis() + seconds * 1000);
            return CloudServer.ok();
        });
        HomeApi.on(server, "/house/findO3", r -> {
            HomeApi.Equipment e = byAddressAnyHouse(r, r.param("addr"));
            long left = ((Number) state(e).get("until")).longValue() - System.currentTimeMillis();
            Map<String, String> rsp = new HashMap<>();
            rsp.put("state", left > 0 ? "1" : "0");
            rsp.put("duration", String.valueOf(left > 0 ? (left + 999) / 1000 : 0));
            return CloudServer.ok(rsp);
        });
        HomeApi.on(server, "/energy/query_socket", r -> {
            List<HomeApi.Equipment> sockets = new ArrayList<>();
            for (JsonElement a : new JsonParser().parse(r.param("addrs")).getAsJsonArray()) {
                sockets.add(byAddressAnyHouse(r, a.getAsJsonObject().get("addr").getAsString()));
            }
            List<Map<String, String>> list = new ArrayList<>();
            for (JsonElement t : new JsonParser().parse(r.param("times")).getAsJsonArray()) {
                long time = t.getAsJsonObject().get("time").getAsLong();
                double sum = 0;
                boolean any = false;
                for (HomeApi.Equipment e : sockets) {
                    if (time >= since(e)) {
                        sum += energy(e, time);
                        any = true;
                    }
                }
                Map<String, String> m = new HashMap<>();
                if (any) {
                    m.put("payload", "{\"value\":{\"energy\":\"" + String.format(java.util.Locale.ROOT, "%.3f", sum) + "\"}}");
                }
                list.add(m);
            }
            return CloudServer.ok(list);
        });
        HomeApi.on(server, "/health/report_bloodpressure", r -> {
            if (r.uid() == null) {
                throw new CloudError(401, "not logged in");
            }
            Map<String, String> m = new LinkedHashMap<>(r.params());
            m.put("uid", r.uid());
            PRESSURES.add(m);
            return CloudServer.ok();
        });
    }

    // ---- public state, for tests

    public static synchronized void reset() {
        GATEWAY_IPS.clear();
        TIMEZONES.clear();
        PRESSURES.clear();
    }

    /** What a gateway tells the cloud about itself: its LAN address. */
    public static synchronized void reportIp(String hostId, String ip) {
        GATEWAY_IPS.put(hostId, ip);
    }

    public static synchronized String timezone(String hostId) {
        return TIMEZONES.get(hostId);
    }

    public static synchronized List<Map<String, String>> pressures() {
        return new ArrayList<>(PRESSURES);
    }

    /**
     * The device's values, created on first use with what a new device of its type reports.
     */
    public static Map<String, Object> state(HomeApi.Equipment e) {
        synchronized (HomeApi.class) {
            if (e.state == null) {
                e.state = new LinkedHashMap<>();
                switch (e.equipmentType) {
                    case "LightAdjust":
                        e.state.put("coeff", "50");
                        break;
                    case "LightAdjustPannel":
                    case "Downlight":
                        e.state.put("state", "6");
                        e.state.put("coldRate", 50);
                        return e.state;
                    case "FloorHeating":
                        e.state.put("heaterType", 1);
                        e.state.put("setTemp", "20");
                        e.state.put("actTemp", "18");
                        e.state.put("antifreezing", 0);
                        e.state.put("setHeaterTemp", 40);
                        e.state.put("setAntiTemp", 5);
                        e.state.put("actHeaterTemp", 20);
                        break;
                    case "Socket":
                        e.state.put("I", "0.5");
                        e.state.put("P", "110");
                        e.state.put("U", "220");
                        e.state.put("since", System.currentTimeMillis() / 1000);
                        break;
                    case "O3":
                        e.state.put("until", 0L);
                        break;
                    default:
                        break;
                }
                e.state.put("set", 0);
                e.state.put("powerPercent", "100");
                e.state.putIfAbsent("state", "0");
                e.state.put("state2", "0");
                e.state.put("state3", "0");
            }
            return e.state;
        }
    }

    // ---- device behaviour

    /**
     * Plain value fields are stored as sent; a cmd (floor heating, air system) sets one value:
     * 1 power, 2 set temperature, 3 heater temperature, 4 anti-freeze, 5 anti-freeze temperature.
     */
    private static void control(HomeApi.Equipment e, JsonObject value) {
        Map<String, Object> state = state(e);
        for (String key : new String[]{"state", "state2", "state3", "coeff"}) {
            if (value.has(key)) {
                state.put(key, value.get(key).getAsString());
            }
        }
        if (value.has("set")) {
            state.put("set", Integer.parseInt(value.get("set").getAsString()));
        }
        if (value.has("cmd")) {
            int data = Integer.parseInt(value.get("data").getAsString());
            switch (value.get("cmd").getAsString()) {
                case "1":
                    state.put("state", String.valueOf(data));
                    break;
                case "2":
                    state.put("setTemp", String.valueOf(data));
                    break;
                case "3":
                    state.put("setHeaterTemp", data);
                    break;
                case "4":
                    state.put("antifreezing", data);
                    break;
                case "5":
                    state.put("setAntiTemp", data);
                    break;
            }
        }
    }

    private static long since(HomeApi.Equipment e) {
        return ((Number) state(e).get("since")).longValue();
    }

    /** Meter reading in kWh at a moment (later moments read as now): the socket's power since it was added. */
    private static double energy(HomeApi.Equipment e, long time) {
        double watts = Double.parseDouble(String.valueOf(state(e).get("P")));
        long until = Math.min(time, System.currentTimeMillis() / 1000);
        return watts * Math.max(0, until - since(e)) / 3600.0 / 1000.0;
    }

    // ---- lookups

    private static String member(CloudRequest r, String houseId) throws CloudError {
        if (r.uid() == null) {
            throw new CloudError(401, "not logged in");
        }
        if (houseId == null || !HomeApi.isMember(houseId, r.uid())) {
            throw new CloudError(2000, "not a member of this family");
        }
        return houseId;
    }

    private static HomeApi.Equipment byId(CloudRequest r, String id) throws CloudError {
        HomeApi.Equipment e = id == null ? null : HomeApi.equipmentById(id);
        if (e == null) {
            throw new CloudError(3001, "no such device");
        }
        member(r, e.houseId);
        return e;
    }

    private static HomeApi.Equipment byAddress(CloudRequest r, String address) throws CloudError {
        HomeApi.Equipment e = HomeApi.equipmentByAddress(member(r, r.param("houseId")), address);
        if (e == null) {
            throw new CloudError(3001, "no such device");
        }
        return e;
    }

    /** For the APIs that name a device only by its address: searched in all the user's houses. */
    private static HomeApi.Equipment byAddressAnyHouse(CloudRequest r, String address) throws CloudError {
        if (r.uid() != null) {
            for (String houseId : HomeApi.houses(r.uid())) {
                HomeApi.Equipment e = HomeApi.equipmentByAddress(houseId, address);
                if (e != null) {
                    return e;
                }
            }
        }
        throw new CloudError(3001, "no such device");
    }

    /** The user's gateway with that host id, null if none. */
    private static HomeApi.Equipment gateway(CloudRequest r, String hostId) {
        if (r.uid() == null || hostId == null) {
            return null;
        }
        for (String houseId : HomeApi.houses(r.uid())) {
            for (HomeApi.Equipment e : HomeApi.equipment(houseId)) {
                if (hostId.equals(e.hostId) && (e.equipmentType.equals("Gateway") || e.equipmentType.equals("WifiGateway"))) {
                    return e;
                }
            }
        }
        return null;
    }
}

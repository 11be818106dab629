// Stand-in for the iCasa cloud's smart-scene APIs (/newVersionHost/*, cmd 1029): each gateway's manual scenes, automations, device bindings and panel keys in memory.
package com.velrifen.stub.cloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmartApi {

    /**
     * hostId -> what the gateway holds, as A2 lists it: manual scenes (modeId, devicelist), automations and device
     * bindings (id; one part per gateway, parts of one automation share a reaction) and panel keys (modecfg).
     */
    private static final Map<String, List<JsonObject>> MODES = new LinkedHashMap<>();
    private static int taskIds;

    public static void register(CloudServer server) {
        server.onReset(SmartApi::reset);
        on(server, "/newVersionHost/queryAllTimeTask", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject entry : modes(r.param("hostId"))) {
                list.add(entry);
            }
            JsonObject rsp = new JsonObject();
            rsp.add(r.param("hostId"), list);
            return CloudServer.ok(rsp);
        });
        on(server, "/newVersionHost/updateMultiMode", r -> {
            JsonObject mode = parse(r.param("mode")).getAsJsonObject();
            String hostId = r.param("hostId");
            if (!mode.has("modeId")) {
                mode.addProperty("modeId", CloudServer.id());
            }
            removeWhere(e -> e.has("devicelist") && same(e, "modeId", mode.get("modeId").getAsString()), null);
            mode.addProperty("hostId", hostId);
            modes(hostId).add(mode);
            return CloudServer.ok(single("mode", mode));
        });
        on(server, "/newVersionHost/activateMultiMode", r -> {
            JsonObject sent = parse(r.param("mode")).getAsJsonObject();
            JsonObject mode = manual(r.param("hostId"), sent.has("modeId") ? sent.get("modeId").getAsString() : null);
            String houseId = HomeApi.currentHouse(r.uid());
            // runs the scene: every device takes the values stored for it
            for (Map.Entry<String, JsonElement> host : mode.getAsJsonObject("devicelist").entrySet()) {
                for (JsonElement d : host.getValue().getAsJsonArray()) {
                    JsonObject device = d.getAsJsonObject();
                    HomeApi.Equipment e = houseId == null ? null : HomeApi.equipmentByAddress(houseId, device.get("deviceAddr").getAsString());
                    if (e != null && device.has("params")) {
                        Map<String, Object> state = DeviceApi.state(e);
                        for (Map.Entry<String, JsonElement> value : device.getAsJsonObject("params").entrySet()) {
                            state.put(value.getKey(), value.getValue().getAsString());
                        }
                    }
                }
            }
            return CloudServer.ok(single("mode", mode));
        });
        server.onCmd("1029", r -> {
            synchronized (SmartApi.class) {
                manual(r.param("hostId"), r.param("modeId")).addProperty("name", r.param("tag"));
                return CloudServer.ok();
            }
        });
        on(server, "/newVersionHost/setTimeTask", r -> saveTask(r, null));
        on(server, "/newVersionHost/bindDevices", r -> saveTask(r, r.param("identifier")));
        on(server, "/newVersionHost/removeglobalmode", SmartApi::remove);
        on(server, "/newVersionHost/removeBind", SmartApi::remove);
        on(server, "/newVersionHost/create", r -> {
            JsonObject device = parse(r.param("device")).getAsJsonObject();
            String addr = device.get("addr").getAsString();
            String hostId = device.get("hostId").getAsString();
            // panel: one entry per key, the key's state bound to a manual scene
            JsonObject rsp = null;
            for (Map.Entry<String, JsonElement> key : device.getAsJsonObject("modecfg").entrySet()) {
                String keyId = addr + "-" + key.getKey();
                removeWhere(e -> e.has("modecfg") && same(e, "keyId", keyId), null);
                if ("true".equals(r.param("delete"))) {
                    continue;
                }
                JsonObject cfg = new JsonObject();
                cfg.addProperty("modeId", key.getValue().getAsString());
                cfg.addProperty("modeName", manual(null, key.getValue().getAsString()).get("name").getAsString());
                cfg.add("configName", device.getAsJsonObject("configName").get(key.getKey()));
                JsonObject entry = new JsonObject();
                for (String field : new String[]{"addr", "name", "roomname", "roomId", "type", "hostId"}) {
                    entry.add(field, device.get(field));
                }
                entry.addProperty("keyId", keyId);
                entry.add("modecfg", single(key.getKey(), cfg));
                modes(hostId).add(entry);
                rsp = entry;
            }
            return rsp == null ? CloudServer.ok() : CloudServer.ok(rsp);
        });
    }

    private interface Match {
        boolean test(JsonObject entry);
    }

    /**
     * A4 / BindDevices: an automation (new without id) split into one part per gateway it involves.
     */
    private static String saveTask(CloudRequest r, String identifier) throws CloudError {
        JsonObject task = new JsonObject();
        for (String field : new String[]{"name", "switch", "type", "triggerTime", "reaction", "conditionStatus"}) {
            if (r.param(field) != null) {
                task.addProperty(field, r.param(field));
            }
        }
        for (String field : new String[]{"repeat", "effectiveTime", "taskTimeStamp"}) {
            if (r.param(field) != null) {
                task.add(field, parse(r.param(field)));
            }
        }
        if (identifier != null) {
            task.addProperty("identifier", identifier);
        }
        JsonObject condition = object(r.param("condition"));
        JsonObject result = object(r.param("result"));
        JsonObject modeIds = object(r.param("modeId"));
        Set<String> hosts = new LinkedHashSet<>();
        hosts.addAll(condition.keySet());
        hosts.addAll(result.keySet());
        hosts.addAll(modeIds.keySet());
        int id = r.param("id") == null ? ++taskIds : (int) Double.parseDouble(r.param("id"));
        String reaction = r.param("reaction");
        removeWhere(e -> e.has("id") && (e.get("id").getAsInt() == id || (reaction != null && same(e, "reaction", reaction))), null);
        if (reaction == null && hosts.size() > 1) {
            task.addProperty("reaction", "reaction" + id);
        }
        task.addProperty("id", id);
        task.addProperty("allHostId", String.join(",", hosts));
        for (String host : hosts) {
            JsonObject part = task.deepCopy();
            part.addProperty("hostId", host);
            if (condition.has(host)) {
                part.add("condition", single(host, condition.get(host)));
            }
            if (result.has(host)) {
                part.add("result", single(host, result.get(host)));
            }
            if (modeIds.has(host)) {
                JsonArray list = new JsonArray();
                for (String modeId : modeIds.get(host).getAsString().split(",")) {
                    JsonObject ref = new JsonObject();
                    ref.addProperty("modeId", modeId);
                    ref.addProperty("modeName", manual(host, modeId).get("name").getAsString());
                    ref.addProperty("hostId", host);
                    list.add(ref);
                }
                part.add("taskModeId", list);
            }
            modes(host).add(part);
        }
        return CloudServer.ok();
    }

    /**
     * A83 / RemoveBind: a manual scene by modeId, else an automation by id or reaction.
     */
    private static String remove(CloudRequest r) throws CloudError {
        Set<String> hosts = new LinkedHashSet<>();
        if (r.param("hostIds") != null) {
            for (JsonElement host : parse(r.param("hostIds")).getAsJsonArray()) {
                hosts.add(host.getAsJsonObject().get("hostId").getAsString());
            }
        }
        String modeId = r.param("modeId");
        String reaction = r.param("reaction");
        String id = r.param("id");
        int removed;
        if (modeId != null) {
            removed = removeWhere(e -> e.has("devicelist") && same(e, "modeId", modeId), hosts);
        } else {
            removed = removeWhere(e -> e.has("id") && (e.get("id").getAsString().equals(id)
                    || (reaction != null && same(e, "reaction", reaction))), hosts);
        }
        if (removed == 0) {
            throw new CloudError(4004, "no such smart");
        }
        return CloudServer.ok();
    }

    private static JsonObject manual(String hostId, String modeId) throws CloudError {
        for (Map.Entry<String, List<JsonObject>> host : MODES.entrySet()) {
            for (JsonObject e : host.getValue()) {
                if ((hostId == null || hostId.equals(host.getKey())) && e.has("devicelist") && same(e, "modeId", modeId)) {
                    return e;
                }
            }
        }
        throw new CloudError(4004, "no such scene");
    }

    /** Removes the matching entries of the given gateways (all when null or empty); returns how many. */
    private static int removeWhere(Match match, Set<String> hosts) {
        int removed = 0;
        for (Map.Entry<String, List<JsonObject>> host : MODES.entrySet()) {
            if (hosts == null || hosts.isEmpty() || hosts.contains(host.getKey())) {
                Iterator<JsonObject> it = host.getValue().iterator();
                while (it.hasNext()) {
                    if (match.test(it.next())) {
                        it.remove();
                        removed++;
                    }
                }
            }
        }
        return removed;
    }

    private static boolean same(JsonObject entry, String field, String value) {
        return entry.has(field) && !entry.get(field).isJsonNull() && entry.get(field).getAsString().equals(value);
    }

    private static JsonElement parse(String json) {
        return new JsonParser().parse(json);
    }

    private static JsonObject object(String json) {
        return json == null ? new JsonObject() : parse(json).getAsJsonObject();
    }

    private static JsonObject single(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static List<JsonObject> modes(String hostId) {
        return MODES.computeIfAbsent(hostId, k -> new ArrayList<>());
    }

    private static void on(CloudServer server, String path, Route route) {
        server.on(path, r -> {
            synchronized (SmartApi.class) {
                return route.answer(r);
            }
        });
    }

    // ---- public store, for tests

    public static synchronized void reset() {
        MODES.clear();
        taskIds = 0;
    }

    /** What a gateway holds already (an entry in the form A2 lists). */
    public static synchronized void add(String hostId, String entryJson) {
        JsonObject entry = parse(entryJson).getAsJsonObject();
        if (entry.has("id")) {
            taskIds = Math.max(taskIds, entry.get("id").getAsInt());
        }
        modes(hostId).add(entry);
    }

    /** A copy of what the gateway holds. */
    public static synchronized List<JsonObject> entries(String hostId) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject e : modes(hostId)) {
            copy.add(e.deepCopy());
        }
        return copy;
    }
}

// Stand-in for the iCasa cloud's scene modes listing (A6, cmd 1066 /plan/allModes): each panel of the user with its modes.
package com.velrifen.stub.cloud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BranchApi {

    /** uid -> panel id -> modes ({id, name}). */
    private static final Map<String, Map<String, List<Map<String, String>>>> MODES = new ConcurrentHashMap<>();

    public static void register(CloudServer server) {
        server.onReset(MODES::clear);
        server.onCmd("1066", r -> {
            if (r.uid() == null) throw new CloudError(401, "not logged in");
            Map<String, List<Map<String, String>>> panels = MODES.get(r.uid());
            return CloudServer.ok(panels != null ? panels : new LinkedHashMap<>());
        });
    }

    /** A mode set up on one of the user's panels. */
    public static synchronized void addMode(String uid, String panelId, String name) {
        Map<String, String> mode = new LinkedHashMap<>();
        mode.put("id", CloudServer.id());
        mode.put("name", name);
        MODES.computeIfAbsent(uid, k -> new LinkedHashMap<>()).computeIfAbsent(panelId, k -> new ArrayList<>()).add(mode);
    }
}

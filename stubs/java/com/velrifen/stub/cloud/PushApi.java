// Stand-in for the iCasa cloud's push registration (A119 /user/update_token): the push token each user's phone reported, and its type.
package com.velrifen.stub.cloud;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PushApi {

    /** uid -> {deviceToken, type ("jpush", "HuaWei")}. */
    private static final Map<String, String[]> TOKENS = new ConcurrentHashMap<>();

    public static void register(CloudServer server) {
        server.onReset(TOKENS::clear);
        server.on("/user/update_token", r -> {
            if (r.uid() == null) throw new CloudError(401, "not logged in");
            String token = r.param("deviceToken");
            String type = r.param("type");
            if (token == null || token.isEmpty() || type == null || type.isEmpty()) {
                throw new CloudError(400, "deviceToken and type are required");
            }
            TOKENS.put(r.uid(), new String[]{token, type});
            return CloudServer.ok();
        });
    }

    /** The token and type the user's phone last reported, null if none. */
    public static String[] tokenOf(String uid) {
        return TOKENS.get(uid);
    }
}

// Stand-in for the iCasa cloud's profile APIs: avatar upload (/image/upload), profile update, logout, notification tone and vibration per user.
package com.velrifen.stub.cloud;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MineApi {

    /** uid -> {"tone", "vibration"} */
    private static final Map<String, Map<String, String>> EXTEND = new HashMap<>();
    /** uploaded path -> bytes */
    private static final Map<String, byte[]> UPLOADS = new LinkedHashMap<>();
    /** users who logged out, in order */
    private static final List<String> LOGOUTS = new ArrayList<>();

    public static void register(CloudServer server) {
        server.onReset(MineApi::reset);
        on(server, "/image/upload", r -> {
            String path = "/upload/" + CloudServer.id() + ".jpg";
            UPLOADS.put(path, r.file("image"));
            Map<String, Object> rsp = new LinkedHashMap<>();
            rsp.put("ret", 0);
            rsp.put("url", path);
            return CloudServer.json(rsp);
        });
        on(server, "/user/update", r -> {
            CloudServer.User u = user(r);
            // fields left out stay as they are
            u.name = keep(r.param("name"), u.name);
            u.email = keep(r.param("email"), u.email);
            u.avatarUrl = keep(r.param("avatarUrl"), u.avatarUrl);
            u.sex = keep(r.param("sex"), u.sex);
            u.birthday = keep(r.param("birthday"), u.birthday);
            u.height = keep(r.param("height"), u.height);
            return CloudServer.ok();
        });
        on(server, "/auth/logout", r -> {
            CloudServer.User u = user(r);
            LOGOUTS.add(u.id);
            CloudServer.Session s = CloudServer.get().session(r);
            if (s != null) {
                s.uid = null;
                s.token = null;
            }
            return CloudServer.ok();
        });
        on(server, "/user/show_extend", r -> {
            Map<String, Object> rsp = new LinkedHashMap<>();
            rsp.put("ret", 0);
            rsp.put("msg", "success");
            rsp.put("user_extend", extend(user(r).id));
            return CloudServer.json(rsp);
        });
        on(server, "/user/update_extend", r -> {
            Map<String, String> extend = extend(user(r).id);
            if (r.param("tone") != null) {
                extend.put("tone", r.param("tone"));
            }
            if (r.param("vibration") != null) {
                extend.put("vibration", r.param("vibration"));
            }
            return CloudServer.ok();
        });
    }

    private static CloudServer.User user(CloudRequest r) throws CloudError {
        CloudServer.User u = r.uid() == null ? null : CloudServer.get().user(r.uid());
        if (u == null) {
            throw new CloudError(401, "not logged in");
        }
        return u;
    }

    private static String keep(String sent, String old) {
        return sent != null ? sent : old;
    }

    private static void on(CloudServer server, String path, Route route) {
        server.on(path, r -> {
            synchronized (MineApi.class) {
                return route.answer(r);
            }
        });
    }

    // ---- public store, for tests

    public static synchronized void reset() {
        EXTEND.clear();
        UPLOADS.clear();
        LOGOUTS.clear();
    }

    /** The user's tone and vibration ("0" each until set). */
    public static synchronized Map<String, String> extend(String uid) {
        return EXTEND.computeIfAbsent(uid, k -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("tone", "0");
            m.put("vibration", "0");
            return m;
        });
    }

    public static synchronized byte[] upload(String path) {
        return UPLOADS.get(path);
    }

    public static synchronized List<String> logouts() {
        return new ArrayList<>(LOGOUTS);
    }
}

// Stand-in for the iCasa cloud's update check (A69 /upgrade/latest): answers the newest release published here.
package com.velrifen.stub.cloud;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StartApi {

    /** Published releases: {versionCode, versionName, url}. */
    private static final List<Object[]> RELEASES = new CopyOnWriteArrayList<>();

    public static void register(CloudServer server) {
        server.onReset(RELEASES::clear);
        server.on("/upgrade/latest", r -> latest());
    }

    /** Publishes a release of the app. */
    public static void publish(int versionCode, String versionName, String url) {
        RELEASES.add(new Object[]{versionCode, versionName, url});
    }

    private static String latest() {
        Object[] newest = null;
        for (Object[] release : RELEASES) {
            if (newest == null || (int) release[0] > (int) newest[0]) {
                newest = release;
            }
        }
        if (newest == null) {
            return CloudServer.ok();
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ret", 0);
        answer.put("msg", "success");
        answer.put("versionCode", newest[0]);
        answer.put("versionName", newest[1]);
        answer.put("url", newest[2]);
        return CloudServer.json(answer);
    }
}

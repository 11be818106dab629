// Stand-in for the iCasa cloud's camera APIs (video flow per camera: GetCameraFlow, SaveCameraFlow); also brings up the camera cloud stand-in.
package com.velrifen.stub.cloud;

import com.velrifen.icasa.device.camera.utils.Business;
import com.velrifen.stub.camera.CameraCloud;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CameraApi {

    /** cameraAddr -> {total, used} flow; a camera never given flow has none. */
    private static final Map<String, int[]> FLOWS = new HashMap<>();

    public static void register(CloudServer server) {
        Business.URL = CameraCloud.start().url();
        server.onReset(() -> {
            synchronized (CameraApi.class) {
                FLOWS.clear();
            }
            CameraCloud.get().reset();
        });
        server.on("/house/getCameraFlow", r -> {
            synchronized (CameraApi.class) {
                int[] flow = flow(r.param("cameraAddr"));
                Map<String, Object> rsp = new LinkedHashMap<>();
                rsp.put("totalFlow", flow[0]);
                rsp.put("usedFlow", flow[1]);
                rsp.put("unUsedFlow", Math.max(0, flow[0] - flow[1]));
                return CloudServer.ok(rsp);
            }
        });
        server.on("/house/saveCameraFlow", r -> {
            synchronized (CameraApi.class) {
                flow(r.param("cameraAddr"))[1] += Integer.parseInt(r.param("flowUsage"));
                return CloudServer.ok();
            }
        });
    }

    /** Gives a camera (its s/n, as the app sends cameraAddr) that much flow, none of it used. */
    public static synchronized void setFlow(String cameraAddr, int total) {
        FLOWS.put(cameraAddr, new int[]{total, 0});
    }

    private static int[] flow(String cameraAddr) {
        return FLOWS.computeIfAbsent(cameraAddr, k -> new int[2]);
    }
}

/*
 * Sends a lamp's address, the wanted state and a duration to the ozone command endpoint through
 * RetrofitReq, and the caller's Response gets the outcome.
 */
package com.velrifen.icasa.device.ozone;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Starts ("1", with a duration in seconds) or stops ("0") a Wi-Fi ozone lamp (API QZONE_CMD).
 */
public class WifiDeviceControlData {

    /**
     * Gives no defaults, so callers implement every abstract ReqCallback method themselves.
     */
    public static abstract class Response extends ReqCallback<Object> {
    }

    public static class Request {
        public static void request(String addr, String state, int duration, Response response) {
            Map<String, Object> map = new HashMap<>();
            map.put("addr", addr);
            map.put("state", state);
            // duration is sent even when stopping, so callers must always give a number.
            map.put("duration", duration);
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.QZONE_CMD.name(), map);
            // With no call built, nothing is sent and the response stays silent.
            if (call != null) call.enqueue(response);
        }
    }
}

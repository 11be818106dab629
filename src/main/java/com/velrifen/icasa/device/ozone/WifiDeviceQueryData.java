/*
 * Asks the ozone endpoint about one lamp by address and hands the parsed State to the caller's
 * Response. onSuccess(String) is emptied so that only the parsed result matters.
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
 * Reads whether a Wi-Fi ozone lamp runs and its remaining seconds (API QZONE_GET).
 */
public class WifiDeviceQueryData {

    public static class State {
        private String state;
        /**
         * The remaining seconds arrive as text, so callers must parse them; the field is null if
         * the response omits it.
         */
        private String duration;

        public String getState() {
            return state;
        }

        public String getDuration() {
            return duration;
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccess(String json) {
        }
    }

    public static class Request {
        public static void request(String addr, Response<State> response) {
            Map<String, Object> map = new HashMap<>();
            map.put("addr", addr);
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.QZONE_GET.name(), map);
            // A null call means the response is never called.
            if (call != null) call.enqueue(response);
        }
    }
}

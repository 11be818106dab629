/*
 * Sends a host timezone change: Request builds a map of hostId and timezone and enqueues it under
 * the SetHostLocale API name, and Response receives the result.
 */
package com.velrifen.icasa.device.setting.data;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class TimezoneData {

    /**
     * onSuccessRsp gets an empty body, so a subclass that handles only onSuccess and onFail need
     * not override it.
     */
    public static abstract class Response<T> extends ReqCallback<T> {

        @Override
        protected void onSuccessRsp(T data) {
        }
    }

    public static class Request {

        private static Map<String, Object> getMap(String hostId, String timezone) {
            Map<String, Object> map = new HashMap<>();
            map.put("hostId", hostId);
            map.put("timezone", timezone);
            return map;
        }

        public static void update(String hostId, String timezone, Response response) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.SetHostLocale.name(), getMap(hostId, timezone));
            // A null call means nothing is sent and the callback never fires.
            if (call != null) call.enqueue(response);
        }
    }


}

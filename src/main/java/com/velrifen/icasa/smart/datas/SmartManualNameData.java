/*
 * Sends a mode id, a tag and a host id to endpoint A3 as a three-key map and enqueues the caller's
 * Response. The class keeps no state of its own.
 */
package com.velrifen.icasa.smart.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class SmartManualNameData {

    public static abstract class Response<T> extends ReqCallback<T> {

        @Override protected void onSuccessRsp(T data) {

        }
    }

    public static class Request {

        private static Map<String, Object> getMap(String modeI, String tag, String hostId) {

            Map<String, Object> map = new HashMap<>();
            map.put("modeId", modeI);
            map.put("tag", tag);
            map.put("hostId", hostId);
            return map;
        }

        public static void request(String modeId, String tag, String hostId, Response response) {
            // A null call from getUrl means nothing is sent and response is never invoked.
            Call  call = RetrofitReq.getInstance().getUrl(ApiTable.API.A3.name(), getMap(modeId, tag, hostId));
            if (call != null) {
                call.enqueue(response);
            }
        }

    }

}

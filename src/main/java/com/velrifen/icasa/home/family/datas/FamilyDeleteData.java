/*
 * Asks the server to remove a house, sending only its houseId under the RemoveHouse constant's
 * name; the Call is queued asynchronously and its outcome goes to the caller's Response.
 */
package com.velrifen.icasa.home.family.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class FamilyDeleteData {
    public static class Request {
        public static void request(String houseId, Response response) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.RemoveHouse.name(), getMap(houseId));
            if (call != null) {
                call.enqueue(response);
            }
        }

        private static Map<String, Object> getMap(String houseId) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            return map;
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
        /**
         * Gives onSuccess(String) an empty body, where most sibling classes stub onSuccessRsp
         * instead.
         */
        @Override
        protected void onSuccess(String response) {
        }
    }
}

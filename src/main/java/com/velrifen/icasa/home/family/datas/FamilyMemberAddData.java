/*
 * Asks the server to add a user to a house through the AddMember entry: getMap pairs houseId and
 * userId, the Call is enqueued without blocking, and Response receives the reply.
 */
package com.velrifen.icasa.home.family.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class FamilyMemberAddData {
    public static class Request {
        public static void request(String houseId, String userId, Response response) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.AddMember.name(), getMap(houseId, userId));
            // If getUrl returns null nothing is sent, so the caller should not count on a callback
            // arriving.
            if (call != null) {
                call.enqueue(response);
            }
        }

        private static Map<String, Object> getMap(String houseId, String userId) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userId);
            map.put("houseId", houseId);
            return map;
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccessRsp(T arg) {
        }
    }
}

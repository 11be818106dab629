/*
 * Asks the server to remove a member from a house through RemoveMember. request takes userId
 * before houseId, the reverse of FamilyMemberAddData; the map keys, not the argument order, decide
 * what is sent.
 */
package com.velrifen.icasa.home.family.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class FamilyMemberDeleteData {
    public static class Request {
        public static void request(String userId, String houseId, Response response) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.RemoveMember.name(), getMap(userId, houseId));
            // A null Call from getUrl skips the request entirely, leaving response without a
            // result.
            if (call != null) {
                call.enqueue(response);
            }
        }

        private static Map<String, Object> getMap(String userId, String houseId) {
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

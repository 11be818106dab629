/*
 * Lets a user leave a house through the QuitHouse entry; it sends the same userId and houseId map
 * as FamilyMemberDeleteData and differs only in the API constant used.
 */
package com.velrifen.icasa.home.family.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class FamilyMemberOutData {
    public static class Request {
        public static void request(String userId, String houseId, Response response) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.QuitHouse.name(), getMap(userId, houseId));
            // enqueue returns at once and the reply comes later on response; a null Call means
            // nothing is sent at all.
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

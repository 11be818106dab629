/*
 * Submits a user's request to join a house through the UserApplyV1 entry. getMap combines the
 * caller's houseId, userId and mobile with fixed fields, and the resulting Call is enqueued so
 * Response receives the outcome asynchronously.
 */
package com.velrifen.icasa.home.family.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 用户申请
 */

public class FamilyMemberApplyData {

    public static class Request {
        public static void request(String houseId, final String userId, final String mobile, Response response) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.UserApplyV1.name(), getMap(houseId, userId, mobile));
            if (call != null) {
                call.enqueue(response);
            }
        }

        private static Map<String, Object> getMap(String houseId, String userId, String mobile) {
            Map<String, Object> applyInfo = new HashMap<>();
            applyInfo.put("userId", userId);
            applyInfo.put("houseId", houseId);
            applyInfo.put("mobile", mobile);
            // applyStatus, status and remark are the same on every application; applyStatus goes
            // in as the String "2" while status is the Integer 0, so their types differ in the
            // map.
            applyInfo.put("applyStatus", "2");
            applyInfo.put("status", 0);
            applyInfo.put("remark", "remark");
            return applyInfo;
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccessRsp(T arg) {
        }
    }
}

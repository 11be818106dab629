/*
 * Sends an admin's decision on a pending join request through the UpdateStatusV1 entry. getMap
 * merges the house, the deciding user, the applicant and the decision code with fixed status
 * fields, and the enqueued Call reports back on Response.
 */
package com.velrifen.icasa.home.family.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 处理申请
 */

public class FamilyMemberApplyUpdateData {

    public static class Request {
        //1 同意 2 拒绝
        public static final int UPDATE_STATUS_AGREE = 1;
        /**
         * Callers pass one of these two codes as updateStatus; request accepts any int and
         * forwards it unchecked.
         */
        public static final int UPDATE_STATUS_REFUSE = 2;

        public static void request(final String houseId, String userId, String applyUserId, int updateStatus, Response response) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.UpdateStatusV1.name(), getMap(houseId, userId, applyUserId, updateStatus));
            if (call != null) {
                call.enqueue(response);
            }
        }

        private static Map<String, Object> getMap(String houseId, String userId, String applyUserId, int updateStatus) {
            Map<String, Object> applyInfo = new HashMap<>();
            applyInfo.put("userId", userId);
            applyInfo.put("applyUserId", applyUserId);
            applyInfo.put("houseId", houseId);
            // applyStatus "2" and status 0 match the values FamilyMemberApplyData sends, so both
            // calls carry the same fixed pair.
            applyInfo.put("applyStatus", "2");
            applyInfo.put("status", 0);
            applyInfo.put("updateStatus", updateStatus);
            return applyInfo;
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccessRsp(T arg) {
        }
    }
}

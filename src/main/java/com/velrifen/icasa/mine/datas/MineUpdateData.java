/*
 * Builds the profile-edit request and enqueues it on the A62 endpoint through RetrofitReq.
 * Request.getMap turns the form values into the parameter map, and request sends it with a
 * caller-supplied Response callback.
 */
package com.velrifen.icasa.mine.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * <p>
 * 资料修改
 */
public class MineUpdateData {


    public static class Request {

        // extra is accepted but not sent
        private static Map<String, Object> getMap(String nickname, String email, String extra, String avatarUrl, String sex, String birth, String height) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", nickname);
            // Only email is left out when null; the other fields are put in even if null, which a
            // HashMap allows.
            if (email != null) {
                map.put("email", email);
            }
            map.put("avatarUrl", avatarUrl);
            map.put("height", height);
            map.put("sex", sex);
            map.put("birthday", birth);
            // weight and remark are always sent as empty strings.
            map.put("weight", "");
            map.put("remark", "");
            return map;
        }

        public static void request(String nickname, String email, String extra, String avatarUrl, String sex, String birth, String height, Response callback) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.A62.name(), getMap(nickname, email, extra, avatarUrl, sex, birth, height));
            // When getUrl returns no Call, nothing is sent and the callback is never called.
            if (call != null) {
                call.enqueue(callback);
            }
        }

    }


    /**
     * Gives onSuccessRsp an empty body so callers override only the handlers they need.
     */
    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccessRsp(T data) {
        }
    }


}

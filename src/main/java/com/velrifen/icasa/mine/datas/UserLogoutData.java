/*
 * Asks the server to close the current account by sending the user's id to the A61 endpoint. The
 * outcome reaches the caller through a Response subclass, whose onSuccessRsp does nothing by
 * default.
 */
package com.velrifen.icasa.mine.datas;

import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * <p>
 * 账户注销
 */
public class UserLogoutData {
    public static class Request {

        private static Map<String, Object> getMap() {
            Map<String, Object> param = new HashMap<>();
            // The id comes from AuthServer.USERID as it stands when the request is built.
            param.put("uid", AuthServer.USERID);
            return param;
        }

        public static void request(Response callback) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.A61.name(), getMap());
            // When getUrl returns no Call, nothing is sent and the callback never fires.
            if (call != null) {
                call.enqueue(callback);
            }
        }

    }


    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccessRsp(T data) {

        }
    }
}

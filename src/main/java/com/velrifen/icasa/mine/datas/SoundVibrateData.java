/*
 * Holds the tone and vibration settings as strings ("0"/"1" for vibration), parsed by Gson with
 * the server's values nested under user_extend. Request.get sends the current user id to endpoint
 * A120, and Request.update sends the id plus tone and vibration to A121. Response gives every
 * handler an empty body, so callers override only what they use.
 */
package com.velrifen.icasa.mine.datas;

import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * <p>
 * 音效、服务器同步
 */
public class SoundVibrateData implements Serializable {

    public static final String VIBRATION_OPEN = "1";

    public static final String VIBRATION_CLOSE = "0";

    /**
     * Gson keeps these defaults when a key is missing, because the class has a no-arg constructor
     * that runs field initializers.
     */
    private String tone = "0";
    private String vibration = "0";

    @SerializedName("user_extend")
    private UserExtend userExtend;

    public String getTone() {
        return tone;
    }

    public void setTone(String tone) {
        this.tone = tone;
    }

    public String getVibration() {
        return vibration;
    }

    public void setVibration(String vibration) {
        this.vibration = vibration;
    }

    public UserExtend getUserExtend() {
        return userExtend;
    }

    public void setUserExtend(UserExtend userExtend) {
        this.userExtend = userExtend;
    }

    /**
     * Holds the tone and vibration as the server returns them inside user_extend;
     * SoundVibrateManager copies them to the outer fields.
     */
    public class UserExtend implements Serializable {
        private String tone;
        private String vibration;

        public String getVibration() {
            return vibration;
        }

        public void setVibration(String vibration) {
            this.vibration = vibration;
        }

        public String getTone() {
            return tone;
        }

        public void setTone(String tone) {
            this.tone = tone;
        }

    }


    public static class Request {

        private static Map<String, Object> getMap() {
            Map<String, Object> param = new HashMap<>();
            // AuthServer.USERID is read at call time, so each request uses the user id current at
            // that moment.
            param.put("uid", AuthServer.USERID);
            return param;
        }

        private static Map<String, Object> getMap(SoundVibrateData soundVibrateData) {
            Map<String, Object> param = new HashMap<>();
            param.put("uid", AuthServer.USERID);
            param.put("tone", soundVibrateData.getTone());
            param.put("vibration", soundVibrateData.getVibration());
            return param;
        }

        public static void get(Response callback) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.A120.name(), getMap());
            if (call != null) {
                call.enqueue(callback);
            }
        }

        public static void update(SoundVibrateData soundVibrateData, Response callback) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.A121.name(), getMap(soundVibrateData));
            // If getUrl returns no Call, the update is not sent and the callback does not run.
            if (call != null) {
                call.enqueue(callback);
            }
        }
    }

    /**
     * With empty default handlers, a caller that overrides only onSuccess silently ignores
     * failures.
     */
    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccessRsp(T data) {

        }

        @Override
        protected void onSuccess(String result) {

        }

        @Override
        protected void onFail(String msg) {

        }
    }
}

/*
 * Sends hand-run requests through the HTTP layer and logs whatever comes back. Four methods build
 * an optional parameter map, ask RetrofitReq for a Call by a name that matches an ApiTable.API
 * constant, and enqueue it so the result arrives asynchronously on callbacks. The fifth calls
 * ReqCloudService directly with a plain Retrofit Callback. The methods share no state and can run
 * in any order.
 */
package com.velrifen.icasa.http;

import android.widget.Toast;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.ReqCloudService;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.model.PannelModeBean;
import com.velrifen.icasa.utils.Loger;
import com.velrifen.icasa.utils.encryption.Md5Encrypt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * <p>
 * 描述：测试
 *
 */
public class Test {

    public static void test1() {
        // Passes no parameter map; the callback's type argument declares the expected payload as a
        // map from string keys to lists of PannelModeBean.
        Call<GeneralResult> data = RetrofitReq.getInstance().getUrl("A6", null);
        // A null Call is skipped silently instead of being enqueued.
        if (data != null) {
            data.enqueue(new ReqCallback<Map<String, List<PannelModeBean>>>() {
                @Override
                protected void onSuccessRsp(Map<String, List<PannelModeBean>> data1) {
                    String data2 = "data===" + data1;
                    Loger.v("gl",data2);
                    // This static method has no Activity, so the toast uses the context from
                    // BaseApplication.
                    Toast.makeText(BaseApplication.getContext(), "data==" + data1, Toast.LENGTH_LONG).show();
                }

                // Left empty, so a success that carries only a message produces no log.
                @Override
                protected void onSuccess(String msg) {

                }

                @Override
                protected void onFail(String msg) {
                    String data = "data===" + msg;
                    Loger.v("gl",data);
                }


            });
        }
    }

    public static void test2() {
        Map<String,Object> map = new HashMap<>();
        // Sends the AuthServer.HEX_AES constant under the key "key"; the A219_updateRealToken
        // entry is cloud-only and marks its cloud parameters as not encrypted.
        map.put("key",AuthServer.HEX_AES);
        Call data = RetrofitReq.getInstance().getUrl("A219_updateRealToken",map);
        if (data != null) {
            // Raw ReqCallback, so the payload arrives as Object and is only string-concatenated.
            data.enqueue(new ReqCallback() {
                @Override
                protected void onSuccessRsp(Object data) {
                    String data1 = "data===" + data;
                    Loger.v(data1);
                }
                @Override
                protected void onSuccess(String msg) {

                }
                @Override
                protected void onFail(String msg) {
                    String data = "data===" + msg;
                    Loger.v("gl",data);
                }
            });
        }
    }

    public static void test3() {
        Map<String,Object> map = new HashMap<>();
        // The password is the MD5 of a fixed literal and smsToken is sent empty; A126 is one of
        // the entries whose URL-token flag is true.
        map.put("password", Md5Encrypt.stringMD5("123456"));
        map.put("sms","1");
        map.put("smsToken","");
        Call data = RetrofitReq.getInstance().getUrl("A126",map);
        if (data != null) {
            data.enqueue(new ReqCallback() {
                @Override
                protected void onSuccessRsp(Object data) {
                    // Both branches log the same text for null, because concatenating null also
                    // prints "null".
                    if(data!=null) {
                        String data1 = "data===" + data;
                        Loger.v(data1);
                    }else {
                        String data1 = "data===null";
                        Loger.v(data1);
                    }
                }
                @Override
                protected void onSuccess(String msg) {

                }
                @Override
                protected void onFail(String msg) {
                    String data = "data===" + msg;
                    Loger.v("gl",data);
                }
            });
        }
    }

    public static void test4() {
        Map<String,Object> map = new HashMap<>();
        map.put("type","all");
        // ApiTable.API.A90.name() yields "A90", so this is the same lookup as passing that
        // literal, but a renamed constant fails at compile time instead of silently missing. A90
        // has an empty cloud path and a null not-encrypt flag.
        Call data = RetrofitReq.getInstance().getUrl(ApiTable.API.A90.name(),map);
        if (data != null) {
            data.enqueue(new ReqCallback() {
                @Override
                protected void onSuccessRsp(Object data) {
                    if(data!=null) {
                        String data1 = "data===" + data;
                        Loger.v(data1);
                    }else {
                        String data1 = "data===null";
                        Loger.v(data1);
                    }
                }
                @Override
                protected void onSuccess(String msg) {

                }
                @Override
                protected void onFail(String msg) {
                    String data = "data===" + msg;
                    Loger.v("gl",data);
                }
            });
        }
    }

    public static void test5() {
        // Bypasses RetrofitReq and the API table and calls isCloud on the service interface
        // directly.
        Call<String> data = ReqCloudService.getHttpService().isCloud();
        if (data != null) {
            data.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // response.message() is the HTTP status message, not the body, so only the
                    // reason phrase is logged.
                    String data1 = "data===" + response.message();
                    Loger.v(data1);
                }

                // Network failures are dropped without any log.
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }

    }

}

/*
 * Negotiates a terminal AES key with the server and keeps the results in static fields that other
 * code reads. startAuth stores a callback and calls negotiate. negotiate makes a fresh key,
 * RSA-encrypts its hex form with the public key from the app assets, and sends the result as the
 * key parameter of request A128. A non-null reply is reported to the callback, saved as
 * NEGOTIATE_TOKEN, and switches Constant.netType to CLOUD.
 */
package com.velrifen.icasa.base.auth;

import android.util.Log;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.Constant;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.utils.Loger;
import com.velrifen.icasa.utils.encryption.AESUtils;
import com.velrifen.icasa.utils.encryption.HexUtils;
import com.velrifen.icasa.utils.encryption.iHomeUtils;
import com.velrifen.icasa.utils.net.NetType;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class AuthServer {

    public static String TOKEN = "";
    public static String NEGOTIATE_TOKEN = "";
    public static String USERID = "";
    public static boolean TIMEOUT = false;
    public static String HEX_AES = "";      //终端协商AES秘钥
    public static byte[] AES;               //终端协商AES秘钥

    private static AuthServer instance;

    public interface IAuthRsp {
        void failAuth(String error);

        void successAuth(String TOKEN);
    }

    private AuthServer() {

    }

    /**
     * Lazily creates the single instance. The inner check stops two threads that both saw null
     * from creating two instances.
     */
    public static AuthServer getInstance() {
        if (instance == null) {
            synchronized (AuthServer.class) {
                if (instance == null) {
                    instance = new AuthServer();
                }
            }
        }
        return instance;
    }

    private IAuthRsp iAuthRsp;

    /**
     * The one shared instance holds one callback, so a later call replaces the listener of an
     * earlier call that has not yet been answered.
     */
    public void startAuth(IAuthRsp iAuthRsp) {
        this.iAuthRsp = iAuthRsp;
        negotiate();
    }

    private void negotiate() {
        try {
            AES = AESUtils.generateKey();
            String hexAES = HexUtils.bytesToHexString(AES);

            InputStream inputStream = BaseApplication.getContext().getAssets().open("public_key.pem");
            String str = iHomeUtils.RSAEncryData(hexAES.getBytes(), inputStream);
            // HEX_AES takes the new key before the request is sent, so it holds this key whether
            // or not the server accepts it.
            HEX_AES = hexAES;
            Log.v("gl", "key==" + str);

            Map<String, Object> params = new HashMap<>();
            params.put("key", str);
            Call call = RetrofitReq.getInstance().getUrl("A128", params);
            // If no call is built, or an exception is caught below, neither callback method runs.
            if (call != null) {
                call.enqueue(new ReqCallback() {
                    @Override
                    protected void onSuccess(String data) {
                        if (data != null) {
                            // The callback runs before NEGOTIATE_TOKEN is assigned, so it sees the
                            // previous value if it reads that field.
                            iAuthRsp.successAuth(data);
                            NEGOTIATE_TOKEN = data;
                            Constant.netType = NetType.CLOUD;
                        } else {
                            // A null reply is only logged; the callback is not told.
                            Loger.v("data===null");
                        }
                    }

                    @Override
                    protected void onFail(String errorMsg) {
                        Loger.v("gl", "data===" + errorMsg);
                        iAuthRsp.failAuth(errorMsg);
                    }

                    @Override
                    protected void onSuccessRsp(Object o) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Retrofit callback that decodes a GeneralResult and reports to a subclass through onSuccess,
 * onSuccessRsp or onFail. Replies from hosts found in URLConfig.HTTP are handled as cloud replies
 * (AES decryption and ret codes); all others are handled as local replies (Base64). A payload from
 * either kind is parsed in exsitRsp into RspModel of the subclass's type argument. A 10103 reply
 * sets AuthServer.TIMEOUT, which RetrofitReq.getUrl reads.
 */
package com.velrifen.icasa.http.resp;

import android.os.Handler;
import android.text.TextUtils;

import com.velrifen.icasa.Constant;
import com.velrifen.icasa.URLConfig;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.utils.Loger;
import com.velrifen.icasa.utils.encryption.Base64Utils;
import com.velrifen.icasa.utils.encryption.iHomeUtils;
import com.velrifen.icasa.utils.offline.OfflineType;
import com.velrifen.icasa.utils.offline.OfflineUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * callBack
 * <p>
 * 返回回调
 */

public abstract class ReqCallback<T> implements Callback<GeneralResult> {

    @Override
    public void onResponse(Call<GeneralResult> call, Response<GeneralResult> response) {
        try {
            GeneralResult result = response.body();
            Constant.toastUtils.dismiss();
            // A non-success status comes without a body.
            if (result == null) {
                onFail("" + response.code());
                return;
            }
            // This is a substring test of the actual request host against the cloud base URL
            // string, so any other host, such as the gateway IP, is decoded as a local reply.
            if (URLConfig.HTTP.contains(response.raw().request().url().host()))
                cloudDo(result);
            else
                locDo(result);
        } catch (Exception e) {
            // Exceptions here, including ones thrown by the subclass callbacks, are only printed,
            // and no onFail follows.
            e.printStackTrace();
        }

    }

    @Override
    public void onFailure(Call<GeneralResult> call, Throwable t) {
        onFail(t.getMessage());
        Constant.toastUtils.dismiss();
    }

    protected abstract void onSuccess(String json);

    protected abstract void onSuccessRsp(T t);

    protected abstract void onFail(String s);

    void cloudDo(GeneralResult result) {
        String s = result.getSresult();
        if (!TextUtils.isEmpty(s)) {
            String decrypted = null;
            try {
                decrypted = iHomeUtils.AESDecryData(s, AuthServer.AES);
            } catch (Exception e) {
                e.printStackTrace();
                onFail("Exception！！！");
                Constant.toastUtils.dismiss();
                return;
            }
            Loger.i("http connection Response == " + decrypted);
            exsitRsp(decrypted);
        } else {
            int ret = result.getRet();
            Loger.i("http connection Response = " + ret + " msg = " + result.getMsg());
            // With no encrypted payload, ret 0 passes the token if present, else the url, else an
            // empty string to onSuccess.
            if (ret == 0) {
                if (result.getToken() != null) {
                    onSuccess(result.getToken());
                } else if (result.getUrl() != null) {
                    onSuccess(result.getUrl());
                } else {
                    onSuccess("");
                }
            } else if (ret == 10103) { // TOKEN过期
                // Marks the token as expired, so RetrofitReq.getUrl drops cloud calls other than
                // A219_updateRealToken, and runs OfflineUtil.updateToken 10 s later on the current
                // thread's Looper.
                AuthServer.TIMEOUT = true;
                Handler handler = new Handler();
                Runnable runnable = () -> {
                    OfflineUtil.updateToken();
                };
                handler.postDelayed(runnable, 10000);
                onFail("10103");
            } else if (ret == 10105) {
                // Code 10105 logs out and calls neither onSuccess nor onFail.
                OfflineUtil.onLogoutSuccess(OfflineType.OFFLINED);
            } else if (!TextUtils.isEmpty(result.getMsg())) {
                onFail(result.getMsg());
            } else {
                onFail("" + ret);
            }
        }
    }

    void locDo(GeneralResult result) {
        String s = result.getSresult();
        if (!TextUtils.isEmpty(s)) {
            // Local replies carry Base64 instead of AES, decoded to a String with the platform
            // default charset.
            byte[] decode = Base64Utils.decode(s);
            exsitRsp(new String(decode));
        } else {
            onFail("新的结构！！！");
        }
    }

    private void exsitRsp(String response) {
        Loger.i("Response===" + response);
        // Every pair of adjacent quotes becomes null before parsing, so {"msg":""} is read as
        // {"msg":null}.
        response = response.replace("\"\"", "null");
        Gson gson = new Gson();
        // The immediate superclass's first type argument drives parsing: new ReqCallback<Foo>(){}
        // parses into RspModel<Foo>, while a raw subclass gets an untyped RspModel.
        Type superclass = getClass().getGenericSuperclass();
        RspModel<T> rspModel;
        try {
            if (superclass instanceof ParameterizedType) {
                Type[] parameterized = ((ParameterizedType) superclass).getActualTypeArguments(); //获得泛型参数实际类型数组
                rspModel = gson.fromJson(response, new ParameterizedTypeImpl(RspModel.class, new Type[]{parameterized[0]}));
            } else {
                rspModel = gson.fromJson(response, RspModel.class);
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
            onFail("error");
            return;
        }
        // With ret 0, a parsed response object goes to onSuccessRsp, and otherwise the JSON text
        // after quote replacement goes to onSuccess. Other codes report msg, or "error" when msg
        // is empty.
        if (rspModel.getRet() == 0) {
            if (rspModel.getResponse() != null) {
                onSuccessRsp(rspModel.getResponse());
            } else {
                onSuccess(response);
            }
        } else if (!TextUtils.isEmpty(rspModel.getMsg())) {
            onFail(rspModel.getMsg());
        } else {
            onFail("error");
        }
    }

    /**
     * 封装的 泛型参数实现类
     */
    class ParameterizedTypeImpl implements ParameterizedType {
        private final Class raw;
        private final Type[] args;

        public ParameterizedTypeImpl(Class raw, Type[] args) {
            this.raw = raw;
            this.args = args != null ? args : new Type[0];
        }

        @Override
        public Type[] getActualTypeArguments() {
            return args;
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

}

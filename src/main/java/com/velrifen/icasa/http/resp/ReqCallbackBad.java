/*
 * Simpler Retrofit callback that treats every body as a cloud reply. A non-empty sresult is
 * AES-decrypted, checked through an untyped RspModel and passed to onSuccess as decrypted JSON.
 * Otherwise ret 0 gives onSuccess("success"). It never takes the local route and never dismisses
 * the toast.
 */
package com.velrifen.icasa.http.resp;

import android.text.TextUtils;

import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.utils.encryption.iHomeUtils;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * callBack
 * <p>
 * 返回回调
 */

public abstract class ReqCallbackBad implements Callback<GeneralResult> {

    @Override
    public void onResponse(Call<GeneralResult> call, Response<GeneralResult> response) {
        // Any exception in this block, including a null body, failed decryption or one thrown by
        // onSuccess, ends in onFail("error").
        try {
            GeneralResult result = response.body();
            String sresult = result.getSresult();
            int ret = result.getRet();
            // When sresult is empty and ret is non-zero, onFail is called.
            if (!TextUtils.isEmpty(sresult)) {
                sresult = iHomeUtils.AESDecryData(sresult, AuthServer.AES);
                RspModel rspModel = new Gson().fromJson(sresult, RspModel.class);
                if (rspModel.getRet() == 0) {
                    onSuccess(sresult);
                } else {
                    onFail(rspModel.getMsg());
                }
            } else if (ret == 0) {
                onSuccess("success");
            } else {
                onFail("error");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFail("error");
        }

    }

    @Override
    public void onFailure(Call<GeneralResult> call, Throwable t) {
        onFail(t.getMessage());
    }

    protected abstract void onSuccess(String json);

    protected abstract void onFail(String s);
}

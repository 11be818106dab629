/*
 * Runs the registration and password-recovery requests for a RegisterContract.View: an account
 * existence check, a verification code request, account creation and password reset. Each method
 * builds a parameter map, asks RetrofitReq for a call by service id, enqueues it and maps the
 * reply to one view callback. resetPwd sends back the same sms and smsToken keys that getCode
 * reads from its reply, so a code request must complete before a reset.
 */
package com.velrifen.icasa.base.logincomponent.presenter;

import android.text.TextUtils;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.logincomponent.contract.RegisterContract;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.utils.JsonUtil;
import com.velrifen.icasa.utils.encryption.Md5Encrypt;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class RegisterPresenter implements RegisterContract.Presenter {
    RegisterContract.View view;

    public RegisterPresenter(RegisterContract.View view) {
        this.view = view;
    }

    @Override
    public void existAccount(String phone, String email, String countryCode) {
        // Phone and email are each optional, and countryCode goes in only with a phone number.
        // With both empty, the request carries no account fields.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(phone)) {
            params.put("mobile", phone);
            params.put("countryCode", countryCode);
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        Call call = RetrofitReq.getInstance().getUrl("A124",params);
        if (call != null) {
            call.enqueue(new ReqCallback() {
                @Override
                protected void onSuccess(String result) {
                    // A reply that fails the state code check produces no view callback at all.
                    // For a passing reply, isExist 0 calls onNotExist, while isExist 1 calls
                    // onExist with the localized mobile-exists message.
                    if(JsonUtil.parseStateCode(result)){
                        int isExist = JsonUtil.parseInt(result, "isExist");
                        if(isExist == 0)
                            view.onNotExist();
                        else
                            view.onExist(BaseApplication.getContext().getString(R.string.toast_mobile_exist));
                    }
                }

                @Override
                protected void onFail(String error) {
                    view.onFail(error);
                }

                @Override
                protected void onSuccessRsp(Object o) {

                }
            });
        }
    }

    @Override
    public void getCode(String phone, String email, String countryCode) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(phone)) {
            params.put("mobile", phone);
        }
        // Unlike existAccount, countryCode is always sent, even for an email-only request.
        params.put("countryCode", countryCode);
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        Call call = RetrofitReq.getInstance().getUrl("A125", params);
        if (call != null) {
            call.enqueue(new ReqCallback() {
                @Override
                protected void onSuccess(String result) {
                    if(JsonUtil.parseStateCode(result)){
                        String sms = JsonUtil.parseString(result, "sms");
                        String smsToken = JsonUtil.parseString(result, "smsToken");
                        view.onSuccessCode(sms, smsToken);
                    }
                }

                @Override
                protected void onFail(String error) {
                    view.onFailCode(error);
                }

                @Override
                protected void onSuccessRsp(Object o) {

                }
            });
        }
    }

    @Override
    public void registerString(String countryCode, String phone, String email, String pwd) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }
        params.put("countryCode", countryCode);
        params.put("mobile", phone);
        params.put("password", Md5Encrypt.stringMD5(pwd));
        params.put("model", "Android");
        Call call = RetrofitReq.getInstance().getUrl("A123", params);
        if (call != null) {
            call.enqueue(new ReqCallback() {
                @Override
                protected void onSuccess(String result) {
                    // Any successful reply counts as registered; the body is not inspected.
                    view.onSuccessRegister();
                }

                @Override
                protected void onFail(String error) {
                    view.onFailRegister(error);
                }

                @Override
                protected void onSuccessRsp(Object o) {

                }
            });
        }
    }

    @Override
    public void resetPwd(String code, String codeToken, String pwd) {
        Map<String, Object> params = new HashMap<>();
        params.put("sms", code);
        params.put("smsToken", codeToken);
        params.put("password", pwd);
        Call call = RetrofitReq.getInstance().getUrl("A126", params);
        if (call != null) {
            call.enqueue(new ReqCallback() {
                @Override
                protected void onSuccess(String result) {
                    view.onSuccessReset();
                }

                @Override
                protected void onFail(String error) {
                    view.onFailReset(error);
                }

                @Override
                protected void onSuccessRsp(Object o) {

                }
            });
        }
    }
}

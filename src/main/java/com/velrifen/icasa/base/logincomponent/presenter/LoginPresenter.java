/*
 * Sends login requests and checks internet reachability for a login view, and reports results back
 * through LoginContract.View callbacks. login takes its request fields and service id from the
 * global Constant.netType, then parses the reply into a cloud User or a local LocalUserResult.
 * isOnline runs a ping on a new thread and answers through view.online. LoginFragment calls
 * isOnline first and calls login only after online tells it which route to take.
 */
package com.velrifen.icasa.base.logincomponent.presenter;

import android.util.Log;

import com.velrifen.icasa.Constant;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.base.logincomponent.contract.LoginContract;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.model.User;
import com.velrifen.icasa.model.local.LocalUserResult;
import com.velrifen.icasa.utils.Loger;
import com.velrifen.icasa.utils.encryption.MD5Utils;
import com.velrifen.icasa.utils.net.NetType;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class LoginPresenter implements LoginContract.Presenter {
    /**
     * 判断外网是否可达时 ping 的地址（设置项，测试指向 127.0.0.1）
     */
    public static String PING_IP = "114.114.114.114";

    LoginContract.View view;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
    }

    @Override
    public void login(String account, String password, String code) {
        Call call = null;
        Map<String, Object> map = new HashMap<>();
        String service_id;
        // Cloud mode sends the mobile number, the hashed password and the session key from
        // AuthServer, while local mode sends only the username and the hashed password. For any
        // other netType no request is made and the view gets no callback.
        if (Constant.netType == NetType.CLOUD) {
            service_id = "A127";
            map.put("mobile", account);
            // A null code, which the fragment passes when the country code field is hidden, leaves
            // countryCode out of the request.
            if (code != null) {
                map.put("countryCode", code);
            }
            map.put("password", MD5Utils.MD5(password));
            map.put("model", "Android");
            map.put("UUID", "");
            map.put("sessionKey", AuthServer.HEX_AES);
            call = RetrofitReq.getInstance().getUrl(service_id, map);
        } else if (Constant.netType == NetType.LOC) {
            service_id = "A95";
            map.put("username", account);
            map.put("password", MD5Utils.MD5(password));
            call = RetrofitReq.getInstance().getUrl(service_id, map);
        }
        if (call != null) {
            call.enqueue(new ReqCallback() {
                @Override
                protected void onSuccess(String result) {
                    // the response carries the session token, so only its size is logged
                    Loger.v("gl", "result length===" + (result == null ? 0 : result.length()));
                    // netType is read again when the reply arrives, so a change made in between
                    // decides which parser runs.
                    if (Constant.netType == NetType.CLOUD) {
                        User user = new Gson().fromJson(result, User.class);
                        view.onSuccessCloud(user);
                    } else if (Constant.netType == NetType.LOC) {
                        LocalUserResult localUserResult = new Gson().fromJson(result, LocalUserResult.class);
                        // Local replies mean success only with ret 0; any other ret hands the
                        // server message to onFail.
                        if (localUserResult.getRet() == 0) {
                            view.onSuccessLoc(localUserResult);
                        } else {
                            view.onFail(localUserResult.getMessage());
                        }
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
    public void isOnline() {
        new Thread() {
            @Override
            public void run() {
                Runtime runtime = Runtime.getRuntime();
                try {
                    // ping -c 3 sends three probes and exits with 0 when replies come back.
                    // waitFor blocks this worker thread until ping ends, so view.online is always
                    // called from this thread, not the main one.
                    Process ipProcess = runtime.exec("ping -c 3 " + PING_IP);
                    int exitValue = ipProcess.waitFor();
                    Log.v("chin", "isOnline exitValue(0 suc) = " + exitValue);
                    view.online(exitValue == 0);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.v("chin", "isOnline false");
                    view.online(false);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Log.v("chin", "isOnline false");
                    view.online(false);
                }
            }
        }.start();
    }
}

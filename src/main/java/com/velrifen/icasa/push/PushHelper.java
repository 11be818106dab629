/*
 * Shared helper that registers this device's push token with the server, picking the provider from
 * the phone's ROM. On EMUI it connects to Huawei's agent and requests a token, and the results are
 * only logged. On other ROMs it sends the JPush registration id, falling back to the client id
 * that MyReceiver saved from the registration broadcast.
 */
package com.velrifen.icasa.push;

import agent.HMSAgent;
import agent.common.handler.ConnectHandler;
import agent.push.handler.GetTokenHandler;

import android.app.Activity;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.model.PannelModeBean;
import com.velrifen.icasa.utils.sp.SPAuth;
import com.lidroid.xutils.util.LogUtils;
import com.linsh.rom.ROM;
import com.linsh.rom.RomIdentifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class PushHelper {

    private static PushHelper instance;

    private PushHelper() {
        super();
    }

    /**
     * Double-checked locking: the synchronized block runs only while no instance exists. The
     * second check stops two threads that both saw null from each creating one.
     */
    public static PushHelper getInstance() {
        if (null == instance) {
            synchronized (PushHelper.class) {
                if (null == instance) {
                    instance = new PushHelper();
                }
            }
        }
        return instance;
    }

    public void pushToken(final Activity activity) {
        ROM rom = RomIdentifier.getRomInfo(activity).getRom();
        if (rom == ROM.EMUI) {
            HMSAgent.connect(activity, new ConnectHandler() {
                @Override
                public void onConnect(int rst) {

                }
            });
            // The handler receives only a result code, which is logged; the token itself is not
            // returned here.
            HMSAgent.Push.getToken(new GetTokenHandler() {
                @Override
                public void onResult(int rst) {
                    LogUtils.d("rst" + rst);
                }
            });
        } else {
            String registrationID = JPushInterface.getRegistrationID(activity);
            // An empty registration id falls back to the value stored by SPAuth, which is sent as
            // is without any further check.
            if (!TextUtils.isEmpty(registrationID)) {
                updateToken(registrationID, "jpush");
            } else {
                updateToken(SPAuth.readClientID(), "jpush");
            }
        }

    }


    private void updateToken(String token, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("deviceToken", token);
        map.put("type", type);
        Call<GeneralResult> call = RetrofitReq.getInstance().getUrl("A119", map);
        if (null != call)
            call.enqueue(new ReqCallback<Map<String, List<PannelModeBean>>>() {
                @Override
                protected void onSuccess(String message) {

                }

                @Override
                protected void onFail(String errCode) {

                }

                @Override
                protected void onSuccessRsp(Map<String, List<PannelModeBean>> modes) {

                }
            });
    }
}

package com.velrifen.icasa.utils.offline;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.Constant;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.base.logincomponent.view.LoginRegisterActivity;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.utils.ActivityCustomManager;
import com.velrifen.icasa.utils.ToastHelper;
import com.velrifen.icasa.utils.sp.SPAuth;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Session upkeep: renewing a timed-out token and going back to the login screen.
 */
public class OfflineUtil {

    /**
     * Asks the cloud for a new token of the negotiated session (A219). Success lifts
     * AuthServer.TIMEOUT; a refused renewal logs the user out.
     */
    public static void updateToken() {
        Map<String, Object> map = new HashMap<>();
        map.put("key", AuthServer.HEX_AES);
        Call<GeneralResult> call = RetrofitReq.getInstance().getUrl("A219_updateRealToken", map);
        if (call != null) {
            call.enqueue(new ReqCallback() {
                @Override
                protected void onSuccess(String token) {
                    if (!TextUtils.isEmpty(token)) {
                        AuthServer.TOKEN = token;
                        SPAuth.saveSoftKernelToken(token);
                    }
                    AuthServer.TIMEOUT = false;
                }

                @Override
                protected void onSuccessRsp(Object o) {
                }

                @Override
                protected void onFail(String s) {
                    onLogoutSuccess(OfflineType.OFFLINED);
                }
            });
        }
    }

    /**
     * Drops the stored session and user and opens the login screen; a forced logout says why.
     * The login name and password stay for the next login.
     */
    public static void onLogoutSuccess(OfflineType type) {
        AuthServer.TOKEN = "";
        AuthServer.USERID = "";
        AuthServer.TIMEOUT = false;
        Constant.LOGIN_USER = null;
        SPAuth.saveSoftKernelAEEES("");
        SPAuth.saveSoftKernelToken("");
        SPAuth.saveHardKernelUserId("");
        SPAuth.saveNegoToken("");
        SPAuth.saveUser("");
        if (type == OfflineType.OFFLINED) {
            ToastHelper.showLongMsg(BaseApplication.getContext().getString(R.string.txt_offlined));
        }
        ActivityCustomManager.getAppManager().finishAllActivity();
        Context context = BaseApplication.getContext();
        Intent intent = new Intent(context, LoginRegisterActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}

/*
 * Works as a small state machine over ICVSS messages: deleteDoorBellDevice stores the bid and logs
 * in, a good login triggers removal by bid, and the removal result decides which callback runs.
 * Every listener call goes through a main-looper Handler, because the messages arrive on SDK
 * threads. destroy closes the SDK through ICVSSInstanceCreator and should be called when the
 * helper is done.
 */
package com.velrifen.icasa.device.doorbell.imageloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.brivaro.icvss.api.ICVSSInstanceCreator;
import com.brivaro.icvss.api.ICVSSListener;
import com.brivaro.icvss.api.ICVSSUserInstance;
import com.brivaro.icvss.core.iface.ICVSSRoleType;
import com.velrifen.icasa.device.doorbell.constants.DoorbellConstant;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;

import org.json.JSONObject;

/**
 * Removes a doorbell from the family admin's ICVSS account: log in, then ask the server to drop
 * it. The listener hears the outcome on the main thread; destroy() ends the ICVSS session.
 */
public class UnbindDoorBell implements ICVSSListener {

    public interface UnbindDoorBellListener {
        void onSuccess();

        void onFailed();
    }

    private final Context mContext;
    private final UnbindDoorBellListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ICVSSUserInstance mInstance;
    /**
     * Stored before login so the login branch knows which doorbell to remove.
     */
    private String mAddress;

    public UnbindDoorBell(Context context, UnbindDoorBellListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * @param address the doorbell's id (bid), as the bind screen returned it
     */
    public void deleteDoorBellDevice(String address) {
        mAddress = address;
        String account = FamilyInfoManager.getInstance().getAdminMobile();
        // Without an admin account nothing is sent, and onFailed is still posted to the main
        // thread.
        if (TextUtils.isEmpty(account)) {
            mHandler.post(mListener::onFailed);
            return;
        }
        mInstance = ICVSSInstanceCreator.createUserInstance(ICVSSRoleType.CLIENT, this);
        mInstance.brivaroLogin(mContext, DoorbellConstant.SERVER_HOST, account, DoorbellConstant.APP_KEY, DoorbellConstant.APP_ID);
    }

    public void destroy() {
        ICVSSInstanceCreator.close();
        mInstance = null;
    }

    @Override
    public void onMeaasgeResponse(JSONObject message) {
        if (message == null) {
            return;
        }
        String method = message.optString("method");
        // A missing code reads as 0 and counts as a failure; only 4000 counts as success.
        boolean ok = message.optInt("code") == 4000;
        if ("login".equals(method)) {
            if (ok) {
                // Removal is asked for only after a good login; its answer arrives later as
                // rmbdy_result.
                mInstance.removeBuddiesByBid(mAddress);
            } else {
                mHandler.post(mListener::onFailed);
            }
        } else if ("rmbdy_result".equals(method)) {
            // Messages with any other method are ignored.
            mHandler.post(ok ? mListener::onSuccess : mListener::onFailed);
        }
    }

    @Override
    public void onDisconnect(int code) {
    }

    @Override
    public void onPingPong(int code) {
    }
}

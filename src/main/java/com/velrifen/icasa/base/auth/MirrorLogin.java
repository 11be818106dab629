/*
 * Imports login data that the launching intent hands to the app, and asks another app for it when
 * none is stored. The uid, token and aeees query parameters of the intent's URI are saved through
 * SPAuth, and a user extra is wrapped as JSON and saved. If the stored user id is still empty
 * afterwards, a broadcast is sent.
 */
package com.velrifen.icasa.base.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.velrifen.icasa.utils.sp.SPAuth;

/**
 * 来自镜子app登录
 */

public class MirrorLogin {

    public static void open(Context context) {
        // Precondition: context must be an Activity, or this cast throws.
        Intent intent = ((Activity) context).getIntent();

        if(intent != null) {
            Uri uri = intent.getData();
            if(uri != null) {
                String userId = uri.getQueryParameter("uid");
                String token = uri.getQueryParameter("token");
                String aeees = uri.getQueryParameter("aeees");

                // A parameter missing from the URI is passed on as null.
                SPAuth.saveHardKernelUserId(userId);
                SPAuth.saveSoftKernelToken(token);

                SPAuth.saveSoftKernelAEEES(aeees);
            }

            String userDetail = intent.getStringExtra("user");
            if(userDetail != null){
                // Wraps the extra as the value of a user key: an extra of {"id":1} is saved as
                // {"user":{"id":1}}.
                String userInfoDetail =  "{\"user\":"+userDetail+"}";
                SPAuth.saveUser(userInfoDetail);
            }

            if(TextUtils.isEmpty(SPAuth.readHardKernelUserId())) {
                sendBroadcast(context);
            }

        }
    }

    static void sendBroadcast(Context context) {
        final String MIRROR_ACTION = "TOKEN10105";
        Intent mirrorIntent = new Intent(MIRROR_ACTION);
        // The explicit package limits delivery to that one app.
        mirrorIntent.setPackage("com.boericasa.landsmartmirror.launcher");
        context.sendBroadcast(mirrorIntent);
    }
}

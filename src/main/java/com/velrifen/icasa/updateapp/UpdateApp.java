/*
 * Checks, as soon as it is built, whether a newer app build exists and offers to open its download
 * link. The constructor starts an asynchronous A69 request with no parameters. On success, the
 * answer's versionCode is compared with the installed one; if it is higher, a dialog's confirm
 * button opens the returned url with ACTION_VIEW. The activity field is shared with the callback,
 * and clearing it stops the dialog.
 */
package com.velrifen.icasa.updateapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.velrifen.icasa.R;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.utils.JsonUtil;

import java.util.HashMap;

import retrofit2.Call;

/**
 * 检查更新：向云端查询最新版本(A69)，比本机新时提示，确认后打开下载地址
 */
public class UpdateApp {

    private Activity mHomePageActivity;

    public UpdateApp(Activity activity) {
        mHomePageActivity = activity;
        // The activity must be assigned before checkVersion runs, because versionCode and
        // showUpdate read it once the answer arrives.
        checkVersion();
    }

    /**
     * 首页销毁时置空，之后到达的结果不再弹窗
     */
    public void setHomePageActivity(Activity activity) {
        mHomePageActivity = activity;
    }

    private void checkVersion() {
        Call call = RetrofitReq.getInstance().getUrl("A69", new HashMap<>());
        if (call != null) {
            call.enqueue(new ReqCallback() {
                @Override
                protected void onSuccess(String json) {
                    // A missing or non-numeric versionCode parses as 0. That is never greater than
                    // an installed code of 0 or more, so no dialog appears.
                    if (mHomePageActivity != null && JsonUtil.parseInt(json, "versionCode") > versionCode()) {
                        showUpdate(JsonUtil.parseString(json, "versionName"), JsonUtil.parseString(json, "url"));
                    }
                }

                @Override
                protected void onFail(String s) {

                }

                @Override
                protected void onSuccessRsp(Object o) {

                }
            });
        }
    }

    private int versionCode() {
        try {
            return mHomePageActivity.getPackageManager().getPackageInfo(mHomePageActivity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package reads as 0, so any server versionCode above 0 counts as newer.
            return 0;
        }
    }

    private void showUpdate(String versionName, String url) {
        // Title, button texts and the link target all come from the current activity, so the
        // dialog lives in that screen's window.
        new AlertDialog.Builder(mHomePageActivity)
                .setTitle(mHomePageActivity.getString(R.string.update_title, versionName))
                .setPositiveButton(R.string.update_now, (dialog, which) ->
                        mHomePageActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                .setNegativeButton(R.string.update_later, null)
                .show();
    }
}

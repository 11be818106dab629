package com.velrifen.icasa.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Status HUD over a screen: a progress spinner until dismissed, or a success / error / info text
 * that goes away by itself. The text view has the id android.R.id.message.
 */
public class ToastUtils {

    private static final long SHOW_MILLIS = 2000;
    private static final int COLOR_PROGRESS = 0xCC333333;
    private static final int COLOR_SUCCESS = 0xCC2E7D32;
    private static final int COLOR_ERROR = 0xCCC62828;
    private static final int COLOR_INFO = 0xCC1565C0;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Dialog mDialog;
    private ProgressBar mProgressBar;
    private TextView mTextView;
    private GradientDrawable mBackground;

    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    };

    public ToastUtils(Context context) {
        mContext = context;
    }

    public void showProgress(String msg) {
        show(msg, COLOR_PROGRESS, true);
    }

    public void showProgress(int resId) {
        showProgress(mContext.getString(resId));
    }

    public void showSuccessWithStatus(String msg) {
        show(msg, COLOR_SUCCESS, false);
    }

    public void showSuccessWithStatus(int resId) {
        showSuccessWithStatus(mContext.getString(resId));
    }

    public void showErrorWithStatus(String msg) {
        show(msg, COLOR_ERROR, false);
    }

    public void showErrorWithStatus(int resId) {
        showErrorWithStatus(mContext.getString(resId));
    }

    public void showInfoWithStatus(String msg) {
        show(msg, COLOR_INFO, false);
    }

    public void showInfoWithStatus(int resId) {
        showInfoWithStatus(mContext.getString(resId));
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        mHandler.removeCallbacks(mDismiss);
        runOnMain(mDismiss);
    }

    private void show(final String msg, final int color, final boolean progress) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
                    return;
                }
                if (mDialog == null) {
                    create();
                }
                mHandler.removeCallbacks(mDismiss);
                mBackground.setColor(color);
                mProgressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
                mTextView.setText(msg);
                mTextView.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                if (!progress) {
                    mHandler.postDelayed(mDismiss, SHOW_MILLIS);
                }
            }
        });
    }

    private void create() {
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth((int) (120 * density));
        mBackground = new GradientDrawable();
        mBackground.setCornerRadius(8 * density);
        layout.setBackground(mBackground);
        mProgressBar = new ProgressBar(mContext);
        layout.addView(mProgressBar);
        mTextView = new TextView(mContext);
        mTextView.setId(android.R.id.message);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setGravity(Gravity.CENTER);
        layout.addView(mTextView);

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(layout);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }
}

package com.velrifen.icasa.utils.verification;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The "send code" button of an SMS code: after a send it counts down 60 s and stays disabled.
 */
public class VerificationCode {

    private static final int SECONDS = 60;

    private Activity mActivity;
    private TextView mTextView;
    private CharSequence mText;
    private CountDownTimer mTimer;

    public VerificationCode(Activity activity, TextView textView) {
        mActivity = activity;
        mTextView = textView;
        mText = textView.getText();
    }

    public void startTimerTask() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTextView.setEnabled(false);
        mTextView.setText(SECONDS + "s");
        mTimer = new CountDownTimer(SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!mActivity.isFinishing()) {
                    mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                mTextView.setEnabled(true);
                mTextView.setText(mText);
            }
        };
        mTimer.start();
    }
}

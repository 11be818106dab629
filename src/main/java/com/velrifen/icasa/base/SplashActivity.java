/*
 * Shows a startup animation while it restores or negotiates the terminal key, then routes to login
 * or the main screen. onCreate goes full screen and inflates and binds its layout itself. It then
 * picks an animation by language, imports any login data from the launch intent, and starts key
 * negotiation when no key is stored. When the animation ends, the stored key decides the next
 * screen and is passed along as the aeees extra. The auth callbacks only update the shared toast.
 */
package com.velrifen.icasa.base;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.velrifen.icasa.Constant;
import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.base.auth.MirrorLogin;
import com.velrifen.icasa.base.logincomponent.view.LoginRegisterActivity;
import com.velrifen.icasa.utils.ToastUtils;
import com.velrifen.icasa.utils.net.NetUtil;
import com.velrifen.icasa.utils.sp.SPAuth;
import com.velrifen.icasa.utils.sp.SPSettings;

public class SplashActivity extends BaseActivity implements AuthServer.IAuthRsp {
    @BindView(R.id.lottie_view)
    LottieAnimationView lottieView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getLayoutId keeps the base default -1, so the base class neither inflates nor binds;
        // both are done here.
        super.onCreate(savedInstanceState);
        //全屏显示,必须在setContentView代码之前加载，否则不起作用
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        initView();

        initData();

        initAction();

    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Kept in the static Constant.toastUtils so the auth callbacks below can reach it.
        Constant.toastUtils = new ToastUtils(this);
        if (SPSettings.getCurrentLanguage().equals("zh")) {
            lottieView.setAnimation("lottie530.json");
        } else {
            lottieView.setAnimation("lottie530_en.json");
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        NetUtil.netConnect();

        // Must run before the key check, so a key delivered in the launch URI is stored first and
        // negotiation is skipped.
        MirrorLogin.open(this);

        // 认证终端
        if (TextUtils.isEmpty(SPAuth.readSoftKernelAEEES())) {
            AuthServer.getInstance().startAuth(this);
        } else {
            AuthServer.HEX_AES = SPAuth.readSoftKernelAEEES();
        }
    }

    /**
     * 初始化事件
     */
    private void initAction() {
        loadingLottie();
    }

    /**
     * 加载动画
     */
    private void loadingLottie() {
        lottieView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //播放完成
                if (1 == animation.getAnimatedFraction()) {
                    Intent intent = null;
                    if (TextUtils.isEmpty(SPAuth.readSoftKernelAEEES())) {
                        intent = new Intent(SplashActivity.this, LoginRegisterActivity.class);
                    } else {
                        intent = new Intent(SplashActivity.this, MainActivity.class);
                        intent.putExtra("aeees", SPAuth.readSoftKernelAEEES());
                    }
                    startActivity(intent);
                    finish();
                }
            }
        });

        lottieView.playAnimation();
    }

    @Override
    public void successAuth(String TOKEN) {
        Constant.toastUtils.dismiss();
    }

    @Override
    public void failAuth(String error) {
        Constant.toastUtils.showErrorWithStatus(error);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

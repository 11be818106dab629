/*
 * Login and registration screen that hosts both fragments in one container at once and switches
 * between them with show and hide, so each keeps its typed input while hidden. On a fresh start it
 * adds both under tags; after recreation it looks them up by those tags instead of adding them
 * again. The tabs and RegisterFragment's success path both switch pages through showTab.
 */
package com.velrifen.icasa.base.logincomponent.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velrifen.icasa.Constant;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;

/**
 * 登录/注册页：两个标签切换 LoginFragment 与 RegisterFragment
 */
public class LoginRegisterActivity extends BaseActivity {

    FrameLayout layoutContent;
    private TextView tvTabLogin;
    private TextView tvTabRegister;
    private LoginFragment mLoginFragment;
    private RegisterFragment mRegisterFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        // 登录请求的进度框显示在本页
        Constant.toastUtils = toastUtils;
        // The tab listeners below call showTab, which needs both fragment fields set by the block
        // that follows.
        layoutContent = findViewById(R.id.layout_content);
        tvTabLogin = findViewById(R.id.tvTabLogin);
        tvTabRegister = findViewById(R.id.tvTabRegister);
        tvTabLogin.setOnClickListener(view -> showTab(false));
        tvTabRegister.setOnClickListener(view -> showTab(true));

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Fragments are added only on a fresh start; after recreation the fragment manager
        // restores both, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            mLoginFragment = new LoginFragment();
            mRegisterFragment = new RegisterFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.layout_content, mLoginFragment, "login")
                    .add(R.id.layout_content, mRegisterFragment, "register")
                    .commitNow();
        } else {
            // These tags must match the ones used in add above, or the fields stay null and
            // showTab fails.
            mLoginFragment = (LoginFragment) fragmentManager.findFragmentByTag("login");
            mRegisterFragment = (RegisterFragment) fragmentManager.findFragmentByTag("register");
        }
        // The screen always opens on the login tab, even after recreation.
        showTab(false);
    }

    /**
     * 切换标签：register 为 true 显示注册页，否则显示登录页
     */
    void showTab(boolean register) {
        // Selected state drives the tab styling, and exactly one tab is selected at a time.
        tvTabLogin.setSelected(!register);
        tvTabRegister.setSelected(register);
        // commit runs asynchronously, unlike commitNow in onCreate, so the switch takes effect on
        // a later main-loop pass.
        getSupportFragmentManager().beginTransaction()
                .show(register ? mRegisterFragment : mLoginFragment)
                .hide(register ? mLoginFragment : mRegisterFragment)
                .commit();
    }
}

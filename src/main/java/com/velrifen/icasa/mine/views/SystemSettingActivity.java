/*
 * System settings screen that opens the ringtone, language and QR code screens and clears stored
 * login data. The view model gets this activity as context and navigation, is bound once right
 * away, and is rebound on every data change. onStart calls update, so values changed on a child
 * screen show once the user comes back.
 */
package com.velrifen.icasa.mine.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivitySystemSettingBinding;
import com.velrifen.icasa.mine.navigations.SystemSettingNavigation;
import com.velrifen.icasa.mine.viewmodels.SystemSettingViewModel;
import com.velrifen.icasa.utils.ActivityCustomManager;
import com.velrifen.icasa.utils.offline.OfflineType;
import com.velrifen.icasa.utils.offline.OfflineUtil;
import com.velrifen.icasa.utils.sp.SPAuth;

/**
 * 系统设置页面
 */
public class SystemSettingActivity extends BaseActivity implements SystemSettingNavigation {

    private SystemSettingViewModel viewModel;
    private ActivitySystemSettingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system_setting);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreate has built the view model, and runs again whenever a child
        // settings screen is closed.
        viewModel.update();
    }

    private void initData() {
        initTopBar(R.string.system_setting_title);
        viewModel = ViewModelProviders.of(this).get(SystemSettingViewModel.class);
        viewModel.setContext(this);
        viewModel.initViewModel();
        viewModel.setNavigation(this);
        binding.setViewModel(viewModel);
        // Immediate first bind so the rows show values before any observed change.
        binding.executePendingBindings();
        viewModel.getData().observe(this, systemSettingModel -> {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        });

        binding.clTone.setOnClickListener(v -> soundSet());
        binding.clLanguage.setOnClickListener(v -> languageSet());
        binding.clQrcode.setOnClickListener(v -> qrcodeSet());
        binding.clClear.setOnClickListener(v -> clearCache());

    }


    /**
     * 打开铃音设置界面
     */
    private void soundSet() {
        startActivity(new Intent(this, SoundSettingActivity.class));
    }

    /**
     * 语言设置
     */
    private void languageSet() {
        startActivity(new Intent(this, LanguageSettingActivity.class));
    }

    /**
     * 查看二维码界面
     */
    private void qrcodeSet() {
        startActivity(new Intent(this, RecommendQRcodeActivity.class));
    }

    /**
     * 清理缓存
     */
    private void clearCache() {
        // Overwrites eight SPAuth entries with empty strings, covering the kernel and nego tokens,
        // user id, stored user, country code, login name and password; the view model and open
        // screens are left untouched.
        SPAuth.saveSoftKernelAEEES("");
        SPAuth.saveSoftKernelToken("");
        SPAuth.saveHardKernelUserId("");
        SPAuth.saveNegoToken("");
        SPAuth.saveUser("");
        SPAuth.saveCountryCode("");
        SPAuth.saveLoginName("");
        SPAuth.saveLoginPwd("");
        toastUtils.showSuccessWithStatus(R.string.clear_success);
    }

    @Override
    public void onLogoutSuccess() {
        // Every activity tracked by ActivityCustomManager is finished before OfflineUtil handles
        // the logout with the OFFLINE type.
        ActivityCustomManager.getAppManager().finishAllActivity();
        OfflineUtil.onLogoutSuccess(OfflineType.OFFLINE);
    }

    @Override
    public void toast(String msg) {
        // Unlike MineFragment, messages from this view model appear as error toasts.
        toastUtils.showErrorWithStatus(msg);
    }
}

/*
 * Shows the recommendation QR code screen under a top bar. A tap anywhere on the root layout goes
 * through onClick(0), and onClick ignores the position and leaves the screen via onBack.
 */
package com.velrifen.icasa.mine.views;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivitySystemRecommendBinding;
import com.velrifen.icasa.mine.navigations.SoundSettingNavigation;

/**
 * 推荐扫码界面
 */
public class RecommendQRcodeActivity extends BaseActivity implements SoundSettingNavigation {

    private ActivitySystemRecommendBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system_recommend);
        initTopBar(R.string.recommend_qr);
        binding.getRoot().setOnClickListener(v -> onClick(0));

    }

    @Override
    public void onClick(int position) {
        // The position argument is unused; any call simply goes back.
        onBack();
    }
}

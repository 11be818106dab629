/*
 * Ring-tone list screen. It shows SoundSettingViewModel's LiveData list in a RecyclerView and
 * turns row clicks, which the adapter reports through SoundSettingNavigation, into
 * viewModel.update calls.
 */
package com.velrifen.icasa.mine.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivitySoundSettingBinding;
import com.velrifen.icasa.mine.adapters.SoundSettingAdapter;
import com.velrifen.icasa.mine.navigations.SoundSettingNavigation;
import com.velrifen.icasa.mine.viewmodels.SoundSettingViewModel;

/**
 * 铃音设置
 */
public class SoundSettingActivity extends BaseActivity implements SoundSettingNavigation {

    private SoundSettingViewModel viewModel;
    private ActivitySoundSettingBinding binding;
    private SoundSettingAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sound_setting);
        // Runs after setContentView because it reaches rvTones through binding.
        initData();
    }

    private void initData() {
        initTopBar(R.string.tone);
        viewModel = ViewModelProviders.of(this).get(SoundSettingViewModel.class);
        // Runs before the adapter takes getData().getValue(), so whatever it sets up is in place
        // when that value is read.
        viewModel.initViewModel();
        // The activity itself is the adapter's SoundSettingNavigation, which is how taps reach
        // onClick below.
        adapter = new SoundSettingAdapter(viewModel.getData().getValue(), this);
        binding.rvTones.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.divider_line));
        binding.rvTones.addItemDecoration(dividerItemDecoration);
        // Every emission redraws the whole list; the emitted list is ignored and the adapter's own
        // data is shown.
        viewModel.getData().observe(this, models -> adapter.notifyDataSetChanged());
    }

    /**
     * 选中铃音，保存到服务器和本地
     */
    @Override
    public void onClick(int position) {
        viewModel.update(position);
    }
}

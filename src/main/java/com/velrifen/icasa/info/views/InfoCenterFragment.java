/*
 * Hosts the alarm and system message pages in a ViewPager and keeps the tab state in
 * InfoCenterViewModel in step with swipes and tab clicks. Filters are chosen in
 * InfoFilterActivity, which is started for a result with the current tab's family and type. The
 * result is stored in the view model and passed to whichever child page is on the current tab. The
 * two child fields must point at the same instances the pager shows, so that refresh and update
 * reach the lists on screen.
 */
package com.velrifen.icasa.info.views;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.adapter.MyFragmentPagerAdapter;
import com.velrifen.icasa.databinding.FragmentInfoCenterBinding;
import com.velrifen.icasa.info.models.InfoCenterModel;
import com.velrifen.icasa.info.navigations.InfoCenterNavigation;
import com.velrifen.icasa.info.viewmodels.InfoCenterViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：报警消息、系统消息两页，及当前页的筛选条件
 */
public class InfoCenterFragment extends Fragment implements InfoCenterNavigation {
    /**
     * Tags the filter request so that onActivityResult ignores results from any other request.
     */
    private static final int REQUEST_CODE_FILTER = 1001;

    private FragmentInfoCenterBinding binding;
    private InfoCenterViewModel viewModel;
    private AlarmInfoFragment alarmInfoFragment;
    private SystemInfoFragment systemInfoFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_center, container, false);
        viewModel = ViewModelProviders.of(this).get(InfoCenterViewModel.class);
        viewModel.initViewModel();
        viewModel.setNavigation(this);
        // Any data change rebinds the whole view model, and executePendingBindings applies the new
        // values at once instead of on the next frame.
        viewModel.getData().observe(this, model -> {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        });
        // Also bound once directly, so the layout has the view model before the first data change
        // arrives.
        binding.setViewModel(viewModel);

        // Without the swap below, a recreated fragment would call refresh and update on these
        // never-attached pages, whose viewModel is still null.
        alarmInfoFragment = new AlarmInfoFragment();
        systemInfoFragment = new SystemInfoFragment();
        // 重建后沿用已恢复的子页面，与 ViewPager 实际显示的实例一致
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof AlarmInfoFragment) {
                alarmInfoFragment = (AlarmInfoFragment) f;
            } else if (f instanceof SystemInfoFragment) {
                systemInfoFragment = (SystemInfoFragment) f;
            }
        }
        // The list order sets the page indices, alarm first and system second, and these must
        // match the TAB_ALARM and TAB_SYSTEM values compared in onPageSelected.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(alarmInfoFragment);
        fragments.add(systemInfoFragment);
        binding.vpData.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), fragments));
        binding.vpData.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // 滑动翻页时同步标签
                if (position == InfoCenterViewModel.TAB_ALARM && !viewModel.isAlarmSelected()) {
                    // The isAlarmSelected checks keep a swipe from calling the click handler again
                    // when the tab already matches.
                    viewModel.onAlarmClick();
                } else if (position == InfoCenterViewModel.TAB_SYSTEM && viewModel.isAlarmSelected()) {
                    viewModel.onSystemClick();
                }
            }
        });
        // The filter bar and the calendar icon both open the same filter screen.
        binding.clFilter.setOnClickListener(v -> openFilter());
        binding.ivCalender.setOnClickListener(v -> openFilter());
        return binding.getRoot();
    }

    /**
     * 切换到消息页时刷新当前列表，显示新消息
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // binding is null until onCreateView runs, so a hidden change before that is ignored. Only
        // the page on the selected tab reloads.
        if (!hidden && binding != null) {
            if (viewModel.isAlarmSelected()) {
                alarmInfoFragment.refresh();
            } else {
                systemInfoFragment.refresh();
            }
        }
    }

    private void openFilter() {
        // The filter screen starts from the saved family and type of the current tab, so reopening
        // it shows the last choice for that tab.
        InfoCenterModel filter = viewModel.isAlarmSelected() ? viewModel.getAlarmModel() : viewModel.getSystemModel();
        Intent intent = new Intent(getActivity(), InfoFilterActivity.class)
                .putExtra(InfoFilterActivity.KEY_POSITION, viewModel.isAlarmSelected() ? InfoCenterViewModel.TAB_ALARM : InfoCenterViewModel.TAB_SYSTEM)
                .putExtra(InfoFilterActivity.KEY_FAMILY, filter.getCategoryFamily())
                .putExtra(InfoFilterActivity.KEY_TYPE, filter.getCategoryType());
        startActivityForResult(intent, REQUEST_CODE_FILTER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a missing Intent leaves every filter unchanged.
        if (requestCode == REQUEST_CODE_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            String family = data.getStringExtra(InfoFilterActivity.KEY_FAMILY);
            String type = data.getStringExtra(InfoFilterActivity.KEY_TYPE);
            String date = data.getStringExtra(InfoFilterActivity.KEY_DATE);
            // The filter is saved to the view model first and then applied only to the page on the
            // current tab; the other page keeps its earlier filter.
            viewModel.update(family, type, date);
            if (viewModel.isAlarmSelected()) {
                alarmInfoFragment.update(family, type, date);
            } else {
                systemInfoFragment.update(family, type, date);
            }
        }
    }

    @Override
    public void onTabClick(int position) {
        // Moves the pager to the clicked tab. If the page actually changes, onPageSelected runs
        // and calls back into the view model only when its selected tab differs.
        binding.vpData.setCurrentItem(position);
    }
}

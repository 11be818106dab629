/*
 * Shows the alarm list with pull-to-refresh at both ends and passes all loading to
 * AlarmInfoViewModel. The adapter receives the LiveData's current value once, and the observer
 * only regroups and redraws. Updates therefore reach the screen only if the view model changes
 * that same list. The fragment also acts as the navigation that stops the refresh indicator.
 */
package com.velrifen.icasa.info.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.FragmentAlarmInfoBinding;
import com.velrifen.icasa.info.adapters.AlarmInfoAdapter;
import com.velrifen.icasa.info.navigations.AlarmInfoNavigation;
import com.velrifen.icasa.info.viewmodels.AlarmInfoViewModel;

/**
 * 报警消息列表：下拉刷新，上拉加载更多
 */
public class AlarmInfoFragment extends Fragment implements AlarmInfoNavigation {
    private FragmentAlarmInfoBinding binding;
    private AlarmInfoViewModel viewModel;
    private AlarmInfoAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alarm_info, container, false);
        viewModel = ViewModelProviders.of(this).get(AlarmInfoViewModel.class);
        // Runs before getData is first read, so the adapter gets the list that initViewModel set
        // up.
        viewModel.initViewModel();
        viewModel.setNavigation(this);

        adapter = new AlarmInfoAdapter(viewModel.getData().getValue());
        binding.lvAlarms.setAdapter(adapter);
        // BOTH turns on both gestures: down calls pullDown and up calls pullUp. onRefreshComplete
        // below is the only place the indicator is stopped.
        binding.lvAlarms.setMode(PullToRefreshBase.Mode.BOTH);
        binding.lvAlarms.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                viewModel.pullDown();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                viewModel.pullUp();
            }
        });
        viewModel.getData().observe(this, list -> {
            // Grouping runs before the redraw so the day headings match the new rows when they are
            // drawn.
            adapter.groupByYmd();
            adapter.notifyDataSetChanged();
        });
        // The first load starts as soon as the view is created.
        viewModel.getAlarmInfo();
        return binding.getRoot();
    }

    /**
     * 按筛选条件重新加载
     */
    public void update(String family, String type, String date) {
        // The filter values replace the stored ones before the reload, so the reload uses them;
        // null arguments are passed straight through.
        viewModel.setFamilyId(family);
        viewModel.setType(type);
        viewModel.setRecordTime(date);
        viewModel.getAlarmInfo();
    }

    public void refresh() {
        // viewModel is null until onCreateView has run, so a refresh that arrives before the view
        // exists is skipped.
        if (viewModel != null) {
            viewModel.getAlarmInfo();
        }
    }

    @Override
    public void onRefreshComplete() {
        binding.lvAlarms.onRefreshComplete();
    }
}

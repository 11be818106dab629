/*
 * Shows system messages with pull-to-refresh at both ends and lets each invitation row be agreed
 * to or refused. The fragment acts as both the adapter's callback and the view model's navigation.
 * Row buttons pass the row position to the view model, which reports back through
 * onRefreshComplete and toast. The adapter is given the view model's model list once, and the
 * observer regroups and redraws that list on every posted update.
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
import com.velrifen.icasa.databinding.FragmentSystemInfoBinding;
import com.velrifen.icasa.info.adapters.SystemInfoAdapter;
import com.velrifen.icasa.info.navigations.SystemInfoNavigation;
import com.velrifen.icasa.info.viewmodels.SystemInfoViewModel;
import com.velrifen.icasa.utils.ToastUtils;

/**
 * 系统消息列表：成员邀请可同意或拒绝
 */
public class SystemInfoFragment extends Fragment implements SystemInfoNavigation {
    private FragmentSystemInfoBinding binding;
    private SystemInfoViewModel viewModel;
    private SystemInfoAdapter adapter;
    private ToastUtils toastUtils;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_system_info, container, false);
        // Created with the view because it needs the activity; toast callbacks rely on it being
        // set.
        toastUtils = new ToastUtils(getActivity());
        viewModel = ViewModelProviders.of(this).get(SystemInfoViewModel.class);
        // Must run before getData, because getData seeds the LiveData with the model list that the
        // adapter then holds.
        viewModel.initViewModel();
        viewModel.setNavigation(this);

        adapter = new SystemInfoAdapter(viewModel.getData().getValue(), this);
        binding.lvSystems.setAdapter(adapter);
        binding.lvSystems.setMode(PullToRefreshBase.Mode.BOTH);
        binding.lvSystems.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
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
            // Grouping by day comes before the redraw so the headings match the new rows.
            adapter.groupByYmd();
            adapter.notifyDataSetChanged();
        });
        viewModel.getSystemInfo();
        return binding.getRoot();
    }

    /**
     * 按筛选条件重新加载
     */
    public void update(String family, String type, String date) {
        viewModel.setFamilyId(family);
        viewModel.setType(type);
        viewModel.setRecordTime(date);
        viewModel.getSystemInfo();
    }

    public void refresh() {
        // Skipped until onCreateView has set viewModel.
        if (viewModel != null) {
            viewModel.getSystemInfo();
        }
    }

    @Override
    public void onAgree(int position) {
        // The row position indexes the view model's messages list, which is kept in the same order
        // as the rows.
        viewModel.agree(position);
    }

    @Override
    public void onRefuse(int position) {
        viewModel.refuse(position);
    }

    @Override
    public void onRefreshComplete() {
        binding.lvSystems.onRefreshComplete();
    }

    @Override
    public void toast(int state, String message) {
        // STATE_MSG carries an error text from the failed request. Any other state is a success
        // and shows a fixed string: the agreed text for STATE_AGREE_SUCCESS and the refused text
        // otherwise.
        if (state == STATE_MSG) {
            toastUtils.showErrorWithStatus(message);
        } else {
            toastUtils.showSuccessWithStatus(state == STATE_AGREE_SUCCESS ? R.string.txt_agreed : R.string.txt_refused);
        }
    }
}

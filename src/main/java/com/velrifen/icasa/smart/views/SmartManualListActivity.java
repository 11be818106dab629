/*
 * Lists manual scenes from SmartManualListViewModel. When one is tapped, it is recorded as a mode
 * in the shared SmartStateManager data before the screen heads back toward scene creation. The
 * adapter gets the view model's current list once and reports taps through onClick with the item
 * position.
 */
package com.velrifen.icasa.smart.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;

import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivitySmartManualListBinding;
import com.velrifen.icasa.smart.adapters.SmartManualListAdapter;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartAutoManualData;
import com.velrifen.icasa.smart.navigations.SmartManualListNavigation;
import com.velrifen.icasa.smart.viewmodels.SmartManualListViewModel;
import com.velrifen.icasa.utils.ActivityCustomManager;

public class SmartManualListActivity extends BaseActivity implements SmartManualListNavigation {
    private ActivitySmartManualListBinding binding;
    private SmartManualListViewModel viewModel;
    private SmartManualListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_manual_list);
        initData();
    }

    /**
     * 初始化页面数据
     */
    private void initData() {
        initTopBar(R.string.manual_smart);
        viewModel = ViewModelProviders.of(this).get(SmartManualListViewModel.class);
        viewModel.initViewModel();
        // The adapter gets the list value present right after initViewModel; positions passed to
        // onClick index into that same getData() value.
        adapter = new SmartManualListAdapter(viewModel.getData().getValue(), this);
        binding.rvNames.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.divider_line));
        binding.rvNames.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onClick(int position) {
        //创建一个设备数据存放实体
        SmartAutoManualData smartAutoManualData = new SmartAutoManualData();
        smartAutoManualData.setModeName(viewModel.getData().getValue().get(position).getName());
        smartAutoManualData.setModeId(viewModel.getData().getValue().get(position).getModeId());
        smartAutoManualData.setHostId(viewModel.getData().getValue().get(position).getHostId());
        //添加进设备数据集合
        SmartStateManager.getInstance().getSmartData().getModeIds().add(smartAutoManualData);

        ActivityCustomManager.getAppManager().finishActivityTo(MainActivity.class, SmartCreateActivity.class);
        // Create UI state is set to 1 before the check below, so it is in place whether or not a
        // new create screen is started.
        SmartStateManager.getInstance().getCreateUIState().setState(1);
        // A new SmartCreateActivity is started only when the manager reports MainActivity as the
        // current activity; otherwise this method opens no new screen.
        if (ActivityCustomManager.getAppManager().getCurrentActivity() instanceof MainActivity){
            startActivity(new Intent(this, SmartCreateActivity.class));
        }
    }
}

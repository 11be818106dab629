/*
 * Screen listing the choices for a light adjust panel, supplied by SmartAdjustLightPanelViewModel.
 * The name extra only titles the top bar. A tap maps the row position to a state with
 * SmartAdjustLightPanel.getStateFromPosition. That state is written into the current condition
 * record's value and handed back with setSmartConditionData. Nothing here finishes the screen
 * after a choice.
 */
package com.velrifen.icasa.smart.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivitySmartAdjustPannelBinding;
import com.velrifen.icasa.smart.adapters.SmartAdjustLightPanelAdapter;
import com.velrifen.icasa.smart.constant.SmartAdjustLightPanel;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.navigations.SmartAdjustLightPanelNavigation;
import com.velrifen.icasa.smart.viewmodels.SmartAdjustLightPanelViewModel;

public class SmartAdjustLightPanelActivity extends SmartDeviceActivity implements SmartAdjustLightPanelNavigation {
    public static final String KEY_NAME = "name";
    private ActivitySmartAdjustPannelBinding binding;
    private String name;
    private SmartAdjustLightPanelViewModel viewModel;
    private SmartAdjustLightPanelAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getIntent().getStringExtra(KEY_NAME);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_adjust_pannel);
        initData();
    }

    private void initData() {
        initTopBar(name);
        viewModel = ViewModelProviders.of(this).get(SmartAdjustLightPanelViewModel.class);
        viewModel.initViewModel();
        // The adapter keeps the list instance that is in the LiveData now. Because the observer
        // only calls notifyDataSetChanged, changes must be made to that same list to show up.
        adapter = new SmartAdjustLightPanelAdapter(viewModel.getData().getValue(), this);
        binding.rvNames.setAdapter(adapter);
        DividerItemDecoration dd = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dd.setDrawable(getDrawable(R.drawable.divider_line));
        binding.rvNames.addItemDecoration(dd);
        viewModel.getData().observe(this, b -> adapter.notifyDataSetChanged());
    }

    @Override
    public void onClick(int position) {
        // The condition record must already have a value object. Only its state is changed, and
        // its other fields are kept.
        SmartConditionData data = getSmartConditionData();
        data.getValue().setState(String.valueOf(SmartAdjustLightPanel.getStateFromPosition(position)));
        setSmartConditionData(data);
    }
}

/*
 * Lists panel options for the device held in SmartStateManager and turns the tapped option into a
 * new condition. The adapter receives the view model's list once and reports the tapped position.
 * onClick copies the device's identity fields into a SmartConditionData and stores the state
 * SmartPannel derives from the position. It then appends the condition to the shared list and
 * opens the manual-scene list.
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
import com.velrifen.icasa.databinding.ActivitySmartPanelBinding;
import com.velrifen.icasa.smart.adapters.SmartPanelAdapter;
import com.velrifen.icasa.smart.constant.SmartDevice;
import com.velrifen.icasa.smart.constant.SmartPannel;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartConditionValueData;
import com.velrifen.icasa.smart.navigations.SmartPanelNavigation;
import com.velrifen.icasa.smart.viewmodels.SmartPanelViewModel;
import com.velrifen.icasa.utils.ActivityCustomManager;

public class SmartPanelActivity extends BaseActivity implements SmartPanelNavigation {
    /**
     * Intent extra whose string is shown as the top bar title.
     */
    public static final String KEY_NAME = "name";

    private ActivitySmartPanelBinding binding;
    private SmartPanelViewModel viewModel;
    private SmartPanelAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_panel);
        initData();
    }

    /**
     * 初始化页面数据
     */
    private void initData() {
        String deviceName = getIntent().getStringExtra(KEY_NAME);
        initTopBar(deviceName);

        viewModel = ViewModelProviders.of(this).get(SmartPanelViewModel.class);
        viewModel.initViewModel();
        // Positions given to onClick refer to this list as it stood right after initViewModel.
        adapter = new SmartPanelAdapter(viewModel.getData().getValue(), this);
        binding.rvNames.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.divider_line));
        binding.rvNames.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void onClick(int position) {
        SmartDevice smartDevice = SmartStateManager.getInstance().getSmartDevice();
        //创建一个设备数据存放实体
        SmartConditionData smartConditionData = new SmartConditionData();
        smartConditionData.setType(smartDevice.getType());
        smartConditionData.setAddr(smartDevice.getDeviceAddr());
        smartConditionData.setDevicename(smartDevice.getDeviceName());
        smartConditionData.setRoomId(smartDevice.getRoomId());
        smartConditionData.setRoomname(smartDevice.getRoomName());
        smartConditionData.setHostId(smartDevice.getHostId());
        SmartConditionValueData valueData = new SmartConditionValueData();
        // The position is mapped through SmartPannel.getStateFromPosition and stored in string
        // form; no other value field is set.
        valueData.setState(String.valueOf(SmartPannel.getStateFromPosition(position)));
        smartConditionData.setValue(valueData);
        //添加进设备数据集合
        SmartStateManager.getInstance().getSmartData().getCondition().add(smartConditionData);

        // finishActivityTo is called with MainActivity before the manual list screen is started.
        ActivityCustomManager.getAppManager().finishActivityTo(MainActivity.class);
        startActivity(new Intent(this, SmartManualListActivity.class));
    }
}

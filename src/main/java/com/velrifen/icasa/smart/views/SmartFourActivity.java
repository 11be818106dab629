/*
 * Lets the user pick one light channel of the device currently held by SmartStateManager, or pick
 * the whole panel. A light button rewrites the value of the condition returned by
 * getSmartConditionData so that only one channel carries a state, then passes it back through
 * setSmartConditionData. The panel button builds a new condition from the stored SmartDevice,
 * appends it to the shared condition list and opens the manual-scene list screen.
 */
package com.velrifen.icasa.smart.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivitySmartFourBinding;
import com.velrifen.icasa.smart.constant.SmartDevice;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartConditionValueData;
import com.velrifen.icasa.smart.viewmodels.SmartFourViewModel;
import com.velrifen.icasa.utils.ActivityCustomManager;

public class SmartFourActivity extends SmartDeviceActivity {
    /**
     * Intent extra key whose string becomes the top bar title; a missing extra passes null to
     * initTopBar.
     */
    public static final String KEY_NAME = "name";

    /**
     * Channel numbers matched by the switch in onLightClick; they select state, state2 or state3.
     */
    public static final int LIGHT1 = 1;
    public static final int LIGHT2 = 2;
    public static final int LIGHT3 = 3;
    /**
     * Written as the string "4" into the condition state when the whole panel is chosen.
     */
    public static final int PANNEL = 4;

    private ActivitySmartFourBinding binding;
    private SmartFourViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_four);

        initData();
    }

    /**
     * 初始化页面数据
     */
    private void initData() {
        String deviceName = getIntent().getStringExtra(KEY_NAME);
        initTopBar(deviceName);

        viewModel = ViewModelProviders.of(this).get(SmartFourViewModel.class);
        viewModel.initViewModel();
        binding.setViewModel(viewModel);
        // Each open/close pair maps to one channel, and the boolean is isClose, so the open
        // buttons pass false and the close buttons pass true.
        binding.clPannel.setOnClickListener(v -> onPannelClick());
        binding.clOpen1.setOnClickListener(v -> onLightClick(LIGHT1, false));
        binding.clOpen2.setOnClickListener(v -> onLightClick(LIGHT2, false));
        binding.clOpen3.setOnClickListener(v -> onLightClick(LIGHT3, false));
        binding.clClose1.setOnClickListener(v -> onLightClick(LIGHT1, true));
        binding.clClose2.setOnClickListener(v -> onLightClick(LIGHT2, true));
        binding.clClose3.setOnClickListener(v -> onLightClick(LIGHT3, true));
    }

    private void onLightClick(int lightNum, boolean isClose) {
        SmartConditionData deviceData = getSmartConditionData();
        SmartConditionValueData valueData = deviceData.getValue();
        //设置所有灯状态都为空
        valueData.setState(null);
        valueData.setState2(null);
        valueData.setState3(null);

        //根据灯路数设置某灯状态
        switch (lightNum) {
            case LIGHT1:
                valueData.setState(isClose ? "0" : "1");
                break;
            case LIGHT2:
                valueData.setState2(isClose ? "0" : "1");
                break;
            case LIGHT3:
                valueData.setState3(isClose ? "0" : "1");
                break;
        }

        setSmartConditionData(deviceData);
    }

    /**
     * 点击面板
     */
    private void onPannelClick() {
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
        valueData.setState(String.valueOf(PANNEL));
        smartConditionData.setValue(valueData);
        //添加进设备数据集合
        SmartStateManager.getInstance().getSmartData().getCondition().add(smartConditionData);

        ActivityCustomManager.getAppManager().finishActivityTo(MainActivity.class);
        startActivity(new Intent(this, SmartManualListActivity.class));
    }
}

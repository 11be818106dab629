/*
 * Screen that sets one light channel of the current device, with the channel count taken from the
 * intent. The view model calls back through SmartLightsNavigation. onLightControl then rewrites
 * the condition from getSmartConditionData so only the chosen channel has a state, and returns it
 * through setSmartConditionData.
 */
package com.velrifen.icasa.smart.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivitySmartLightsBinding;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartConditionValueData;
import com.velrifen.icasa.smart.navigations.SmartLightsNavigation;
import com.velrifen.icasa.smart.viewmodels.SmartLightsViewModel;

/**
 * 灯光页面
 */
public class SmartLightsActivity extends SmartDeviceActivity implements SmartLightsNavigation {
    public static final String KEY_NAME = "name";
    /**
     * Intent extra holding the number of channels; when it is absent, 0 is passed to the view
     * model.
     */
    public static final String KEY_LIGHT_NUM = "lightNum";

    public static final int LIGHT1 = 1;
    public static final int LIGHT2 = 2;
    public static final int LIGHT3 = 3;
    private ActivitySmartLightsBinding binding;
    private SmartLightsViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_lights);
        initData();
    }

    /**
     * 初始化页面数据
     */
    private void initData() {
        String deviceName = getIntent().getStringExtra(KEY_NAME);
        initTopBar(deviceName);

        viewModel = ViewModelProviders.of(this).get(SmartLightsViewModel.class);
        viewModel.initViewModel(getIntent().getIntExtra(KEY_LIGHT_NUM, 0));
        viewModel.setNavigation(this);
        binding.setViewModel(viewModel);
    }

    @Override
    public void onLightControl(int lightNum, boolean isClose) {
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
}

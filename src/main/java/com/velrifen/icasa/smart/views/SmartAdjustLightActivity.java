/*
 * Screen for setting a brightness level in a smart condition. It preloads the seek bar from the
 * coeff of the condition held by SmartStateManager. When the top bar's right button is pressed, it
 * writes state "1" and the bar position as coeff through the SmartDeviceActivity helpers.
 */
package com.velrifen.icasa.smart.views;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivitySmartAdjustLightBinding;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartConditionValueData;

public class SmartAdjustLightActivity extends SmartDeviceActivity {
    public static final String KEY_NAME = "name";
    private ActivitySmartAdjustLightBinding binding;
    private String name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        name = getIntent().getStringExtra(KEY_NAME);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_adjust_light);
        initData();
    }

    private void initData() {
        initTopBar(name, R.string.ok);
        SmartConditionData data = SmartStateManager.getInstance().getSmartConditionData();
        int progress = 0;
        // A missing condition, value or coeff leaves the bar at 0. A coeff that is not an integer
        // string makes parseInt throw NumberFormatException.
        if (data != null && data.getValue() != null && data.getValue().getCoeff() != null) {
            progress = Integer.parseInt(data.getValue().getCoeff());
        }
        binding.seekBarLight.setProgress(progress);
    }

    @Override
    public void onRightClick() {
        // The record from getSmartConditionData must already carry a value object, or setState
        // throws. The state is set to "1" whenever a coeff is saved.
        SmartConditionData data = getSmartConditionData();
        SmartConditionValueData valueData = data.getValue();
        valueData.setState("1");
        valueData.setCoeff(String.valueOf(binding.seekBarLight.getProgress()));
        setSmartConditionData(data);
    }
}

/*
 * Lets the user pick curtain switch 1 or 2 as a smart condition or action: a tap sets that
 * switch's state to "1" in the condition value and hands the condition to SmartDeviceActivity,
 * which stores it and moves on.
 */
package com.velrifen.icasa.smart.views;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivitySmartCurtainSwitchBinding;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartConditionValueData;

public class SmartCurtainSwitchActivity extends SmartDeviceActivity {

    public static final String KEY_NAME = "name";

    private static final int SWITCH1 = 1;
    private static final int SWITCH2 = 2;

    private String name;
    private ActivitySmartCurtainSwitchBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The name extra is used only as the top bar title.
        name = getIntent().getStringExtra(KEY_NAME);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_curtain_switch);
        initData();
    }

    private void initData() {
        initTopBar(name);

        binding.clSwitch1.setOnClickListener((View v) -> onSwitchClick(SWITCH1));
        binding.clSwitch2.setOnClickListener((View v) -> onSwitchClick(SWITCH2));
    }

    private void onSwitchClick(int switchNum) {
        SmartConditionData smartConditionData = getSmartConditionData();
        SmartConditionValueData smartConditionValueData = smartConditionData.getValue();
        // Only the tapped switch gets state "1"; the other state field stays as
        // getSmartConditionData returned it, which in add mode is a fresh SmartConditionValueData.
        if (switchNum == SWITCH1) {
            smartConditionValueData.setState1("1");
        } else {
            smartConditionValueData.setState2("1");
        }
        setSmartConditionData(smartConditionData);
    }

}

/*
 * Lets the user pick open or close (or alarm or recover) as the condition value for one device,
 * titled with the name passed in the intent. A device just chosen comes from
 * SmartStateManager.getSmartDevice. When none is set, the screen edits the existing condition data
 * and preselects its saved choice. Tapping a choice writes it into the inherited condition data
 * with a type-dependent encoding. Set devices use the set field with "1" or "0". Curtain and
 * Projector use state "1" or "2", and all others use state "1" or "0".
 */
package com.velrifen.icasa.smart.views;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivitySmartSwitchBinding;
import com.velrifen.icasa.smart.constant.SmartDevice;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartConditionValueData;

public class SmartSwitchActivity extends SmartDeviceActivity {

    public static final String KEY_NAME = "name";

    private ActivitySmartSwitchBinding binding;
    private String name;
    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stays null if the caller put no "name" extra. It is used both as the title and as the
        // extra forwarded to the brightness screen.
        name = getIntent().getStringExtra(KEY_NAME);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_switch);
        initData();
    }

    private void initData() {
        initTopBar(name);

        SmartDevice device = SmartStateManager.getInstance().getSmartDevice();
        // Both branches assign condition and type, so later code can read them without checks.
        int condition;
        if(device != null) {
            condition = device.getCondition();
            type = device.getType();
        } else {
            // Reached only when no SmartDevice is set, so a condition must already be in the state
            // manager or the next line throws.
            SmartConditionData conditionData = SmartStateManager.getInstance().getSmartConditionData();
            condition = SmartDevice.getCondition(conditionData.getType());
            if(conditionData.getValue() != null) {
                if(!SmartDevice.isSetDevice(conditionData.getType())) {
                    if(conditionData.getType().equals("Curtain")
                            || conditionData.getType().equals("Projector")) {
                        if(conditionData.getValue().getState() != null) {
                            // SmartDevice.isCurtainOpen decides the preselection for Curtain and
                            // Projector. Any state it rejects marks the close row.
                            if(SmartDevice.isCurtainOpen(conditionData.getValue().getState()))
                                binding.ivOpen.setImageResource(R.drawable.common_check_seleced);
                            else
                                binding.ivClose.setImageResource(R.drawable.common_check_seleced);
                        }
                    } else {
                        if(conditionData.getValue().getState() != null) {
                            // For other non-set devices only the exact string "1" marks open. Any
                            // other non-null state, such as "0", marks close, and a null state
                            // leaves both rows unselected.
                            if(conditionData.getValue().getState().equals("1")) {
                                binding.ivOpen.setImageResource(R.drawable.common_check_seleced);
                            } else {
                                binding.ivClose.setImageResource(R.drawable.common_check_seleced);
                            }
                        }
                    }
                } else {
                    if(conditionData.getValue().getSet() != null) {
                        if(conditionData.getValue().getSet().equals("1")) {
                            binding.ivOpen.setImageResource(R.drawable.common_check_seleced);
                        } else {
                            binding.ivClose.setImageResource(R.drawable.common_check_seleced);
                        }
                    }
                }
            }
            type = conditionData.getType();
        }
        // Condition 1 relabels the two rows as alarm and recover. The stored values stay the same
        // "1" and "0" or "2" pairs.
        if(condition == 1) {
            binding.tvOpen.setText(R.string.alarm);
            binding.tvClose.setText(R.string.recover);
        }

        binding.clOpen.setOnClickListener(v -> this.onClick(true));
        binding.clClose.setOnClickListener(v -> this.onClick(false));
    }

    private void onClick(boolean open) {
        // Opening a LightAdjust device leaves the choice to SmartAdjustLightActivity and stores
        // nothing here. Closing it falls through and stores state "0".
        if(open && type.equals("LightAdjust")) {
            Intent intent = new Intent(SmartSwitchActivity.this, SmartAdjustLightActivity.class);
            intent.putExtra("name", name);
            startActivity(intent);
            return;
        }

        SmartConditionData data = getSmartConditionData();
        // The value object is changed in place, so the condition data must already carry a
        // non-null value.
        SmartConditionValueData value = data.getValue();
        String s = open ? "1" : "0";
        if(SmartDevice.isSetDevice(data.getType()))
            value.setSet(s);
        else if(data.getType().equals("Curtain") || data.getType().equals("Projector")) {
            // Example: closing a Curtain stores state "2", while closing a lamp of another non-set
            // type stores "0".
            value.setState(open ? "1" : "2");
        } else
            value.setState(s);
        // Writes the changed condition back through the inherited setter, so what happens after a
        // choice depends on SmartDeviceActivity.
        setSmartConditionData(data);
    }
}

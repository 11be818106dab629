/*
 * Shows brand names from a string array. On a tap, it writes the chosen brand into the Device
 * received from the caller, returns the device with RESULT_OK and closes the screen.
 */
package com.velrifen.icasa.device.add.condition;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.model.Device;

/**
 * Brand list for an infrared device (air conditioner, TV) being added: the picked brand is set
 * on the device handed in "DeviceModeActivity_device_info" and returned under the same key.
 */
public class DeviceModeActivity extends BaseActivity {
    public static final String KEY_DEVICE = "DeviceModeActivity_device_info";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_mode);
        initTopBar(R.string.device_choice_brand);
        // The device arrives serialized, so this is a copy. The caller sees the brand only by
        // reading the returned extra.
        Device device = (Device) getIntent().getSerializableExtra(KEY_DEVICE);
        String[] brands = getResources().getStringArray(R.array.device_mode_brands);
        ListView lvBrand = findViewById(R.id.lvBrand);
        lvBrand.setAdapter(new ArrayAdapter<>(this, R.layout.item_textview_center, brands));
        lvBrand.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes brands directly, because the adapter shows the same array in the
            // same order.
            device.setBrand(brands[position]);
            setResult(RESULT_OK, new Intent().putExtra(KEY_DEVICE, device));
            finish();
        });
    }
}

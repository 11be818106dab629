/*
 * Lists timezones for one host and lets the user change the selection. On back it returns the
 * chosen name only if it differs from the one passed in. TimezoneViewModel is set up with the host
 * id, the starting name and this activity as its navigation. The adapter shows the view model's
 * LiveData list, taps go to change, and the observer redraws the list. The result key matches the
 * one DeviceSettingActivity reads.
 */
package com.velrifen.icasa.device.setting.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.view.KeyEvent;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivityTimezoneBinding;
import com.velrifen.icasa.device.setting.adapter.TimezoneAdapter;
import com.velrifen.icasa.device.setting.navigations.TimezoneNavigation;
import com.velrifen.icasa.device.setting.viewmodels.TimezoneViewModel;

public class TimezoneActivity extends BaseActivity implements TimezoneNavigation {

    public static final String KEY_TIMEZONE = "timezone";
    public static final String KEY_HOSTID = "hostId";
    private ActivityTimezoneBinding binding;
    private TimezoneAdapter adapter;
    private TimezoneViewModel viewModel;
    private String timezoneName;
    private String hostId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept unchanged as the baseline that onBack compares against.
        timezoneName = getIntent().getStringExtra(KEY_TIMEZONE);
        hostId = getIntent().getStringExtra(KEY_HOSTID);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_timezone);
        initData();
    }

    private void initData() {
        initTopBar(R.string.timezone_selection);

        viewModel = ViewModelProviders.of(this).get(TimezoneViewModel.class);
        viewModel.initViewModel(hostId, timezoneName, this);

        // The observer below only calls notifyDataSetChanged, so updates must happen in this same
        // list object.
        adapter = new TimezoneAdapter(viewModel.getData().getValue(), this);
        binding.rvTimezone.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getDrawable(R.drawable.divider_rect));
        binding.rvTimezone.addItemDecoration(itemDecoration);

        viewModel.getData().observe(this, timezoneItemModels -> adapter.notifyDataSetChanged());
    }

    @Override
    public void onClick(int position) {
        // The outcome comes back through the LiveData observer or through toast.
        viewModel.change(position);
    }

    @Override
    public void toast(String message) {
        toastUtils.showErrorWithStatus(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A changed selection is returned before the activity finishes.
            onBack();
        }
        return false;
    }

    @Override
    public void onBack() {
        String selectedTimezoneName = viewModel.getSelectedTimezoneName();
        // If the name is unchanged no result is set, and the caller's RESULT_OK check skips it.
        if (!timezoneName.equals(selectedTimezoneName)) {
            Intent intent = new Intent().putExtra(KEY_TIMEZONE, selectedTimezoneName);
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}

/*
 * Timer condition screen that chooses a time of day and either a one-time run or a set of weekdays
 * for the SmartData in SmartStateManager. Weekday and once choices are made in SmartWeekActivity
 * and come back through onActivityResult into the view model. Confirming writes the result into
 * SmartData and trims the activity stack with ActivityCustomManager. It then either continues the
 * first-add flow in SmartAddActivity or marks the create screen's UI state.
 */
package com.velrifen.icasa.smart.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.commoncomponent.timepicker.TimePicker;
import com.velrifen.icasa.databinding.ActivitySmartTimeBinding;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.navigations.SmartTimeNavigation;
import com.velrifen.icasa.smart.viewmodels.SmartTimeViewModel;
import com.velrifen.icasa.utils.ActivityCustomManager;

public class SmartTimeActivity extends BaseActivity implements SmartTimeNavigation {

    /**
     * Lets onActivityResult recognise the answer from SmartWeekActivity.
     */
    private static final int REQUEST_CODE_WEEK = 1000;

    private ActivitySmartTimeBinding binding;
    private SmartTimeViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_time);
        initData();
    }

    private void initData() {
        initTopBar(R.string.timer_operation, R.string.ok);

        viewModel = ViewModelProviders.of(this).get(SmartTimeViewModel.class);
        viewModel.initViewModel();
        viewModel.setNavigation(this);
        binding.setViewModel(viewModel);

        viewModel.getData().observe(this, data -> {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        });
    }

    @Override
    public void onRepeatClick() {
        Intent intent = new Intent(SmartTimeActivity.this, SmartWeekActivity.class);
        intent.putExtra(SmartWeekActivity.KEY_WEEK, viewModel.getData().getValue().getWeeks());
        // Only the checked or unchecked codes are sent, never TYPE_ONCE_NONE, so the week screen
        // always shows its once row for timers.
        intent.putExtra(SmartWeekActivity.KEY_ONCE,
                viewModel.getData().getValue().isOnce() ? SmartWeekActivity.TYPE_ONCE_CHECKED : SmartWeekActivity.TYPE_ONCE_UNCHECKED);
        startActivityForResult(intent, REQUEST_CODE_WEEK);
    }

    @Override
    public void onTimeClick() {
        // The picker starts at the current time string, and the chosen hour and minute go straight
        // to the view model.
        TimePicker.showTime(this, viewModel.getData().getValue().getTime(), (h,m) ->
                viewModel.updateTime(h, m));
    }

    @Override
    public void onRightClick() {
        String[] weeks = viewModel.getData().getValue().getWeeks();
        boolean once = viewModel.getData().getValue().isOnce();
        String time = viewModel.getData().getValue().getTime();
        // Nothing is selected only when there are no weekdays and once is off. Example: null weeks
        // with once false shows the toast and saves nothing, while an empty array with once true
        // continues as a delay.
        boolean unselect = (weeks == null || weeks.length == 0) && !once;
        if(unselect) {
            toastUtils.showInfoWithStatus(R.string.select_repeat_time);
            return;
        }

        SmartData smartData = SmartStateManager.getInstance().getSmartData();
        // Once wins over any weekdays, storing type "delay" with just the time. Otherwise type
        // "repeat" stores the weekday array together with the time.
        if(once) {
            smartData.setType("delay");
            smartData.setRepeatOnce(time);
        } else {
            smartData.setType("repeat");
            smartData.setRepeatWeeks(weeks, time);
        }
        ActivityCustomManager.getAppManager().finishActivityTo(MainActivity.class, SmartCreateActivity.class);
        // In the first-add flow the add screen is started again with UI state 2 and 1. When
        // editing, only the create screen's UI state is set to 1.
        if(SmartStateManager.getInstance().isFirstAdd()) {
            SmartStateManager.getInstance().setAddUiState(2, 1);
            startActivity(new Intent(this, SmartAddActivity.class));
        } else {
            SmartStateManager.getInstance().getCreateUIState().setState(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results from other requests or cancelled picks are ignored. A missing once extra counts
        // as false.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_WEEK) {
            if(data != null) {
                String[] weeks = data.getStringArrayExtra(SmartWeekActivity.KEY_WEEK);
                boolean once = data.getBooleanExtra(SmartWeekActivity.KEY_ONCE, false);
                viewModel.updateWeeks(weeks, once);
            }
        }
    }
}

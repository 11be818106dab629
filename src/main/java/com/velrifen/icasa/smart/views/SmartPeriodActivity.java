/*
 * Edits the effective time of a scene being created: repeat days, start time and end time, all
 * held in SmartPeriodViewModel's live data. Repeat days are chosen in SmartWeekActivity and come
 * back through onActivityResult, and times come from TimePicker. The right-hand top bar action
 * checks that days are set and writes all three values into the shared SmartStateManager data
 * before going back.
 */
package com.velrifen.icasa.smart.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.commoncomponent.timepicker.TimePicker;
import com.velrifen.icasa.databinding.ActivitySmartPeriodBinding;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.navigations.SmartPeriodNavigation;
import com.velrifen.icasa.smart.viewmodels.SmartPeriodViewModel;

public class SmartPeriodActivity extends BaseActivity implements SmartPeriodNavigation {
    /**
     * Request code that onActivityResult matches before accepting the week array.
     */
    private static final int REQUEST_CODE_WEEK = 1000;

    private ActivitySmartPeriodBinding binding;
    private SmartPeriodViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_period);
        initData();
    }

    /**
     * 初始化页面数据
     */
    private void initData() {
        // Sets the title plus a right-hand "ok" action.
        initTopBar(R.string.effective_time, R.string.ok);

        viewModel = ViewModelProviders.of(this).get(SmartPeriodViewModel.class);
        viewModel.initViewModel();
        viewModel.setNavigation(this);
        binding.setViewModel(viewModel);
        // Rebinds and runs pending bindings on each change, so new week or time values show at
        // once.
        viewModel.getData().observe(this, smartPeriodModel -> {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        });
    }

    @Override
    public void onRepeatClick() {
        Intent intent = new Intent(this, SmartWeekActivity.class);
        // The current week array goes out under "week", the same key the result is read from.
        intent.putExtra("week", viewModel.getData().getValue().getWeek());
        startActivityForResult(intent, REQUEST_CODE_WEEK);
    }

    @Override
    public void onAllDayClick() {
    }

    @Override
    public void onStartTimeClick() {
        // The picker opens at the stored start time and passes the chosen hour and minute back to
        // the view model.
        TimePicker.showTime(this,  viewModel.getData().getValue().getStartTime(), (hourOfDay, minute) -> {
            viewModel.onUpdateStartTime(hourOfDay, minute);
        });
    }

    @Override
    public void onEndTimeClick() {
        // Same as the start picker, but it opens at the stored end time and updates the end time.
        TimePicker.showTime(this,  viewModel.getData().getValue().getEndTime(), (hourOfDay, minute) -> {
            viewModel.onUpdateEndTime(hourOfDay, minute);
        });
    }

    @Override
    public void onRightClick() {
        // Saving is refused with a toast when no repeat day is set, whether the array is null or
        // empty.
        if (viewModel.getData().getValue().getWeek() == null || viewModel.getData().getValue().getWeek().length == 0) {
            toastUtils.showInfoWithStatus(R.string.select_repeat_time);
            return;
        }
        // State 1 is set and the times are stored before onBack leaves the screen.
        SmartStateManager.getInstance().getCreateUIState().setState(1);
        SmartStateManager.getInstance().getSmartData().setEffectiveTimes(viewModel.getData().getValue().getWeek(),
                viewModel.getData().getValue().getStartTime(),viewModel.getData().getValue().getEndTime());
        onBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results with another request code, a cancel, or no intent are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_WEEK && data != null) {
            String[] weeks = data.getStringArrayExtra("week");
            viewModel.updateWeeks(weeks);
        }
    }
}

/*
 * Weekday picker that returns the checked days and a once flag to its caller. It reads an optional
 * week array and a three-valued once code from the intent. The once row appears only when the code
 * is not TYPE_ONCE_NONE. Checking a weekday while once is on switches once off. The OK button
 * replies with RESULT_OK, the checked days and a plain boolean once, and then calls onBack.
 */
package com.velrifen.icasa.smart.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivitySmartWeekBinding;
import com.velrifen.icasa.smart.adapters.SmartWeekAdapter;
import com.velrifen.icasa.smart.navigations.SmartWeekNavigation;
import com.velrifen.icasa.smart.viewmodels.SmartWeekViewModel;


public class SmartWeekActivity extends BaseActivity implements SmartWeekNavigation {

    public static final String KEY_WEEK = "week";
    public static final String KEY_ONCE = "once";
    /**
     * The once code is an int so that a missing extra can mean none (0), which hides the once row.
     * The reply, by contrast, carries once as a boolean under the same key.
     */
    public static final int TYPE_ONCE_CHECKED = 1;
    public static final int TYPE_ONCE_UNCHECKED = -1;
    public static final int TYPE_ONCE_NONE = 0;

    private ActivitySmartWeekBinding binding;
    private String[] week;
    private int onceType;

    private SmartWeekViewModel viewModel;
    private SmartWeekAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the caller sent no array. It is passed to the view model as is.
        week = getIntent().getStringArrayExtra(KEY_WEEK);
        onceType = getIntent().getIntExtra(KEY_ONCE, TYPE_ONCE_NONE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_week);
        initData();
    }

    private void initData() {
        initTopBar(R.string.repeat, R.string.ok);

        viewModel = ViewModelProviders.of(this).get(SmartWeekViewModel.class);
        viewModel.initViewModel(week);

        // The adapter uses the ViewModel's list instance directly, and the observer only
        // refreshes it.
        adapter = new SmartWeekAdapter(viewModel.getData().getValue(), this);
        binding.rvWeeks.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(SmartWeekActivity.this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getDrawable(R.drawable.divider_line));
        binding.rvWeeks.addItemDecoration(itemDecoration);

        if(onceType != TYPE_ONCE_NONE) {
            binding.clOnce.setVisibility(View.VISIBLE);
            // The initial toggle comes from the code: 1 selects once, and -1 leaves it off.
            viewModel.setOnce(onceType == TYPE_ONCE_CHECKED);
            setOnceChecked();
            binding.clOnce.setOnClickListener(v -> {
                // The once row's listener just flips the flag and redraws the check mark. It does
                // not touch the weekday list itself.
                viewModel.setOnce(!viewModel.isOnce());
                setOnceChecked();
            });
        }

        viewModel.getData().observe(this, data -> adapter.notifyDataSetChanged());
    }

    private void setOnceChecked() {
        // The check mark is driven by the view's selected state, and executePendingBindings
        // applies any pending binding changes right away.
        binding.ivChecked.setSelected(viewModel.isOnce());
        binding.executePendingBindings();
    }

    @Override
    public void onItemClick(int position) {
        viewModel.updateChecked(position);

        // When once is in use and the view model reports a checked day after this click, once is
        // turned off. Example: with once on, checking Monday leaves Monday checked and once off.
        if(onceType != TYPE_ONCE_NONE && viewModel.isChecked() && viewModel.isOnce()) {
            viewModel.setOnce(false);
            setOnceChecked();
        }
    }

    @Override
    public void onRightClick() {
        Intent intent = new Intent();
        // Sends the view model's checked days under KEY_WEEK, which SmartTimeActivity reads back
        // as a String array.
        intent.putExtra(KEY_WEEK, viewModel.getChecked());
        intent.putExtra(KEY_ONCE, viewModel.isOnce());
        setResult(RESULT_OK, intent);
        onBack();
    }
}

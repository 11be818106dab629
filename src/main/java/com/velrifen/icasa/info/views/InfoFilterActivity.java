/*
 * Lets the user pick a family, a message category and a year, month and day, then returns them to
 * the caller as Intent extras. The view model is seeded from the incoming extras and the current
 * date. Each of its five lists is shown in a four-column grid whose clicks go to the matching
 * selection method. Confirm builds the date string from the chosen parts and finishes with
 * RESULT_OK.
 */
package com.velrifen.icasa.info.views;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivityInfoFilterBinding;
import com.velrifen.icasa.info.adapters.InfoFilterAdapter;
import com.velrifen.icasa.info.models.InfoFilterModel;
import com.velrifen.icasa.info.navigations.InfoFilterNavigation;
import com.velrifen.icasa.info.viewmodels.InfoCenterViewModel;
import com.velrifen.icasa.info.viewmodels.InfoFilterViewModel;
import com.velrifen.icasa.utils.StringUtil;

import java.util.Date;
import java.util.List;

/**
 * 消息筛选：家庭、类型、年/月/日；确定后把筛选条件返回消息中心
 */
public class InfoFilterActivity extends BaseActivity {
    /**
     * These keys are shared with InfoCenterFragment in both directions: position, family and type
     * come in, and family, type and date go back.
     */
    public static final String KEY_POSITION = "position";
    public static final String KEY_FAMILY = "family";
    public static final String KEY_TYPE = "type";
    public static final String KEY_DATE = "date";

    private ActivityInfoFilterBinding binding;
    private InfoFilterViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info_filter);
        initTopBar(R.string.txt_filter);

        viewModel = ViewModelProviders.of(this).get(InfoFilterViewModel.class);
        viewModel.initFamilyViewModel(getIntent().getStringExtra(KEY_FAMILY));
        // A missing position defaults to the alarm tab, so the category list is set up as if the
        // alarm page were showing.
        viewModel.initCategoryViewModel(getIntent().getIntExtra(KEY_POSITION, InfoCenterViewModel.TAB_ALARM), getIntent().getStringExtra(KEY_TYPE));
        // The date lists are initialised from the current time.
        viewModel.initDateViewModel(new Date());

        bind(binding.rvFamily, viewModel.getFamilyData(), viewModel::familySelected);
        bind(binding.rvMessageType, viewModel.getCategoryData(), viewModel::categorySelected);
        bind(binding.rvYear, viewModel.getYearData(), viewModel::yearSelected);
        bind(binding.rvMonth, viewModel.getMonthData(), viewModel::monthSelected);
        bind(binding.rvDay, viewModel.getDayData(), viewModel::daySelected);
        binding.tvConfirm.setOnClickListener(v -> confirm());
    }

    /**
     * Each adapter holds the LiveData's list as it is now, so later changes must be made to that
     * same list, because the observer only redraws.
     */
    private void bind(RecyclerView rv, MutableLiveData<List<InfoFilterModel>> data, InfoFilterNavigation navigation) {
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        InfoFilterAdapter adapter = new InfoFilterAdapter(data.getValue(), navigation);
        rv.setAdapter(adapter);
        data.observe(this, list -> adapter.notifyDataSetChanged());
    }

    /**
     * 日期为 yyyy、yyyy-MM 或 yyyy-MM-dd，未选月份/日期时取较短的形式
     */
    private void confirm() {
        // An unselected month or day is recognised by matching the localized "all" label, so a
        // change to that string resource must also change what the view model stores.
        String all = StringUtil.getString(R.string.txt_all);
        String date = viewModel.getYear();
        // A day is appended only when a month is chosen, so a day picked without a month is
        // dropped.
        if (!all.equals(viewModel.getMonth())) {
            // Month and day are zero-padded to two digits: for a year Y, month 3 with day 7 gives
            // Y-03-07, and month 3 with the day left at all gives Y-03.
            date += String.format("-%02d", Integer.parseInt(viewModel.getMonth()));
            if (!all.equals(viewModel.getDay())) {
                date += String.format("-%02d", Integer.parseInt(viewModel.getDay()));
            }
        }
        // The caller reads these three extras only when the result is RESULT_OK.
        setResult(RESULT_OK, new Intent()
                .putExtra(KEY_FAMILY, viewModel.getFamily())
                .putExtra(KEY_TYPE, viewModel.getCategory())
                .putExtra(KEY_DATE, date));
        finish();
    }
}

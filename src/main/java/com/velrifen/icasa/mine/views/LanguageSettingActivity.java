/*
 * Lets the user pick an app language from a list held by LanguageSettingViewModel, applies it, and
 * restarts the app at MainActivity. onCreate inflates the layout, then initData builds the list
 * adapter from the view model's current data and redraws it whenever that data changes. A
 * selection reported through onClick updates the view model, reads the chosen entry's locale,
 * switches the language and closes this screen.
 */
package com.velrifen.icasa.mine.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;

import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivitySoundSettingBinding;
import com.velrifen.icasa.mine.adapters.LanguageSettingAdapter;
import com.velrifen.icasa.mine.navigations.SoundSettingNavigation;
import com.velrifen.icasa.mine.viewmodels.LanguageSettingViewModel;
import com.velrifen.icasa.utils.MultiLanguageUtil;
import com.velrifen.icasa.utils.sp.SPSettings;

import java.util.Locale;

/**
 * 语言设置
 */
public class LanguageSettingActivity extends BaseActivity implements SoundSettingNavigation {

    private LanguageSettingViewModel viewModel;
    private ActivitySoundSettingBinding binding;
    private LanguageSettingAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sound_setting);
        initData();
    }

    private void initData() {
        initTopBar(R.string.language);
        viewModel = ViewModelProviders.of(this).get(LanguageSettingViewModel.class);
        viewModel.initViewModel();
        // The adapter receives the list instance held in the LiveData at this moment; the observer
        // below only calls notifyDataSetChanged, so it redraws whatever that held list now
        // contains.
        adapter = new LanguageSettingAdapter(viewModel.getData().getValue(), LanguageSettingActivity.this);
        binding.rvTones.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.divider_line));
        binding.rvTones.addItemDecoration(dividerItemDecoration);
        viewModel.getData().observe(this, models -> adapter.notifyDataSetChanged());
    }

    @Override
    public void onClick(int position) {
        viewModel.update(position);
        // Read after update(position), so this is the entry at that position once the view model
        // has updated it.
        String locale = viewModel.getData().getValue().get(position).getLocale();
        changeLanguage(locale);
        onBack();
    }

    private void changeLanguage(String locale) {
        // An empty or null locale means follow the system: the saved language is cleared and the
        // device default locale is applied with the flag false; any other string is used as a
        // language code with the flag true.
        if (TextUtils.isEmpty(locale)) {
            SPSettings.saveLanguage(LanguageSettingActivity.this, "");
            MultiLanguageUtil.changeAppLanguage(getApplicationContext(), Locale.getDefault(), false);
        } else {
            Locale locale1 = new Locale(locale);
            MultiLanguageUtil.changeAppLanguage(getApplicationContext(), locale1, true);
        }
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK with CLEAR_TASK discards the whole back stack, so no screen built under the old
        // language stays open and MainActivity starts fresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}

/*
 * Builds the checkable list for the language screen. It starts with a "follow system" row,
 * followed by one row per configured language, with the saved locale marked as checked.
 * initViewModel must run before getData, which wraps that list in LiveData once. update(position)
 * re-marks the checks in place and republishes the same list.
 */
package com.velrifen.icasa.mine.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;
import com.velrifen.icasa.mine.models.SoundSettingModel;
import com.velrifen.icasa.model.Language;
import com.velrifen.icasa.utils.sp.SPSettings;

import java.util.ArrayList;
import java.util.List;

public class LanguageSettingViewModel extends AndroidViewModel {

    private List<SoundSettingModel> model;
    private MutableLiveData<List<SoundSettingModel>> data;

    public LanguageSettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel() {
        // An empty saved language means follow-system. The value must be non-null, since equals is
        // called on it for every configured language.
        String currentLanguage = SPSettings.readLanguage(BaseApplication.getContext());
        List<Language> languageList = SPSettings.loadLanguageConf();

        model = new ArrayList<>();

        //遍历所有的语言配置
        for (Language language : languageList) {
            // Each language row carries its locale, and it is checked when that locale equals the
            // saved one. After the loop, the follow-system row is inserted at index 0, shifting
            // every language up by one. With two configured languages, the list has three rows and
            // the first language sits at position 1.
            model.add(SoundSettingModel.from(
                    language.getEn(),
                    language.getLocale(),
                    currentLanguage.equals(language.getLocale())));
        }

        //最前增加跟随系统
        model.add(0 , SoundSettingModel.from(
                BaseApplication.getContext().getString(R.string.language_default),
                "",
                TextUtils.isEmpty(currentLanguage)));
    }

    /**
     * The LiveData is created on the first call and seeded with the current list. If initViewModel
     * has not run yet, it publishes null.
     */
    public MutableLiveData<List<SoundSettingModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            //数据变化
            data.setValue(model);
        }
        return data;
    }

    /**
     * 更新
     */
    public void update(int position) {
        // The position counts the follow-system row, so 0 checks only that row. Exactly one row
        // ends up checked whenever the position is within range. getData must have been called
        // first, because data is created there.
        for (int i = 0; i < model.size(); i++) {
            model.get(i).setChecked(i == position);
        }
        //数据变化
        data.setValue(model);
    }
}

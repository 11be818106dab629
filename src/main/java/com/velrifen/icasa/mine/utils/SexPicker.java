/*
 * Shows a two-option sex picker dialog, preselecting from the current code, and reports every
 * selection change through a callback as "0" for male or "1" for female. The label list is built
 * once, statically, and its order defines how picker indexes map to those codes.
 */
package com.velrifen.icasa.mine.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 性别选择
 */
public class SexPicker {

    /**
     * 男
     */
    public static final String SEX_MALE = "0";
    /**
     * 女
     */
    public static final String SEX_FEMALE = "1";

    /**
     * 性别列表
     */
    private static List<String> sexlist = new ArrayList<>(2);

    static {
        // The labels are read once when the class is first loaded. Index 0 must stay male and
        // index 1 female, because showSex maps "0" to 0 and the change listener maps 0 back to
        // "0".
        sexlist.add(StringUtil.getString(R.string.male));
        sexlist.add(StringUtil.getString(R.string.female));
    }

    /**
     * The picker fires this on every option change, not only on a final confirm.
     */
    public interface SexPickerNavigation {

        void onSelectChanged(String value);
    }

    /**
     * 性别选择
     */
    public static void showSex(Activity activity, String sex, SexPickerNavigation navigation) {
        //默认选择第一条
        int defaultSelectId = 0;
        //比对
        if (!TextUtils.isEmpty(sex)) {
            // Any non-empty code other than "0" preselects female. For example, "1" and "x" both
            // give index 1, while null or "" keep the default of 0.
            defaultSelectId = sex.equals(SEX_MALE) ? 0 : 1;
        }
        //初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, null)
                .setCyclic(false, false, false)
                .setLineSpacingMultiplier(2f)
                .setLayoutRes(R.layout.dialog_time_picker, null)
                .setSelectOptions(defaultSelectId)
                .setOptionsSelectChangeListener((options, option2, option3) -> {
                    //选项改变事件
                    navigation.onSelectChanged(options == 0 ? SEX_MALE : SEX_FEMALE);
                })
                .build();
        //设置数据
        pvOptions.setPicker(sexlist);
        //显示
        pvOptions.show();
    }
}

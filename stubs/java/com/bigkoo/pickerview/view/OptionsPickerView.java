package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.List;

/**
 * Stand-in for Android-PickerView (bigkoo): one to three independent option wheels; each turn reports the
 * selected options, submit reports them to the builder's listener.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private WheelPicker[] mPickers = new WheelPicker[0];

    public OptionsPickerView(Context context, PickerOptions options) {
        super(context, options);
    }

    public void setPicker(List<T> options1) {
        setNPicker(new List<?>[]{options1});
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        setNPicker(new List<?>[]{options1, options2, options3});
    }

    private void setNPicker(List<?>[] lists) {
        mPickers = setWheels(lists, mOptions.selectOptions, mOptions.cyclic);
        for (WheelPicker picker : mPickers) {
            picker.setOnItemSelectedListener((p, data, position) -> {
                if (mOptions.optionsSelectChangeListener != null) {
                    int[] o = selected();
                    mOptions.optionsSelectChangeListener.onOptionsSelectChanged(o[0], o[1], o[2]);
                }
            });
        }
    }

    private int[] selected() {
        int[] o = new int[3];
        for (int i = 0; i < mPickers.length; i++) o[i] = mPickers[i].getCurrentItemPosition();
        return o;
    }

    @Override
    protected void onSubmit(View v) {
        if (mOptions.optionsSelectListener != null) {
            int[] o = selected();
            mOptions.optionsSelectListener.onOptionsSelect(o[0], o[1], o[2], v);
        }
    }
}

/*
 * Lets layouts bind long values to a SeekBar's max and progress; each is narrowed with an int
 * cast, which keeps only the low 32 bits of values outside the int range.
 */
package com.velrifen.icasa.commoncomponent.bindingadapters;

import android.databinding.BindingAdapter;
import android.widget.SeekBar;

public class SeekBarAttrAdapter {
    @BindingAdapter("android:max")
    public static void setMax(SeekBar seekBar, long max) {
        seekBar.setMax((int) max);
    }

    @BindingAdapter("android:progress")
    public static void setProgress(SeekBar seekBar, long progress) {
        seekBar.setProgress((int) progress);
    }
}

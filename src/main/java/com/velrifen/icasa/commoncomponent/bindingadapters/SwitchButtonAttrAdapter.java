/*
 * Binds a boolean "checked" attribute by passing it straight to the third-party SwitchButton's
 * setChecked.
 */
package com.velrifen.icasa.commoncomponent.bindingadapters;

import android.databinding.BindingAdapter;

import com.suke.widget.SwitchButton;

public class SwitchButtonAttrAdapter {
    @BindingAdapter(value = {"checked"})
    public static void setChecked(SwitchButton switchButton, boolean checked) {
        switchButton.setChecked(checked);
    }

}

/*
 * Lets a data binding expression set a CheckBox's checked state from either a string or a boolean.
 */
package com.velrifen.icasa.commoncomponent.bindingadapters;

import android.databinding.BindingAdapter;
import android.widget.CheckBox;

/**
 * 此类为 checkbox android:checked被"0"  "1" 赋值
 */
public class CheckBoxAttrAdapter {

  @BindingAdapter(value = "android:checked")
  public static void setChecked(CheckBox view, String checked) {
    // Only "1" checks the box, so "0", "" or any other string unchecks it.
    if (checked.equals("1")) {
      view.setChecked(true);
    } else {
      view.setChecked(false);
    }
  }
  @BindingAdapter(value = "android:checked")
  public static void setChecked(CheckBox view, boolean checked) {
      view.setChecked(checked);
  }
}

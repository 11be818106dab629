package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stand-in for Android-PickerView (bigkoo): the options chosen when the submit button is pressed. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

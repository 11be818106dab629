package com.bigkoo.pickerview.listener;

/** Stand-in for Android-PickerView (bigkoo): the options selected each time a wheel turns. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}

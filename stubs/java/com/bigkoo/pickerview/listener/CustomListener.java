package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stand-in for Android-PickerView (bigkoo): gets the custom layout (setLayoutRes) to wire its own views. */
public interface CustomListener {
    void customLayout(View v);
}

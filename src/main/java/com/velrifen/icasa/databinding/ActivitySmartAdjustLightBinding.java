/*
 * Keeps the single SeekBar of activity_smart_adjust_light in a public final field, assigned once
 * after the library base is built from the component, the root and the watched-field count.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Views of activity_smart_adjust_light: brightness of a dimmer condition; no variables.
 */
public abstract class ActivitySmartAdjustLightBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.SeekBar seekBarLight;

    protected ActivitySmartAdjustLightBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.SeekBar seekBarLight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seekBarLight = seekBarLight;
    }
}

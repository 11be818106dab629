/*
 * Holds the single RecyclerView of activity_smart_adjust_pannel in a public final field, set once
 * after the library base receives the component, root and watched-field count.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Views of activity_smart_adjust_pannel: scene list of a light adjust panel; no variables.
 */
public abstract class ActivitySmartAdjustPannelBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView rvNames;

    protected ActivitySmartAdjustPannelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvNames
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNames = rvNames;
    }
}

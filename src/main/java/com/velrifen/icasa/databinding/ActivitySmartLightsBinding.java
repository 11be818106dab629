/*
 * Holds the SmartLightsViewModel slot for activity_smart_lights and exposes no view fields; the
 * subclass keeps every view privately.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.smart.viewmodels.SmartLightsViewModel;

/**
 * Views of activity_smart_lights: open/close rows of up to three light channels, bound to a
 * SmartLightsViewModel.
 */
public abstract class ActivitySmartLightsBinding extends ViewDataBinding {
    @Bindable
    protected SmartLightsViewModel mViewModel;

    protected ActivitySmartLightsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass stores the model, marks it dirty and schedules a rebind. Its click handler also
     * reads the stored model.
     */
    public abstract void setViewModel(@Nullable SmartLightsViewModel viewModel);

    @Nullable
    public SmartLightsViewModel getViewModel() {
        return mViewModel;
    }
}

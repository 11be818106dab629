/*
 * Base type that holds the ViewPager found in the alarm-info layout, so callers reach it as a
 * typed final field rather than by id lookup.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Binding for activity_camera_alarm_info: only the vpData view, the layout has no variables.
 */
public abstract class ActivityCameraAlarmInfoBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager vpData;

    /**
     * The Impl passes 0 for _localFieldCount because it observes nothing.
     */
    protected ActivityCameraAlarmInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ViewPager vpData) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vpData = vpData;
    }
}

/*
 * Base binding for activity_ozone that exposes its seven views as final fields and supplies the
 * static ways to obtain one. The inflate overloads chain down to DataBindingUtil.inflate with
 * R.layout.activity_ozone, filling in the default component and a null, unattached root where the
 * caller gives none. The bind overloads wrap an existing view. The constructor only copies the
 * view references a subclass hands it.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;

/**
 * Base binding for activity_ozone: minute/second wheels, the running countdown and the start/stop button.
 */
public abstract class ActivityOzoneBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView donutProgress;

    @NonNull
    public final android.widget.ImageView ivPlay;

    @NonNull
    public final android.widget.LinearLayout llCircleProgressBar;

    @NonNull
    public final android.widget.LinearLayout llWheel;

    /**
     * Two separate WheelPicker widgets from the aigestudio library, one for each of the ids minute
     * and second.
     */
    @NonNull
    public final com.aigestudio.wheelpicker.WheelPicker minute;

    @NonNull
    public final com.aigestudio.wheelpicker.WheelPicker second;

    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * The order of the view parameters must match the order a subclass passes them in. The types
     * alone cannot catch a swap between the two ImageViews, the two LinearLayouts or the two
     * WheelPickers.
     */
    protected ActivityOzoneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView donutProgress, android.widget.ImageView ivPlay, android.widget.LinearLayout llCircleProgressBar, android.widget.LinearLayout llWheel, com.aigestudio.wheelpicker.WheelPicker minute, com.aigestudio.wheelpicker.WheelPicker second, android.widget.TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.donutProgress = donutProgress;
        this.ivPlay = ivPlay;
        this.llCircleProgressBar = llCircleProgressBar;
        this.llWheel = llWheel;
        this.minute = minute;
        this.second = second;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActivityOzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // All inflation funnels through here or through the detached overload below, and both use
        // R.layout.activity_ozone.
        return DataBindingUtil.<ActivityOzoneBinding>inflate(inflater, R.layout.activity_ozone, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityOzoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOzoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityOzoneBinding>inflate(inflater, R.layout.activity_ozone, null, false, component);
    }

    public static ActivityOzoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOzoneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Casts whatever binding the library resolves for view and this layout id, so a view from
        // another layout would not yield an ActivityOzoneBinding.
        return (ActivityOzoneBinding) bind(component, view, R.layout.activity_ozone);
    }
}

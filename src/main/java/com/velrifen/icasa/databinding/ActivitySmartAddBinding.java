/*
 * Exposes eight views of activity_smart_add as public final fields, each assigned exactly once
 * from the constructor argument in the same position. Callers reach these views only through this
 * type. A concrete subclass supplies them, so its slot table and casts must follow this argument
 * order.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Views of activity_smart_add: adding a smart: manual, timer and device choices with a room filter; no variables.
 */
public abstract class ActivitySmartAddBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout clManualExecute;
    @NonNull
    public final android.support.constraint.ConstraintLayout clManualSmart;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTimeExecute;
    @NonNull
    public final android.widget.ImageView ivFilter;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDevices;
    @NonNull
    public final android.widget.TextView tvExecute;
    @NonNull
    public final android.widget.TextView tvFilter;
    @NonNull
    public final android.widget.TextView tvSmart;

    /**
     * _localFieldCount is how many observable fields the subclass watches;
     * ActivitySmartAddBindingImpl passes 0.
     */
    protected ActivitySmartAddBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clManualExecute
        , android.support.constraint.ConstraintLayout clManualSmart
        , android.support.constraint.ConstraintLayout clTimeExecute
        , android.widget.ImageView ivFilter
        , android.support.v7.widget.RecyclerView rvDevices
        , android.widget.TextView tvExecute
        , android.widget.TextView tvFilter
        , android.widget.TextView tvSmart
    ) {
        // The library base must be constructed first. After that, the final fields are set once
        // and cannot be swapped for other views.
        super(_bindingComponent, _root, _localFieldCount);
        this.clManualExecute = clManualExecute;
        this.clManualSmart = clManualSmart;
        this.clTimeExecute = clTimeExecute;
        this.ivFilter = ivFilter;
        this.rvDevices = rvDevices;
        this.tvExecute = tvExecute;
        this.tvFilter = tvFilter;
        this.tvSmart = tvSmart;
    }
}

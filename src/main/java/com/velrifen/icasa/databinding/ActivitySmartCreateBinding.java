/*
 * Exposes seven views of activity_smart_create, three ConstraintLayouts, two RecyclerViews and two
 * TextViews, as public final fields. The constructor assigns each field from the argument in the
 * same position. Code that fills the lists or reacts to taps reaches the views only through these
 * fields.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Views of activity_smart_create: smart editor: condition list, action list and effective period; no variables.
 */
public abstract class ActivitySmartCreateBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout clExecuteAdd;
    @NonNull
    public final android.support.constraint.ConstraintLayout clJustAdd;
    @NonNull
    public final android.support.constraint.ConstraintLayout clPeriod;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvExecute;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvJust;
    @NonNull
    public final android.widget.TextView tvJust;
    @NonNull
    public final android.widget.TextView tvPeriod;

    /**
     * _localFieldCount is passed through to ViewDataBinding; ActivitySmartCreateBindingImpl
     * supplies 0.
     */
    protected ActivitySmartCreateBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clExecuteAdd
        , android.support.constraint.ConstraintLayout clJustAdd
        , android.support.constraint.ConstraintLayout clPeriod
        , android.support.v7.widget.RecyclerView rvExecute
        , android.support.v7.widget.RecyclerView rvJust
        , android.widget.TextView tvJust
        , android.widget.TextView tvPeriod
    ) {
        // The library base is built first; the final view fields are then assigned once and stay
        // fixed for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.clExecuteAdd = clExecuteAdd;
        this.clJustAdd = clJustAdd;
        this.clPeriod = clPeriod;
        this.rvExecute = rvExecute;
        this.rvJust = rvJust;
        this.tvJust = tvJust;
        this.tvPeriod = tvPeriod;
    }
}

/*
 * Holds the seven views of the info filter screen: the RecyclerViews rvFamily, rvMessageType,
 * rvYear, rvMonth and rvDay, plus the texts tvConfirm and txtMessageType. A subclass passes them
 * in alphabetical parameter order, which differs from the slot order used when the views are
 * mapped. The constructor only stores them, and with no variables callers work with these views
 * directly.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for activity_info_filter (portrait and landscape); the layout has no variables.
 */
public abstract class ActivityInfoFilterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvDay;
    @NonNull
    public final RecyclerView rvFamily;
    @NonNull
    public final RecyclerView rvMessageType;
    @NonNull
    public final RecyclerView rvMonth;
    @NonNull
    public final RecyclerView rvYear;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView txtMessageType;

    protected ActivityInfoFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvDay, RecyclerView rvFamily, RecyclerView rvMessageType, RecyclerView rvMonth
        , RecyclerView rvYear, TextView tvConfirm, TextView txtMessageType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDay = rvDay;
        this.rvFamily = rvFamily;
        this.rvMessageType = rvMessageType;
        this.rvMonth = rvMonth;
        this.rvYear = rvYear;
        this.tvConfirm = tvConfirm;
        this.txtMessageType = txtMessageType;
    }
}

/*
 * Exposes the RecyclerView rv_names of activity_smart_manual_list and declares no bindable
 * variables.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Views of activity_smart_manual_list: manual scenes to pick as an action; no variables.
 */
public abstract class ActivitySmartManualListBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView rvNames;

    /**
     * The caller passes the RecyclerView it resolved from the layout; the field is final and is
     * set only here.
     */
    protected ActivitySmartManualListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvNames
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNames = rvNames;
    }
}

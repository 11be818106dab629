/*
 * Exposes the RecyclerView rv_names of activity_smart_panel and declares no bindable variables.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Views of activity_smart_panel: keys of a scene panel; no variables.
 */
public abstract class ActivitySmartPanelBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView rvNames;

    /**
     * Stores the RecyclerView resolved by the subclass; the field is final and is assigned only
     * here.
     */
    protected ActivitySmartPanelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvNames
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNames = rvNames;
    }
}

/*
 * Keeps a reference to the RecyclerView of the family list screen, the single view handed in by a
 * subclass. With no bindable variable, callers fill the list directly through rvFamilies.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for activity_family_list: only the list view, the layout has no variables.
 */
public abstract class ActivityFamilyListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvFamilies;

    protected ActivityFamilyListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvFamilies) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFamilies = rvFamilies;
    }
}

/*
 * Keeps a reference to the RecyclerView of the admin transfer screen, the only view a subclass
 * passes in. There is no bindable variable or setter, so callers fill the list themselves through
 * rvFamilyMembers.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding for activity_family_admin_transfer: only the list view, the layout has no variables.
 */
public abstract class ActivityFamilyAdminTransferBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvFamilyMembers;

    protected ActivityFamilyAdminTransferBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvFamilyMembers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvFamilyMembers = rvFamilyMembers;
    }
}

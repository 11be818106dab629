/*
 * Holds the phone EditText of the add-member screen and the view model that a concrete subclass
 * binds to it. The constructor only stores the view handed over by the subclass. setViewModel is
 * left abstract, so each subclass decides how a new view model marks the binding for a rebind.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.velrifen.icasa.home.family.viewmodels.FamilyAddMemberViewModel;

/**
 * Binding for activity_family_add_member: the phone field is two-way bound to viewModel.data.phone.
 */
public abstract class ActivityFamilyAddMemberBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPhone;
    @Bindable
    protected FamilyAddMemberViewModel mViewModel;

    protected ActivityFamilyAddMemberBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPhone = etPhone;
    }

    public abstract void setViewModel(@Nullable FamilyAddMemberViewModel viewModel);
}

/*
 * Holds the views of the member data screen: the title bar, the back and icon images, and the
 * name, phone and title texts, together with the bindable view model. A subclass passes all six
 * views to the constructor, which only stores them, and must implement setViewModel. getViewModel
 * returns whatever was last stored in mViewModel, which is null until then.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.home.family.viewmodels.FamilyMemberDataViewModel;

/**
 * Binding for activity_family_member_data; the field order follows the Impl's super call.
 */
public abstract class ActivityFamilyMemberDataBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected FamilyMemberDataViewModel mViewModel;

    protected ActivityFamilyMemberDataBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clTitle, ImageView ivBack, ImageView ivIcon, TextView tvName, TextView tvPhone, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
    }

    /**
     * getViewModel reads only mViewModel, so a view model set here shows up there only if the
     * implementation stores it in that field.
     */
    public abstract void setViewModel(@Nullable FamilyMemberDataViewModel viewModel);

    @Nullable
    public FamilyMemberDataViewModel getViewModel() {
        return mViewModel;
    }
}

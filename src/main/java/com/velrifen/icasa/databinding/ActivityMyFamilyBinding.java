/*
 * Declares the view handles and the view-model slot for the my-family screen, plus static entry
 * points that inflate the layout or attach to an existing view. Every inflate and bind overload
 * resolves through DataBindingUtil with R.layout.activity_my_family, and overloads without a
 * DataBindingComponent use the default one. setViewModel is left to the subclass, which must store
 * the value in mViewModel and schedule a rebind. getViewModel just returns that field.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.family.viewmodels.MyFamilyViewModel;

/**
 * Each public view field is final and assigned once in the constructor from the subclass's
 * bindings array, so a handle never changes for the life of the binding.
 */
public abstract class ActivityMyFamilyBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout clFamilyAddress;
    @NonNull
    public final android.support.constraint.ConstraintLayout clFamilyMember;
    @NonNull
    public final android.support.constraint.ConstraintLayout clFamilyName;
    @NonNull
    public final android.support.constraint.ConstraintLayout clFamilyRoom;
    @NonNull
    public final android.widget.ImageView ivAddressForward;
    @NonNull
    public final android.widget.ImageView ivMemberForward;
    @NonNull
    public final android.widget.ImageView ivNameForward;
    @NonNull
    public final android.widget.ImageView ivRoomForward;
    /**
     * Unlike the other line views, which are plain Views, lineAddressTop is typed as a
     * ConstraintLayout. The subclass casts its slot to that type, so the layout element must stay
     * a ConstraintLayout or the cast fails.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout lineAddressTop;
    @NonNull
    public final android.view.View lineMemberTop;
    @NonNull
    public final android.view.View lineNameTop;
    @NonNull
    public final android.view.View lineRoomTop;
    @NonNull
    public final android.widget.TextView tvFamilyAddress;
    @NonNull
    public final android.widget.TextView tvFamilyName;
    @NonNull
    public final android.widget.TextView tvLabelFamilyAddress;
    @NonNull
    public final android.widget.TextView tvLabelFamilyMember;
    @NonNull
    public final android.widget.TextView tvLabelFamilyName;
    @NonNull
    public final android.widget.TextView tvLabelFamilyRoom;
    @Bindable
    protected MyFamilyViewModel mViewModel;

    protected ActivityMyFamilyBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clFamilyAddress, android.support.constraint.ConstraintLayout clFamilyMember, android.support.constraint.ConstraintLayout clFamilyName, android.support.constraint.ConstraintLayout clFamilyRoom, android.widget.ImageView ivAddressForward, android.widget.ImageView ivMemberForward, android.widget.ImageView ivNameForward, android.widget.ImageView ivRoomForward, android.support.constraint.ConstraintLayout lineAddressTop, android.view.View lineMemberTop, android.view.View lineNameTop, android.view.View lineRoomTop, android.widget.TextView tvFamilyAddress, android.widget.TextView tvFamilyName, android.widget.TextView tvLabelFamilyAddress, android.widget.TextView tvLabelFamilyMember, android.widget.TextView tvLabelFamilyName, android.widget.TextView tvLabelFamilyRoom) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1
        // for its single LiveData.
        super(_bindingComponent, _root, _localFieldCount);
        this.clFamilyAddress = clFamilyAddress;
        this.clFamilyMember = clFamilyMember;
        this.clFamilyName = clFamilyName;
        this.clFamilyRoom = clFamilyRoom;
        this.ivAddressForward = ivAddressForward;
        this.ivMemberForward = ivMemberForward;
        this.ivNameForward = ivNameForward;
        this.ivRoomForward = ivRoomForward;
        this.lineAddressTop = lineAddressTop;
        this.lineMemberTop = lineMemberTop;
        this.lineNameTop = lineNameTop;
        this.lineRoomTop = lineRoomTop;
        this.tvFamilyAddress = tvFamilyAddress;
        this.tvFamilyName = tvFamilyName;
        this.tvLabelFamilyAddress = tvLabelFamilyAddress;
        this.tvLabelFamilyMember = tvLabelFamilyMember;
        this.tvLabelFamilyName = tvLabelFamilyName;
        this.tvLabelFamilyRoom = tvLabelFamilyRoom;
    }
    public abstract void setViewModel(@Nullable com.velrifen.icasa.home.family.viewmodels.MyFamilyViewModel viewModel);
    @Nullable
    public com.velrifen.icasa.home.family.viewmodels.MyFamilyViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityMyFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The default component is whatever was last set as the app-wide default, and it may be
        // null.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back detached and gets no
        // layout params from a parent.
        return android.databinding.DataBindingUtil.<ActivityMyFamilyBinding>inflate(inflater, R.layout.activity_my_family, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMyFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This uses the default component; the parent and attach flag are passed through
        // unchanged.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyFamilyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMyFamilyBinding>inflate(inflater, R.layout.activity_my_family, root, attachToRoot, bindingComponent);
    }
    /**
     * bind works on a view that is already inflated instead of inflating a new one.
     */
    public static ActivityMyFamilyBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyFamilyBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id selects the binding class, so the view must come from activity_my_family
        // for the cast to succeed.
        return (ActivityMyFamilyBinding)bind(bindingComponent, view, R.layout.activity_my_family);
    }
}

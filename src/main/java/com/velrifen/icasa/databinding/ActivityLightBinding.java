/*
 * Declares typed access to the activity_light layout. It holds public final fields for three
 * numbered groups, each of a ConstraintLayout, an ImageView, a switch and a TextView, plus a
 * separate ivLight image and a bindable LightViewModel. The protected constructor only stores the
 * views a subclass passes in, and subclasses implement setViewModel. Static inflate and bind
 * overloads create or wrap the layout, using DataBindingUtil's default component when none is
 * given.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.light.viewmodels.LightViewModel;
import com.suke.widget.SwitchButton;

public abstract class ActivityLightBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clLight1;
    @NonNull
    public final ConstraintLayout clLight2;
    @NonNull
    public final ConstraintLayout clLight3;
    @NonNull
    public final SwitchButton sbLight1;
    @NonNull
    public final SwitchButton sbLight2;
    @NonNull
    public final SwitchButton sbLight3;
    @NonNull
    public final TextView tvLight1;
    @NonNull
    public final TextView tvLight2;
    @NonNull
    public final TextView tvLight3;
    @Bindable
    protected LightViewModel mViewModel;

    /**
     * Arguments map to fields one to one, and many share a type. Swapping two ImageViews or two
     * switches here would compile but attach each field to the wrong view.
     */
    protected ActivityLightBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout clLight1
            , ConstraintLayout clLight2
            , ConstraintLayout clLight3
            , ImageView ivLight
            , ImageView ivLight1
            , ImageView ivLight2
            , ImageView ivLight3
            , SwitchButton sbLight1
            , SwitchButton sbLight2
            , SwitchButton sbLight3
            , TextView tvLight1
            , TextView tvLight2
            , TextView tvLight3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clLight1 = clLight1;
        this.clLight2 = clLight2;
        this.clLight3 = clLight3;
        this.ivLight = ivLight;
        this.ivLight1 = ivLight1;
        this.ivLight2 = ivLight2;
        this.ivLight3 = ivLight3;
        this.sbLight1 = sbLight1;
        this.sbLight2 = sbLight2;
        this.sbLight3 = sbLight3;
        this.tvLight1 = tvLight1;
        this.tvLight2 = tvLight2;
        this.tvLight3 = tvLight3;
    }

    @NonNull
    public final ImageView ivLight;
    @NonNull
    public final ImageView ivLight1;
    @NonNull
    public final ImageView ivLight2;
    @NonNull
    public final ImageView ivLight3;

    /**
     * Null until a view model has been set.
     */
    @Nullable
    public LightViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Declared here so callers holding the base type can set the model; what happens next is up to
     * the subclass.
     */
    public abstract void setViewModel(@Nullable LightViewModel viewModel);

    @NonNull
    public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the root, if given, only supplies layout parameters.
        return DataBindingUtil.<ActivityLightBinding>inflate(inflater, R.layout.activity_light, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent and false, so the returned binding's root view is attached nowhere.
        return DataBindingUtil.<ActivityLightBinding>inflate(inflater, R.layout.activity_light, null, false, bindingComponent);
    }

    public static ActivityLightBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLightBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the base bind which binding to build for the view; the cast relies
        // on the view having been inflated from activity_light.
        return (ActivityLightBinding)bind(bindingComponent, view, R.layout.activity_light);
    }


}

/*
 * Declares typed access to the activity_light_adjust layout: public final fields for the views it
 * names, a bindable LightAdjustViewModel, and static factories that inflate the layout or wrap a
 * view already inflated from it. Subclasses implement setViewModel and call the protected
 * constructor with the views already looked up; the constructor only copies them into the fields.
 * The overloads without a DataBindingComponent pass DataBindingUtil's default component to the
 * ones that take one. Both routes therefore end in a single DataBindingUtil call.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.lightadjustpanel.viewmodels.LightAdjustViewModel;

public abstract class ActivityLightAdjustBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView showHome;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected LightAdjustViewModel mViewModel;

    /**
     * localFieldCount tells the base class how many observable slots the subclass will register.
     * The view arguments arrive in the order the subclass casts them from its bindings array, and
     * several share a type, so a swapped pair would still compile.
     */
    protected ActivityLightAdjustBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout adjustTopBar
            , ImageView ivAdjust1
            , CheckBox ivAdjust2
            , CheckBox ivAdjust3
            , CheckBox ivAdjust4
            , CheckBox ivAdjust5
            , CheckBox ivAdjust6
            , ImageView ivBack
            , ImageView ivRight
            , LinearLayout llLocation
            , RelativeLayout rlTitle
            , ImageView showHome
            , TextView tvLightLocation
            , TextView tvLightSensorLocation
            , TextView tvRight
            , TextView tvRight2
            , TextView tvSwitchPosition
            , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adjustTopBar = adjustTopBar;
        this.ivAdjust1 = ivAdjust1;
        this.ivAdjust2 = ivAdjust2;
        this.ivAdjust3 = ivAdjust3;
        this.ivAdjust4 = ivAdjust4;
        this.ivAdjust5 = ivAdjust5;
        this.ivAdjust6 = ivAdjust6;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.llLocation = llLocation;
        this.rlTitle = rlTitle;
        this.showHome = showHome;
        this.tvLightLocation = tvLightLocation;
        this.tvLightSensorLocation = tvLightSensorLocation;
        this.tvRight = tvRight;
        this.tvRight2 = tvRight2;
        this.tvSwitchPosition = tvSwitchPosition;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public final LinearLayout adjustTopBar;
    @NonNull
    public final ImageView ivAdjust1;
    /**
     * ivAdjust2 to ivAdjust6 are CheckBoxes while ivAdjust1 is a plain ImageView, so only those
     * five carry a checked state.
     */
    @NonNull
    public final CheckBox ivAdjust2;
    @NonNull
    public final CheckBox ivAdjust3;
    @NonNull
    public final CheckBox ivAdjust4;
    @NonNull
    public final CheckBox ivAdjust5;
    @NonNull
    public final CheckBox ivAdjust6;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llLocation;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvLightLocation;
    @NonNull
    public final TextView tvLightSensorLocation;
    @NonNull
    public final TextView tvRight2;
    @NonNull
    public final TextView tvSwitchPosition;

    /**
     * Null until setViewModel is called, and again after it is called with null.
     */
    @Nullable
    public LightAdjustViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The shown implementation stores the model, marks it dirty, notifies property observers and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable LightAdjustViewModel viewModel);

    @NonNull
    public static ActivityLightAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLightAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return DataBindingUtil.<ActivityLightAdjustBinding>inflate(inflater, R.layout.activity_light_adjust, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLightAdjustBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLightAdjustBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, so the caller must place the returned root view
        // itself.
        return DataBindingUtil.<ActivityLightAdjustBinding>inflate(inflater, R.layout.activity_light_adjust, null, false, bindingComponent);
    }

    public static ActivityLightAdjustBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLightAdjustBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the base bind which binding to build for the view; the cast relies
        // on the view having been inflated from activity_light_adjust.
        return (ActivityLightAdjustBinding)bind(bindingComponent, view, R.layout.activity_light_adjust);
    }


}

/*
 * Abstract binding for the electric floor heating screen. It holds a divider, three
 * SakaProgressBar temperature bars, the heater row and two current-temperature texts, together
 * with the FloorHeatingFragmentViewModel bound to them. The static inflate and bind methods create
 * an instance for fragment_ele_floor_heating or attach one to an existing view. Setting the view
 * model is left to the concrete subclass, and getViewModel returns whatever mViewModel holds.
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

import com.velrifen.icasa.R;

/**
 * Base binding for fragment_ele_floor_heating: the three temperature bars of an electric floor heater.
 */
public abstract class FragmentEleFloorHeatingBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;

    @NonNull
    public final com.obtanix.sakaprogressbarlibrary.SakaProgressBar spbTemp;

    @NonNull
    public final com.obtanix.sakaprogressbarlibrary.SakaProgressBar spbTempAnti;

    @NonNull
    public final com.obtanix.sakaprogressbarlibrary.SakaProgressBar spbTempHeater;

    /**
     * A LinearLayout, not a text view.
     */
    @NonNull
    public final android.widget.LinearLayout txtTempHeater;

    @NonNull
    public final android.widget.TextView txtTempNow;

    @NonNull
    public final android.widget.TextView txtTempNowBrief;

    /**
     * Marked bindable so change notifications can be raised for it; it is protected so the
     * subclass can store it.
     */
    @Bindable
    protected com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel mViewModel;

    /**
     * Assigns each view once; the fields are final and stay the same for the life of the binding.
     */
    protected FragmentEleFloorHeatingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.view.View divider, com.obtanix.sakaprogressbarlibrary.SakaProgressBar spbTemp, com.obtanix.sakaprogressbarlibrary.SakaProgressBar spbTempAnti, com.obtanix.sakaprogressbarlibrary.SakaProgressBar spbTempHeater, android.widget.LinearLayout txtTempHeater, android.widget.TextView txtTempNow, android.widget.TextView txtTempNowBrief) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.spbTemp = spbTemp;
        this.spbTempAnti = spbTempAnti;
        this.spbTempHeater = spbTempHeater;
        this.txtTempHeater = txtTempHeater;
        this.txtTempNow = txtTempNow;
        this.txtTempNowBrief = txtTempNowBrief;
    }

    /**
     * Abstract here, so the concrete binding decides how setting it updates the views.
     */
    public abstract void setViewModel(@Nullable com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel viewModel);

    @Nullable
    public com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel getViewModel() {
        // Null until a view model has been stored.
        return mViewModel;
    }

    @NonNull
    public static FragmentEleFloorHeatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEleFloorHeatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<FragmentEleFloorHeatingBinding>inflate(inflater, R.layout.fragment_ele_floor_heating, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEleFloorHeatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEleFloorHeatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching the result.
        return DataBindingUtil.<FragmentEleFloorHeatingBinding>inflate(inflater, R.layout.fragment_ele_floor_heating, null, false, component);
    }

    public static FragmentEleFloorHeatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentEleFloorHeatingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // For a view already inflated from fragment_ele_floor_heating.
        return (FragmentEleFloorHeatingBinding) bind(component, view, R.layout.fragment_ele_floor_heating);
    }
}

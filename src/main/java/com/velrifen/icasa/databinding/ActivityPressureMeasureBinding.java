/*
 * Base binding for activity_pressure_measure that exposes twelve views and one bindable view-model
 * slot. A subclass locates the views and passes them to the constructor in a fixed order. The view
 * model is held in mViewModel, written through the abstract setViewModel and read back by
 * getViewModel. The static inflate overloads reach DataBindingUtil.inflate with
 * R.layout.activity_pressure_measure, filling in the default component and a detached null root
 * when those are omitted, while bind wraps an existing view.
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
 * Base binding for activity_pressure_measure: live value, result rows and the save/measure-again buttons.
 */
public abstract class ActivityPressureMeasureBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button idButtonReset;

    @NonNull
    public final android.widget.Button idButtonSave;

    @NonNull
    public final android.widget.LinearLayout idLinear1;

    @NonNull
    public final android.widget.LinearLayout idLinear2;

    @NonNull
    public final android.widget.LinearLayout idLinear3;

    @NonNull
    public final android.widget.LinearLayout idLinear4;

    @NonNull
    public final android.widget.TextView idTextViewDiastolePressure;

    @NonNull
    public final android.widget.TextView idTextViewHeartRate;

    @NonNull
    public final android.widget.TextView idTextViewPressure;

    @NonNull
    public final android.widget.TextView idTextViewSystolicPressure;

    @NonNull
    public final android.widget.TextView idTextViewValue;

    /**
     * A LoadingTextView from the app's own widgets package, unlike the other views, which are
     * plain framework widgets.
     */
    @NonNull
    public final com.velrifen.icasa.mvvmcomponent.widgets.LoadingTextView txtPressureTip;

    @Bindable
    protected com.velrifen.icasa.mvvmcomponent.viewmodels.PressureMeasureViewModel mViewModel;

    /**
     * Twelve views arrive by position and many share a type: five TextViews, four LinearLayouts
     * and two Buttons. A subclass that passes them in the wrong order still compiles but wires the
     * wrong view, for instance by swapping idTextViewSystolicPressure and
     * idTextViewDiastolePressure.
     */
    protected ActivityPressureMeasureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button idButtonReset, android.widget.Button idButtonSave, android.widget.LinearLayout idLinear1, android.widget.LinearLayout idLinear2, android.widget.LinearLayout idLinear3, android.widget.LinearLayout idLinear4, android.widget.TextView idTextViewDiastolePressure, android.widget.TextView idTextViewHeartRate, android.widget.TextView idTextViewPressure, android.widget.TextView idTextViewSystolicPressure, android.widget.TextView idTextViewValue, com.velrifen.icasa.mvvmcomponent.widgets.LoadingTextView txtPressureTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idButtonReset = idButtonReset;
        this.idButtonSave = idButtonSave;
        this.idLinear1 = idLinear1;
        this.idLinear2 = idLinear2;
        this.idLinear3 = idLinear3;
        this.idLinear4 = idLinear4;
        this.idTextViewDiastolePressure = idTextViewDiastolePressure;
        this.idTextViewHeartRate = idTextViewHeartRate;
        this.idTextViewPressure = idTextViewPressure;
        this.idTextViewSystolicPressure = idTextViewSystolicPressure;
        this.idTextViewValue = idTextViewValue;
        this.txtPressureTip = txtPressureTip;
    }

    /**
     * Abstract, so the subclass provides the setter. getViewModel reads mViewModel, so a setter
     * must assign that field for the getter to return the new value.
     */
    public abstract void setViewModel(@Nullable com.velrifen.icasa.mvvmcomponent.viewmodels.PressureMeasureViewModel viewModel);

    @Nullable
    public com.velrifen.icasa.mvvmcomponent.viewmodels.PressureMeasureViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPressureMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPressureMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Main inflation path. The overloads with fewer arguments fill in the default component or
        // a null, unattached root, and end up here or in the detached variant.
        return DataBindingUtil.<ActivityPressureMeasureBinding>inflate(inflater, R.layout.activity_pressure_measure, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPressureMeasureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPressureMeasureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityPressureMeasureBinding>inflate(inflater, R.layout.activity_pressure_measure, null, false, component);
    }

    public static ActivityPressureMeasureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPressureMeasureBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on view having been inflated from activity_pressure_measure.
        return (ActivityPressureMeasureBinding) bind(component, view, R.layout.activity_pressure_measure);
    }
}

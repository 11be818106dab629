/*
 * Base binding for the gas test layout. It exposes two ImageViews and twenty-six TextViews as
 * public final fields and holds a bindable GasTestViewModel whose setter the concrete subclass
 * supplies. Nine name stems each have a bare view and a Label view. Six of them (Carbon, Density,
 * Humidity, Methane, Pm25, Temp) also have a Unit view, while Co2, Hcho and Voc do not. The
 * constructor takes every view in alphabetical order of field name. Static inflate and bind
 * overloads build the binding from activity_gas_test through DataBindingUtil.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.device.gastest.viewmodels.GasTestViewModel;

public abstract class ActivityGasTestBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView ivAlarm;
  /**
   * ivAlarm1 and tvAlarmLabel1 mirror ivAlarm and tvAlarmLabel as a second image-and-label pair.
   */
  @NonNull
  public final android.widget.ImageView ivAlarm1;
  @NonNull
  public final android.widget.TextView tvAlarmLabel;
  @NonNull
  public final android.widget.TextView tvAlarmLabel1;
  /**
   * tvCarbon, tvCarbonLabel and tvCarbonUnit form one bare, Label and Unit triple. The Density,
   * Humidity, Methane, Pm25 and Temp fields below repeat this pattern.
   */
  @NonNull
  public final android.widget.TextView tvCarbon;
  @NonNull
  public final android.widget.TextView tvCarbonLabel;
  @NonNull
  public final android.widget.TextView tvCarbonUnit;
  @NonNull
  public final android.widget.TextView tvCo2;
  /**
   * Co2 has only a bare and a Label view, as do Hcho and Voc further down.
   */
  @NonNull
  public final android.widget.TextView tvCo2Label;
  @NonNull
  public final android.widget.TextView tvDensity;
  @NonNull
  public final android.widget.TextView tvDensityLabel;
  @NonNull
  public final android.widget.TextView tvDensityUnit;
  @NonNull
  public final android.widget.TextView tvHcho;
  @NonNull
  public final android.widget.TextView tvHchoLabel;
  @NonNull
  public final android.widget.TextView tvHumidity;
  @NonNull
  public final android.widget.TextView tvHumidityLabel;
  @NonNull
  public final android.widget.TextView tvHumidityUnit;
  @NonNull
  public final android.widget.TextView tvMethane;
  @NonNull
  public final android.widget.TextView tvMethaneLabel;
  @NonNull
  public final android.widget.TextView tvMethaneUnit;
  @NonNull
  public final android.widget.TextView tvPm25;
  @NonNull
  public final android.widget.TextView tvPm25Label;
  @NonNull
  public final android.widget.TextView tvPm25Unit;
  @NonNull
  public final android.widget.TextView tvTemp;
  @NonNull
  public final android.widget.TextView tvTempLabel;
  @NonNull
  public final android.widget.TextView tvTempUnit;
  @NonNull
  public final android.widget.TextView tvVoc;
  @NonNull
  public final android.widget.TextView tvVocLabel;
  // variables
  @Bindable
  protected com.velrifen.icasa.device.gastest.viewmodels.GasTestViewModel mViewModel;

  /**
   * The argument order must match the order in which the subclass casts its bindings array.
   * Swapping two TextView arguments would still compile but would send each value to the wrong
   * view.
   */
  protected ActivityGasTestBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
      , android.widget.ImageView ivAlarm
      , android.widget.ImageView ivAlarm1
      , android.widget.TextView tvAlarmLabel
      , android.widget.TextView tvAlarmLabel1
      , android.widget.TextView tvCarbon
      , android.widget.TextView tvCarbonLabel
      , android.widget.TextView tvCarbonUnit
      , android.widget.TextView tvCo2
      , android.widget.TextView tvCo2Label
      , android.widget.TextView tvDensity
      , android.widget.TextView tvDensityLabel
      , android.widget.TextView tvDensityUnit
      , android.widget.TextView tvHcho
      , android.widget.TextView tvHchoLabel
      , android.widget.TextView tvHumidity
      , android.widget.TextView tvHumidityLabel
      , android.widget.TextView tvHumidityUnit
      , android.widget.TextView tvMethane
      , android.widget.TextView tvMethaneLabel
      , android.widget.TextView tvMethaneUnit
      , android.widget.TextView tvPm25
      , android.widget.TextView tvPm25Label
      , android.widget.TextView tvPm25Unit
      , android.widget.TextView tvTemp
      , android.widget.TextView tvTempLabel
      , android.widget.TextView tvTempUnit
      , android.widget.TextView tvVoc
      , android.widget.TextView tvVocLabel
      ) {
    // The base class records the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAlarm = ivAlarm;
    this.ivAlarm1 = ivAlarm1;
    this.tvAlarmLabel = tvAlarmLabel;
    this.tvAlarmLabel1 = tvAlarmLabel1;
    this.tvCarbon = tvCarbon;
    this.tvCarbonLabel = tvCarbonLabel;
    this.tvCarbonUnit = tvCarbonUnit;
    this.tvCo2 = tvCo2;
    this.tvCo2Label = tvCo2Label;
    this.tvDensity = tvDensity;
    this.tvDensityLabel = tvDensityLabel;
    this.tvDensityUnit = tvDensityUnit;
    this.tvHcho = tvHcho;
    this.tvHchoLabel = tvHchoLabel;
    this.tvHumidity = tvHumidity;
    this.tvHumidityLabel = tvHumidityLabel;
    this.tvHumidityUnit = tvHumidityUnit;
    this.tvMethane = tvMethane;
    this.tvMethaneLabel = tvMethaneLabel;
    this.tvMethaneUnit = tvMethaneUnit;
    this.tvPm25 = tvPm25;
    this.tvPm25Label = tvPm25Label;
    this.tvPm25Unit = tvPm25Unit;
    this.tvTemp = tvTemp;
    this.tvTempLabel = tvTempLabel;
    this.tvTempUnit = tvTempUnit;
    this.tvVoc = tvVoc;
    this.tvVocLabel = tvVocLabel;
  }
  //getters and abstract setters
  public abstract void setViewModel(@Nullable GasTestViewModel ViewModel);
  /**
   * Null until setViewModel is called with a view model.
   */
  @Nullable
  public com.velrifen.icasa.device.gastest.viewmodels.GasTestViewModel getViewModel() {
    return mViewModel;
  }

	@NonNull
    public static ActivityGasTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    	return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static com.velrifen.icasa.databinding.ActivityGasTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    	// The layout id selects the concrete binding, and root and attachToRoot follow
    	// LayoutInflater's rules.
    	return android.databinding.DataBindingUtil.<com.velrifen.icasa.databinding.ActivityGasTestBinding>inflate(inflater, com.velrifen.icasa.R.layout.activity_gas_test, root, attachToRoot, bindingComponent);
	}
	@NonNull
    public static ActivityGasTestBinding inflate(@NonNull LayoutInflater inflater) {
    	return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static com.velrifen.icasa.databinding.ActivityGasTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    	// The layout is inflated detached, and callers attach getRoot() themselves.
    	return android.databinding.DataBindingUtil.<com.velrifen.icasa.databinding.ActivityGasTestBinding>inflate(inflater, com.velrifen.icasa.R.layout.activity_gas_test, null, false, bindingComponent);
	}
    public static com.velrifen.icasa.databinding.ActivityGasTestBinding bind(@NonNull android.view.View view) {
    	return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
    public static com.velrifen.icasa.databinding.ActivityGasTestBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes view is the root of an activity_gas_test layout.
        return (ActivityGasTestBinding)bind(bindingComponent, view, com.velrifen.icasa.R.layout.activity_gas_test);
    }
}

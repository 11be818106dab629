/*
 * Declares the views of the water floor heating layout that callers use directly. It also holds
 * the floor heating view model that feeds them and provides the static methods that inflate or
 * bind that layout. The view fields are fixed at construction. The model reference changes only
 * through the abstract setViewModel, and each subclass implements it to store the model and
 * schedule a rebind. The subclasses read the model during executeBindings, so until a model is set
 * the bound views show only default readings.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel;
import com.obtanix.sakaprogressbarlibrary.SakaCircleProgressBar;
import com.triggertrap.seekarc.SeekArc;

/**
 * Two subclasses fill these fields from the same binding slots and differ in the type of root view
 * they cast.
 */
public abstract class FragmentWaterFloorHeatingBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  /**
   * This pointer widget gets no value from the model in either subclass. It is exposed so callers
   * can drive it themselves.
   */
  @NonNull
  public final SakaCircleProgressBar ivPointer;

  @NonNull
  public final RelativeLayout rlContainer;

  /**
   * The subclasses set this arc's progress to the model's setTemp on each rebind.
   */
  @NonNull
  public final SeekArc saTempFloor;

  /**
   * The subclasses write the model's actTemp here as a decimal string.
   */
  @NonNull
  public final TextView txtTempNow;

  @NonNull
  public final TextView txtTempNowBrief;

  /**
   * The subclasses write the model's setTemp here as a decimal string.
   */
  @NonNull
  public final TextView txtTempSetting;

  @NonNull
  public final TextView txtTempSettingBrief;

  @Bindable
  protected FloorHeatingFragmentViewModel mViewModel;

  protected FragmentWaterFloorHeatingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View divider, View divider1, SakaCircleProgressBar ivPointer,
      RelativeLayout rlContainer, SeekArc saTempFloor, TextView txtTempNow,
      TextView txtTempNowBrief, TextView txtTempSetting, TextView txtTempSettingBrief) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.divider1 = divider1;
    this.ivPointer = ivPointer;
    this.rlContainer = rlContainer;
    this.saTempFloor = saTempFloor;
    this.txtTempNow = txtTempNow;
    this.txtTempNowBrief = txtTempNowBrief;
    this.txtTempSetting = txtTempSetting;
    this.txtTempSettingBrief = txtTempSettingBrief;
  }

  /**
   * Implementations assign mViewModel, set a dirty bit and request a rebind. A null model leaves
   * the views at zero readings with the checkbox unchecked.
   */
  public abstract void setViewModel(@Nullable FloorHeatingFragmentViewModel viewModel);

  @Nullable
  public FloorHeatingFragmentViewModel getViewModel() {
    // Returns the model last passed to setViewModel, or null if none has been set yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentWaterFloorHeatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWaterFloorHeatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Every parent-taking inflate overload ends here with the same layout resource and differs
    // only in the component used.
    return DataBindingUtil.<FragmentWaterFloorHeatingBinding>inflate(inflater, R.layout.fragment_water_floor_heating, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentWaterFloorHeatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWaterFloorHeatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return DataBindingUtil.<FragmentWaterFloorHeatingBinding>inflate(inflater, R.layout.fragment_water_floor_heating, null, false, bindingComponent);
  }

  public static FragmentWaterFloorHeatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWaterFloorHeatingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to a view inflated elsewhere instead of creating a new one, and casts the binding
    // the base class resolves for this layout resource.
    return (FragmentWaterFloorHeatingBinding)bind(bindingComponent, view, R.layout.fragment_water_floor_heating);
  }
}

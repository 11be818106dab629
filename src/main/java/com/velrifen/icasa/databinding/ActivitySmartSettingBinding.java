/*
 * Gives typed access to the views of the activity_smart_setting layout: a name row, its forward
 * icon, a rename label and the name text. It also holds the SmartSettingViewModel that the layout
 * shows. Every inflate and bind overload resolves to that one layout id and returns the concrete
 * subclass, whose constructor fills the final view fields once. The view model is set through the
 * abstract setViewModel and read back with getViewModel.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velrifen.icasa.smart.viewmodels.SmartSettingViewModel;

public abstract class ActivitySmartSettingBinding extends android.databinding.ViewDataBinding {

  @NonNull
  public final android.support.constraint.ConstraintLayout clName;
  @NonNull
  public final android.widget.ImageView ivForward;
  @NonNull
  public final android.widget.TextView tvLabelRename;
  @NonNull
  public final android.widget.TextView tvName;
  @Bindable
  protected SmartSettingViewModel mViewModel;

  /**
   * The four views must be passed in field order. _localFieldCount sizes the base class's table of
   * watched observables.
   */
  protected ActivitySmartSettingBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , android.support.constraint.ConstraintLayout clName
    , android.widget.ImageView ivForward
    , android.widget.TextView tvLabelRename
    , android.widget.TextView tvName
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clName = clName;
    this.ivForward = ivForward;
    this.tvLabelRename = tvLabelRename;
    this.tvName = tvName;
  }
  public abstract void setViewModel(@Nullable SmartSettingViewModel viewModel);
  @Nullable
  public SmartSettingViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static ActivitySmartSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySmartSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivitySmartSettingBinding>inflate(inflater, com.velrifen.icasa.R.layout.activity_smart_setting, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySmartSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * No parent is given, so the inflated view is returned unattached.
   */
  @NonNull
  public static ActivitySmartSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivitySmartSettingBinding>inflate(inflater, com.velrifen.icasa.R.layout.activity_smart_setting, null, false, bindingComponent);
  }
  public static ActivitySmartSettingBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Casts the base bind result, which assumes the view was inflated from activity_smart_setting.
   */
  public static ActivitySmartSettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivitySmartSettingBinding)bind(bindingComponent, view, com.velrifen.icasa.R.layout.activity_smart_setting);
  }
}

/*
 * Gives typed access to the views of the activity_smart_switch layout: an open row and a close
 * row, each with an icon and a text view. It holds no view model and accepts no variable, so it
 * only exposes views. All inflate and bind overloads resolve to the activity_smart_switch layout
 * id. Each returns a concrete subclass that fills the final fields once through the protected
 * constructor.
 */
package com.velrifen.icasa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivitySmartSwitchBinding extends android.databinding.ViewDataBinding {

  @NonNull
  public final android.support.constraint.ConstraintLayout clClose;
  @NonNull
  public final android.support.constraint.ConstraintLayout clOpen;
  @NonNull
  public final android.widget.ImageView ivClose;
  @NonNull
  public final android.widget.ImageView ivOpen;
  @NonNull
  public final android.widget.TextView tvClose;
  @NonNull
  public final android.widget.TextView tvOpen;

  /**
   * Stores the views in the order given. _localFieldCount is passed to the base class as the
   * number of watched observables.
   */
  protected ActivitySmartSwitchBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , android.support.constraint.ConstraintLayout clClose
    , android.support.constraint.ConstraintLayout clOpen
    , android.widget.ImageView ivClose
    , android.widget.ImageView ivOpen
    , android.widget.TextView tvClose
    , android.widget.TextView tvOpen
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clClose = clClose;
    this.clOpen = clOpen;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.tvClose = tvClose;
    this.tvOpen = tvOpen;
  }
  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivitySmartSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySmartSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivitySmartSwitchBinding>inflate(inflater, com.velrifen.icasa.R.layout.activity_smart_switch, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivitySmartSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * Inflates with no parent, so the view comes back unattached.
   */
  @NonNull
  public static ActivitySmartSwitchBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivitySmartSwitchBinding>inflate(inflater, com.velrifen.icasa.R.layout.activity_smart_switch, null, false, bindingComponent);
  }
  public static ActivitySmartSwitchBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  /**
   * The cast holds only for views inflated from activity_smart_switch.
   */
  public static ActivitySmartSwitchBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivitySmartSwitchBinding)bind(bindingComponent, view, com.velrifen.icasa.R.layout.activity_smart_switch);
  }
}

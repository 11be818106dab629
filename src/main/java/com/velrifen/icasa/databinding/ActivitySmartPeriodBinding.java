/*
 * Gives typed access to the views of the activity_smart_period layout and holds the
 * SmartPeriodViewModel that the layout is bound to. Every static inflate and bind method ends in
 * DataBindingUtil or ViewDataBinding.bind with that one layout id. Because this class is abstract,
 * each of them returns an instance of a concrete subclass, which fills the final view fields once
 * through the protected constructor. Callers set the view model through the abstract setViewModel,
 * and the subclass writes mViewModel and schedules a rebind. getViewModel only reads that field
 * back, and the view fields never change after construction.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velrifen.icasa.smart.viewmodels.SmartPeriodViewModel;

public abstract class ActivitySmartPeriodBinding extends android.databinding.ViewDataBinding {

  @NonNull
  public final android.support.constraint.ConstraintLayout clAllDay;
  @NonNull
  public final android.support.constraint.ConstraintLayout clEndTime;
  @NonNull
  public final android.support.constraint.ConstraintLayout clRepeat;
  @NonNull
  public final android.support.constraint.ConstraintLayout clStartTime;
  @NonNull
  public final android.widget.ImageView ivForward;
  @NonNull
  public final android.widget.ImageView ivForwardEndTime;
  @NonNull
  public final android.widget.ImageView ivForwardStartTime;
  @NonNull
  public final com.suke.widget.SwitchButton sbStatus;
  @NonNull
  public final android.widget.TextView tvEndTime;
  @NonNull
  public final android.widget.TextView tvLabelAllDay;
  @NonNull
  public final android.widget.TextView tvLabelEndTime;
  @NonNull
  public final android.widget.TextView tvLabelRepeat;
  @NonNull
  public final android.widget.TextView tvLabelStartTime;
  @NonNull
  public final android.widget.TextView tvRepeat;
  @NonNull
  public final android.widget.TextView tvStartTime;
  @Bindable
  protected SmartPeriodViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will watch. The views
   * arrive in field order and are stored as they are, so a reordered argument list would silently
   * swap two views of the same type.
   */
  protected ActivitySmartPeriodBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , android.support.constraint.ConstraintLayout clAllDay
    , android.support.constraint.ConstraintLayout clEndTime
    , android.support.constraint.ConstraintLayout clRepeat
    , android.support.constraint.ConstraintLayout clStartTime
    , android.widget.ImageView ivForward
    , android.widget.ImageView ivForwardEndTime
    , android.widget.ImageView ivForwardStartTime
    , com.suke.widget.SwitchButton sbStatus
    , android.widget.TextView tvEndTime
    , android.widget.TextView tvLabelAllDay
    , android.widget.TextView tvLabelEndTime
    , android.widget.TextView tvLabelRepeat
    , android.widget.TextView tvLabelStartTime
    , android.widget.TextView tvRepeat
    , android.widget.TextView tvStartTime
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAllDay = clAllDay;
    this.clEndTime = clEndTime;
    this.clRepeat = clRepeat;
    this.clStartTime = clStartTime;
    this.ivForward = ivForward;
    this.ivForwardEndTime = ivForwardEndTime;
    this.ivForwardStartTime = ivForwardStartTime;
    this.sbStatus = sbStatus;
    this.tvEndTime = tvEndTime;
    this.tvLabelAllDay = tvLabelAllDay;
    this.tvLabelEndTime = tvLabelEndTime;
    this.tvLabelRepeat = tvLabelRepeat;
    this.tvLabelStartTime = tvLabelStartTime;
    this.tvRepeat = tvRepeat;
    this.tvStartTime = tvStartTime;
  }
  /**
   * The subclass implements this and also marks the binding dirty, so the new model's data is read
   * on the next binding pass.
   */
  public abstract void setViewModel(@Nullable SmartPeriodViewModel viewModel);
  @Nullable
  public SmartPeriodViewModel getViewModel() {
    return mViewModel;
  }
  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivitySmartPeriodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySmartPeriodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivitySmartPeriodBinding>inflate(inflater, com.velrifen.icasa.R.layout.activity_smart_period, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent, so the result comes back unattached and no parent layout parameters
   * are applied.
   */
  @NonNull
  public static ActivitySmartPeriodBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivitySmartPeriodBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivitySmartPeriodBinding>inflate(inflater, com.velrifen.icasa.R.layout.activity_smart_period, null, false, bindingComponent);
  }
  /**
   * Wraps a view that has already been inflated. The cast in the overload below holds only if that
   * view came from activity_smart_period.
   */
  public static ActivitySmartPeriodBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySmartPeriodBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivitySmartPeriodBinding)bind(bindingComponent, view, com.velrifen.icasa.R.layout.activity_smart_period);
  }
}

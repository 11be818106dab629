/*
 * Declares the typed view fields and the view-model slot for the time-setting layout, plus static
 * factories that build the concrete binding. Each inflate and bind overload funnels into
 * DataBindingUtil with the same layout id and casts the result to this type. Overloads that take
 * no component supply the default one. Subclasses fill the final view fields through the protected
 * constructor and implement setViewModel, which stores the model that getViewModel returns.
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
import com.velrifen.icasa.smart.viewmodels.SmartTimeViewModel;

public abstract class ActivitySmartTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRepeat;

  @NonNull
  public final ConstraintLayout clTime;

  @NonNull
  public final ImageView ivRepeatForward;

  @NonNull
  public final ImageView ivTimeForward;

  @NonNull
  public final TextView tvLabelRepeat;

  @NonNull
  public final TextView tvLabelTime;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the model last passed to setViewModel; getViewModel returns it as it is, so it stays
   * null until a model is set.
   */
  @Bindable
  protected SmartTimeViewModel mViewModel;

  /**
   * Each view argument is stored in its field once. Several parameters share a type, so a subclass
   * that passes them in the wrong order would still compile and wire the wrong views.
   */
  protected ActivitySmartTimeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRepeat, ConstraintLayout clTime,
      ImageView ivRepeatForward, ImageView ivTimeForward, TextView tvLabelRepeat,
      TextView tvLabelTime, TextView tvRepeat, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRepeat = clRepeat;
    this.clTime = clTime;
    this.ivRepeatForward = ivRepeatForward;
    this.ivTimeForward = ivTimeForward;
    this.tvLabelRepeat = tvLabelRepeat;
    this.tvLabelTime = tvLabelTime;
    this.tvRepeat = tvRepeat;
    this.tvTime = tvTime;
  }

  /**
   * The implementation stores the given model, null included, and schedules a rebind so the texts
   * follow the new model.
   */
  public abstract void setViewModel(@Nullable SmartTimeViewModel viewModel);

  @Nullable
  public SmartTimeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySmartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (ActivitySmartTimeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_smart_time, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySmartTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmartTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root view is unattached and the caller must place
    // it in a hierarchy.
    return (ActivitySmartTimeBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_smart_time, null, false, bindingComponent);
  }

  public static ActivitySmartTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySmartTimeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a view tree already inflated from the time-setting layout instead of inflating a
    // new one.
    return (ActivitySmartTimeBinding)bind(bindingComponent, view, R.layout.activity_smart_time);
  }
}

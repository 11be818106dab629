/*
 * Declares typed fields for the week-selection layout's list, its one-time row, that row's label
 * and its check image. It adds static factories that inflate or bind the layout and cast the
 * result to this type. Overloads that take no component use DataBindingUtil's default one. Every
 * inflate and bind path ends in a single call with the same layout id. No data variable is
 * declared, so callers work with the views directly.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.R;

public abstract class ActivitySmartWeekBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOnce;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final RecyclerView rvWeeks;

  @NonNull
  public final TextView tvOnce;

  /**
   * The four views all have different types, so a subclass passing them in the wrong order is
   * rejected by the compiler instead of miswiring fields.
   */
  protected ActivitySmartWeekBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clOnce, ImageView ivChecked, RecyclerView rvWeeks,
      TextView tvOnce) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clOnce = clOnce;
    this.ivChecked = ivChecked;
    this.rvWeeks = rvWeeks;
    this.tvOnce = tvOnce;
  }

  @NonNull
  public static ActivitySmartWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmartWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added to root; with false, root only lends layout
    // parameters, and it may be null.
    return (ActivitySmartWeekBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_smart_week, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySmartWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmartWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The root view comes back unattached, so the caller must add it to a hierarchy.
    return (ActivitySmartWeekBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_smart_week, null, false, bindingComponent);
  }

  public static ActivitySmartWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySmartWeekBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Reuses a tree already inflated from the week layout instead of building a new one.
    return (ActivitySmartWeekBinding)bind(bindingComponent, view, R.layout.activity_smart_week);
  }
}

/*
 * Declares the binding for the item_system_info row layout: one ConstraintLayout, ten text views
 * and a nullable SystemInfoModel. Each inflate overload calls DataBindingUtil.inflate with
 * R.layout.item_system_info, using the default DataBindingComponent when none is passed. The bind
 * overloads wrap an already inflated row. The subclass implements setModel, and its binding pass
 * fills the message, status, date and type texts and the visibility of the two action views.
 * tvTopLine, tvDot and clRight are exposed for direct use but are not written by that pass.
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
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.info.models.SystemInfoModel;

public abstract class ItemSystemInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvStatus;

  /**
   * Receives the model's time-group text in each binding pass.
   */
  @NonNull
  public final TextView tvTimeGroup;

  /**
   * Has no binding expression, so any change to it must be made by the caller.
   */
  @NonNull
  public final TextView tvTopLine;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected SystemInfoModel mModel;

  /**
   * The subclass passes the mapped views in this exact order. Because most are TextViews, a
   * swapped pair would still compile but would bind values into the wrong view.
   */
  protected ItemSystemInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRight, TextView tvAgree, TextView tvDate,
      TextView tvDot, TextView tvFamily, TextView tvMsg, TextView tvRefuse, TextView tvStatus,
      TextView tvTimeGroup, TextView tvTopLine, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRight = clRight;
    this.tvAgree = tvAgree;
    this.tvDate = tvDate;
    this.tvDot = tvDot;
    this.tvFamily = tvFamily;
    this.tvMsg = tvMsg;
    this.tvRefuse = tvRefuse;
    this.tvStatus = tvStatus;
    this.tvTimeGroup = tvTimeGroup;
    this.tvTopLine = tvTopLine;
    this.tvType = tvType;
  }

  /**
   * The implementation stores the model and schedules a rebind; the views change on the next
   * binding pass, not during this call.
   */
  public abstract void setModel(@Nullable SystemInfoModel model);

  @Nullable
  public SystemInfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root provides layout params even when the row is not attached to it.
    return (ItemSystemInfoBinding)DataBindingUtil.inflate(inflater, R.layout.item_system_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is unattached and has no parent layout params, so the caller must add it
    // somewhere.
    return (ItemSystemInfoBinding)DataBindingUtil.inflate(inflater, R.layout.item_system_info, null, false, bindingComponent);
  }

  public static ItemSystemInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSystemInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of an inflated item_system_info layout.
    return (ItemSystemInfoBinding)bind(bindingComponent, view, R.layout.item_system_info);
  }
}

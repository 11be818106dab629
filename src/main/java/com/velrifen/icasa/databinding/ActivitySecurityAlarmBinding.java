/*
 * Typed view holder for the activity_security_alarm layout that also carries a
 * SecurityAlarmViewModel variable. It exposes the battery view, four ConstraintLayout sections, a
 * guideline, an image, a switch and six text views as public final fields, filled once by the
 * protected constructor. Setting the view model is abstract so that the concrete subclass can mark
 * its bindings dirty and rebind; getViewModel just returns the stored field. The static inflate
 * and bind overloads all reach DataBindingUtil with the activity_security_alarm id, and they
 * supply the default component when none is given.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.securityalarm.viewmodels.SecurityAlarmViewModel;
import com.velrifen.icasa.view.BatteryViewSelf;
import com.suke.widget.SwitchButton;

public abstract class ActivitySecurityAlarmBinding extends ViewDataBinding {
  @NonNull
  public final BatteryViewSelf batteryView;

  @NonNull
  public final ConstraintLayout clAlarm;

  @NonNull
  public final ConstraintLayout clPower;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final ConstraintLayout clSwitch;

  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final SwitchButton sbStatus;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvLabelStatus;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSwitch;

  @Bindable
  protected SecurityAlarmViewModel mViewModel;

  /**
   * The fourteen views arrive already cast by the subclass from its mapped array; the subclass
   * must pass them in exactly this parameter order.
   */
  protected ActivitySecurityAlarmBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BatteryViewSelf batteryView, ConstraintLayout clAlarm,
      ConstraintLayout clPower, ConstraintLayout clStatus, ConstraintLayout clSwitch,
      Guideline glTop, ImageView ivAlarm, SwitchButton sbStatus, TextView tvAlarm,
      TextView tvLabelStatus, TextView tvPercent, TextView tvPower, TextView tvStatus,
      TextView tvSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryView = batteryView;
    this.clAlarm = clAlarm;
    this.clPower = clPower;
    this.clStatus = clStatus;
    this.clSwitch = clSwitch;
    this.glTop = glTop;
    this.ivAlarm = ivAlarm;
    this.sbStatus = sbStatus;
    this.tvAlarm = tvAlarm;
    this.tvLabelStatus = tvLabelStatus;
    this.tvPercent = tvPercent;
    this.tvPower = tvPower;
    this.tvStatus = tvStatus;
    this.tvSwitch = tvSwitch;
  }

  /**
   * Implementations store the model, mark the bindings dirty and request a rebind; null is
   * accepted and resets the views to default values.
   */
  public abstract void setViewModel(@Nullable SecurityAlarmViewModel viewModel);

  @Nullable
  public SecurityAlarmViewModel getViewModel() {
    // Returns the model most recently set, or null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static ActivitySecurityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This form only adds the default component, so the layout id is named in the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySecurityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySecurityAlarmBinding>inflate(inflater, R.layout.activity_security_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecurityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // This form delegates with the default component to the overload that inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySecurityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment: the caller must place the returned root view.
    return DataBindingUtil.<ActivitySecurityAlarmBinding>inflate(inflater, R.layout.activity_security_alarm, null, false, component);
  }

  public static ActivitySecurityAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySecurityAlarmBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // This wraps an existing tree, and the cast holds only when the view came from
    // activity_security_alarm.
    return (ActivitySecurityAlarmBinding)bind(component, view, R.layout.activity_security_alarm);
  }
}

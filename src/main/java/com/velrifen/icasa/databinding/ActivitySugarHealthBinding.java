/*
 * Declares typed fields for the sugar-health layout: a line chart from MPAndroidChart, a linear
 * container and three text views. It adds static factories that inflate or bind that layout. Each
 * overload ends in one DataBindingUtil call with the same layout id and casts the result to this
 * type. Overloads that take no component use the default one. No bound variable is declared, so
 * callers fill the chart and the texts directly.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.github.mikephil.charting.charts.LineChart;

public abstract class ActivitySugarHealthBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final LinearLayout lllayout;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvTime1;

  /**
   * Three parameters are TextViews, so a subclass that passes them out of order would still
   * compile and show text in the wrong view.
   */
  protected ActivitySugarHealthBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LineChart chart1, LinearLayout lllayout, TextView tvMeasure,
      TextView tvNum1, TextView tvTime1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1 = chart1;
    this.lllayout = lllayout;
    this.tvMeasure = tvMeasure;
    this.tvNum1 = tvNum1;
    this.tvTime1 = tvTime1;
  }

  @NonNull
  public static ActivitySugarHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySugarHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added to root; with false, root only lends its layout
    // parameters.
    return (ActivitySugarHealthBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_sugar_health, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySugarHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySugarHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The result is unattached, and the caller adds its root view to a hierarchy.
    return (ActivitySugarHealthBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_sugar_health, null, false, bindingComponent);
  }

  public static ActivitySugarHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySugarHealthBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a tree already inflated from the sugar-health layout instead of inflating a new one.
    return (ActivitySugarHealthBinding)bind(bindingComponent, view, R.layout.activity_sugar_health);
  }
}

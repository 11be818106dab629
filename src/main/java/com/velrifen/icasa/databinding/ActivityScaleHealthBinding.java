/*
 * Typed view holder for the activity_scale_health layout: it keeps a line chart, a linear layout
 * and three text views as public final fields, set once by the protected constructor. Every static
 * factory ends in DataBindingUtil with the activity_scale_health id. The inflate methods create
 * new views, and the bind methods wrap a view tree that already exists. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() in place of an explicit component.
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

public abstract class ActivityScaleHealthBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chart;

  @NonNull
  public final LinearLayout lllayout;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime3;

  /**
   * Only subclasses call this, passing views they have already located in the inflated tree; the
   * local field count goes straight to ViewDataBinding.
   */
  protected ActivityScaleHealthBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LineChart chart, LinearLayout lllayout, TextView tvMeasure,
      TextView tvNum, TextView tvTime3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.lllayout = lllayout;
    this.tvMeasure = tvMeasure;
    this.tvNum = tvNum;
    this.tvTime3 = tvTime3;
  }

  @NonNull
  public static ActivityScaleHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form only adds the default component, so the four-argument overload is
    // the one place that names the layout for attached inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScaleHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityScaleHealthBinding>inflate(inflater, R.layout.activity_scale_health, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScaleHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScaleHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return DataBindingUtil.<ActivityScaleHealthBinding>inflate(inflater, R.layout.activity_scale_health, null, false, component);
  }

  public static ActivityScaleHealthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityScaleHealthBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only when the view was inflated from activity_scale_health, since bind
    // resolves the binding class from that layout id.
    return (ActivityScaleHealthBinding)bind(component, view, R.layout.activity_scale_health);
  }
}

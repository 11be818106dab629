/*
 * Holds typed references to four views of activity_main and offers static factories that build or
 * attach the binding. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_main. Overloads without a component fall back to the default component, and
 * those without a root inflate detached. bind instead wraps a view that was already inflated from
 * this layout.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.velrifen.icasa.R;

/**
 * Binding for R.layout.activity_main: the tab content, the permission fragment slot, the status
 * bar spacer and the tab bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flPer;

  @NonNull
  public final LinearLayout llayoutStatus;

  @NonNull
  public final RadioGroup rgTab;

  /**
   * Called by a subclass after it has located the views. Each reference is stored once and never
   * reassigned, which is why the fields can be final and non-null.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, FrameLayout flPer, LinearLayout llayoutStatus,
      RadioGroup rgTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.flPer = flPer;
    this.llayoutStatus = llayoutStatus;
    this.rgTab = rgTab;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root, the root supplies the layout params, and attachToRoot decides whether
    // the new view is also added to it.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: no parent is given, so the new root view is neither attached nor sized
    // by a parent's layout params.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if view is the root of an activity_main inflation.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}

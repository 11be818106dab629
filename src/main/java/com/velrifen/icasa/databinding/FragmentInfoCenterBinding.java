/*
 * Declares the view references and the InfoCenterViewModel slot for the fragment_info_center
 * layout, plus static inflate and bind entry points that go through DataBindingUtil. Subclasses
 * pass in views they have already resolved and must implement setViewModel, while getViewModel
 * returns the stored field. Each overload without a DataBindingComponent uses DataBindingUtil's
 * default component.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.info.viewmodels.InfoCenterViewModel;

public abstract class FragmentInfoCenterBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final android.support.constraint.ConstraintLayout clFilter;
  @NonNull
  public final android.support.constraint.ConstraintLayout clTab;
  @NonNull
  public final android.widget.ImageView ivCalender;
  @NonNull
  public final android.widget.RelativeLayout topBar;
  @NonNull
  public final android.widget.TextView tvCategoryFamily;
  @NonNull
  public final android.widget.TextView tvCategoryType;
  @NonNull
  public final android.widget.TextView tvDate;
  @NonNull
  public final android.widget.TextView tvTabAlarm;
  @NonNull
  public final android.widget.TextView tvTabSystem;
  @NonNull
  public final android.widget.TextView tvTitle;
  @NonNull
  public final android.support.v4.view.ViewPager vpData;
  @Bindable
  protected InfoCenterViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Each
   * view argument is stored into the field of the same name, so the order of the same-typed
   * arguments decides which view lands in which field.
   */
  protected FragmentInfoCenterBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , android.support.constraint.ConstraintLayout clFilter
    , android.support.constraint.ConstraintLayout clTab
    , android.widget.ImageView ivCalender
    , android.widget.RelativeLayout topBar
    , android.widget.TextView tvCategoryFamily
    , android.widget.TextView tvCategoryType
    , android.widget.TextView tvDate
    , android.widget.TextView tvTabAlarm
    , android.widget.TextView tvTabSystem
    , android.widget.TextView tvTitle
    , android.support.v4.view.ViewPager vpData
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFilter = clFilter;
    this.clTab = clTab;
    this.ivCalender = ivCalender;
    this.topBar = topBar;
    this.tvCategoryFamily = tvCategoryFamily;
    this.tvCategoryType = tvCategoryType;
    this.tvDate = tvDate;
    this.tvTabAlarm = tvTabAlarm;
    this.tvTabSystem = tvTabSystem;
    this.tvTitle = tvTitle;
    this.vpData = vpData;
  }
  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind, and null is
   * accepted.
   */
  public abstract void setViewModel(@Nullable InfoCenterViewModel viewModel);
  @Nullable
  public InfoCenterViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static FragmentInfoCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With a null root it is inflated
    // without a parent's layout parameters.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentInfoCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<FragmentInfoCenterBinding>inflate(inflater, R.layout.fragment_info_center, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentInfoCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentInfoCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a view
    // hierarchy itself.
    return android.databinding.DataBindingUtil.<FragmentInfoCenterBinding>inflate(inflater, R.layout.fragment_info_center, null, false, bindingComponent);
  }
  public static FragmentInfoCenterBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentInfoCenterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast relies on binding the fragment_info_center layout producing a
    // FragmentInfoCenterBinding subclass.
    return (FragmentInfoCenterBinding)bind(bindingComponent, view, R.layout.fragment_info_center);
  }
}

/*
 * Declares final references to the views of the fragment_mine layout and a slot for a
 * MineFragmentViewModel, plus static inflate and bind helpers that hand off to DataBindingUtil.
 * The constructor only stores views that a subclass has already resolved, and no view is read or
 * changed here. Attaching a model is left to the abstract setViewModel, and getViewModel returns
 * whatever that method stored. The overloads without a DataBindingComponent fall back to
 * DataBindingUtil's default component.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.mine.viewmodels.MineFragmentViewModel;

public abstract class FragmentMineBinding extends android.databinding.ViewDataBinding {
  /**
   * The cl*, iv* and tv* fields are public and final. Callers reach the views directly, and a
   * reference cannot be replaced after construction.
   */
  @NonNull
  public final android.support.constraint.ConstraintLayout clBirthday;
  @NonNull
  public final android.support.constraint.ConstraintLayout clEmail;
  @NonNull
  public final android.support.constraint.ConstraintLayout clHeight;
  @NonNull
  public final android.support.constraint.ConstraintLayout clName;
  @NonNull
  public final android.support.constraint.ConstraintLayout clPhone;
  @NonNull
  public final android.support.constraint.ConstraintLayout clPortrait;
  @NonNull
  public final android.support.constraint.ConstraintLayout clSex;
  @NonNull
  public final android.support.constraint.ConstraintLayout clSystemSetting;
  /**
   * No listener, image or value is set on any of these views in this class. Any behaviour comes
   * from a subclass or from the caller.
   */
  @NonNull
  public final android.widget.ImageView ivBirthdayForward;
  @NonNull
  public final android.widget.ImageView ivEmailForward;
  @NonNull
  public final android.widget.ImageView ivHeightForward;
  @NonNull
  public final android.widget.ImageView ivNameForward;
  @NonNull
  public final android.widget.ImageView ivPhoneForward;
  @NonNull
  public final android.widget.ImageView ivPortrait;
  @NonNull
  public final android.widget.ImageView ivPortraitForward;
  @NonNull
  public final android.widget.ImageView ivSexForward;
  @NonNull
  public final android.widget.ImageView ivSystemSettingForward;
  /**
   * The value texts and the tvLabel* texts are plain TextView references, and no text is assigned
   * to them here.
   */
  @NonNull
  public final android.widget.TextView tvBirthday;
  @NonNull
  public final android.widget.TextView tvEmail;
  @NonNull
  public final android.widget.TextView tvHeight;
  @NonNull
  public final android.widget.TextView tvLabelBirthday;
  @NonNull
  public final android.widget.TextView tvLabelEmail;
  @NonNull
  public final android.widget.TextView tvLabelHeight;
  @NonNull
  public final android.widget.TextView tvLabelName;
  @NonNull
  public final android.widget.TextView tvLabelPhone;
  @NonNull
  public final android.widget.TextView tvLabelPortrait;
  @NonNull
  public final android.widget.TextView tvLabelSex;
  @NonNull
  public final android.widget.TextView tvLabelSystemSetting;
  @NonNull
  public final android.widget.TextView tvName;
  @NonNull
  public final android.widget.TextView tvPhone;
  @NonNull
  public final android.widget.TextView tvSex;
  @NonNull
  public final android.widget.TextView tvTitle;
  @Bindable
  protected MineFragmentViewModel mViewModel;

  /**
   * The parameter order is the contract with subclasses. Each argument is stored into the field of
   * the same name, so swapping two same-typed arguments, such as two TextViews, would silently
   * swap the views the fields point to.
   */
  protected FragmentMineBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
    , android.support.constraint.ConstraintLayout clBirthday
    , android.support.constraint.ConstraintLayout clEmail
    , android.support.constraint.ConstraintLayout clHeight
    , android.support.constraint.ConstraintLayout clName
    , android.support.constraint.ConstraintLayout clPhone
    , android.support.constraint.ConstraintLayout clPortrait
    , android.support.constraint.ConstraintLayout clSex
    , android.support.constraint.ConstraintLayout clSystemSetting
    , android.widget.ImageView ivBirthdayForward
    , android.widget.ImageView ivEmailForward
    , android.widget.ImageView ivHeightForward
    , android.widget.ImageView ivNameForward
    , android.widget.ImageView ivPhoneForward
    , android.widget.ImageView ivPortrait
    , android.widget.ImageView ivPortraitForward
    , android.widget.ImageView ivSexForward
    , android.widget.ImageView ivSystemSettingForward
    , android.widget.TextView tvBirthday
    , android.widget.TextView tvEmail
    , android.widget.TextView tvHeight
    , android.widget.TextView tvLabelBirthday
    , android.widget.TextView tvLabelEmail
    , android.widget.TextView tvLabelHeight
    , android.widget.TextView tvLabelName
    , android.widget.TextView tvLabelPhone
    , android.widget.TextView tvLabelPortrait
    , android.widget.TextView tvLabelSex
    , android.widget.TextView tvLabelSystemSetting
    , android.widget.TextView tvName
    , android.widget.TextView tvPhone
    , android.widget.TextView tvSex
    , android.widget.TextView tvTitle
  ) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBirthday = clBirthday;
    this.clEmail = clEmail;
    this.clHeight = clHeight;
    this.clName = clName;
    this.clPhone = clPhone;
    this.clPortrait = clPortrait;
    this.clSex = clSex;
    this.clSystemSetting = clSystemSetting;
    this.ivBirthdayForward = ivBirthdayForward;
    this.ivEmailForward = ivEmailForward;
    this.ivHeightForward = ivHeightForward;
    this.ivNameForward = ivNameForward;
    this.ivPhoneForward = ivPhoneForward;
    this.ivPortrait = ivPortrait;
    this.ivPortraitForward = ivPortraitForward;
    this.ivSexForward = ivSexForward;
    this.ivSystemSettingForward = ivSystemSettingForward;
    this.tvBirthday = tvBirthday;
    this.tvEmail = tvEmail;
    this.tvHeight = tvHeight;
    this.tvLabelBirthday = tvLabelBirthday;
    this.tvLabelEmail = tvLabelEmail;
    this.tvLabelHeight = tvLabelHeight;
    this.tvLabelName = tvLabelName;
    this.tvLabelPhone = tvLabelPhone;
    this.tvLabelPortrait = tvLabelPortrait;
    this.tvLabelSex = tvLabelSex;
    this.tvLabelSystemSetting = tvLabelSystemSetting;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
  }
  /**
   * Null is accepted. What it does to the shown views is up to the subclass.
   */
  public abstract void setViewModel(@Nullable MineFragmentViewModel viewModel);
  @Nullable
  public MineFragmentViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root. A null root inflates without
    // parent layout parameters.
    return android.databinding.DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // No parent is given, so the returned binding's root is detached and the caller must add it to
    // a hierarchy.
    return android.databinding.DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, null, false, bindingComponent);
  }
  public static FragmentMineBinding bind(@NonNull View view) {
    // This uses the default component, the same one the inflate overloads fall back to.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentMineBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast assumes that binding the fragment_mine layout yields a FragmentMineBinding
    // subclass.
    return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
  }
}

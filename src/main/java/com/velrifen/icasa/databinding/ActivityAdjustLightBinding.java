/*
 * Gives a typed handle onto the light-adjust layout. It holds final fields for a container, two
 * images, a SwitchButton, a seek bar and a label, plus a LightAdjustViewModel slot that a subclass
 * fills. Each static inflate and bind overload passes activity_adjust_light to DataBindingUtil,
 * using the default component unless one is given, and casts the result to this type.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.lightadjust.viewmodels.LightAdjustViewModel;
import com.suke.widget.SwitchButton;

public abstract class ActivityAdjustLightBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLight;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivLightTop;

  @NonNull
  public final SwitchButton sbLight;

  @NonNull
  public final SeekBar seekBarLight;

  @NonNull
  public final TextView tvLight;

  /**
   * Set by the subclass's setViewModel; null until then.
   */
  @Bindable
  protected LightAdjustViewModel mViewModel;

  /**
   * Views are stored as given; _localFieldCount is the number of observable slots the subclass
   * tracks.
   */
  protected ActivityAdjustLightBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clLight, ImageView ivLight, ImageView ivLightTop,
      SwitchButton sbLight, SeekBar seekBarLight, TextView tvLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLight = clLight;
    this.ivLight = ivLight;
    this.ivLightTop = ivLightTop;
    this.sbLight = sbLight;
    this.seekBarLight = seekBarLight;
    this.tvLight = tvLight;
  }

  public abstract void setViewModel(@Nullable LightAdjustViewModel viewModel);

  @Nullable
  public LightAdjustViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAdjustLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdjustLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on activity_adjust_light producing a binding that extends this class;
    // otherwise it throws ClassCastException.
    return (ActivityAdjustLightBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_adjust_light, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdjustLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAdjustLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller attaches the root
    // view.
    return (ActivityAdjustLightBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_adjust_light, null, false, component);
  }

  public static ActivityAdjustLightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAdjustLightBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an activity_adjust_light layout.
    return (ActivityAdjustLightBinding)bind(component, view, R.layout.activity_adjust_light);
  }
}

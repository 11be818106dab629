/*
 * Declares the typed field for the sound-setting layout's single list view, with static factories
 * that inflate or bind that layout and return it as this type. Overloads that take no component
 * fall back to DataBindingUtil's default component. Every path uses the same layout id and casts
 * the result.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;

public abstract class ActivitySoundSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTones;

  /**
   * The single view is stored as given; the subclass passes a local field count of 0, so nothing
   * is observed.
   */
  protected ActivitySoundSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvTones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTones = rvTones;
  }

  @NonNull
  public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the tree is added to root or only uses root's layout
    // parameters.
    return (ActivitySoundSettingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_sound_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns an unattached tree, which the caller must place in a hierarchy.
    return (ActivitySoundSettingBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_sound_setting, null, false, bindingComponent);
  }

  public static ActivitySoundSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySoundSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a tree already inflated from the sound-setting layout.
    return (ActivitySoundSettingBinding)bind(bindingComponent, view, R.layout.activity_sound_setting);
  }
}

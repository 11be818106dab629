/*
 * Declares the binding for the item_sound_setting layout, with its image view, its name text view
 * and a nullable SoundSettingModel variable. Each inflate overload passes
 * R.layout.item_sound_setting to DataBindingUtil.inflate and falls back to the default
 * DataBindingComponent when none is supplied. The bind overloads wrap a view that was inflated
 * earlier. The subclass implements setModel, storing the model and scheduling the rebind that
 * fills both views.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.mine.models.SoundSettingModel;

public abstract class ItemSoundSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected SoundSettingModel mModel;

  protected ItemSoundSettingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivChecked, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChecked = ivChecked;
    this.tvName = tvName;
  }

  /**
   * The implementation only records the model and queues a rebind, so the views update on the next
   * binding pass; null resets them.
   */
  public abstract void setModel(@Nullable SoundSettingModel model);

  @Nullable
  public SoundSettingModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemSoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params even when attachToRoot is false; with attachToRoot true the item
    // is added to root immediately.
    return (ItemSoundSettingBinding)DataBindingUtil.inflate(inflater, R.layout.item_sound_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemSoundSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSoundSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the returned root view is detached and has no container layout
    // params.
    return (ItemSoundSettingBinding)DataBindingUtil.inflate(inflater, R.layout.item_sound_setting, null, false, bindingComponent);
  }

  public static ItemSoundSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSoundSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects the root view of an inflated item_sound_setting layout, since the layout id selects
    // the binding to build.
    return (ItemSoundSettingBinding)bind(bindingComponent, view, R.layout.item_sound_setting);
  }
}

/*
 * Exposes the delete and thumbnail images and the message and time texts of the item_camera_alarm
 * layout, together with the AlarmMessageInfo bound to it. The inflate overloads inflate that
 * layout through DataBindingUtil, and bind attaches to a view already inflated from it. Overloads
 * without a component use DataBindingUtil's default. The concrete subclass implements setModel and
 * stores the value in mModel for getModel.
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
import com.velrifen.icasa.device.camera.infos.AlarmMessageInfo;

public abstract class ItemCameraAlarmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected AlarmMessageInfo mModel;

  /**
   * Keeps the views found in the inflated tree in final fields, so they cannot be replaced after
   * construction.
   */
  protected ItemCameraAlarmBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, ImageView ivThumb, TextView tvMessage,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivThumb = ivThumb;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
  }

  public abstract void setModel(@Nullable AlarmMessageInfo model);

  @Nullable
  public AlarmMessageInfo getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCameraAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated item to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ItemCameraAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCameraAlarmBinding>inflate(inflater, R.layout.item_camera_alarm, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCameraAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static ItemCameraAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemCameraAlarmBinding>inflate(inflater, R.layout.item_camera_alarm, null, false, bindingComponent);
  }

  public static ItemCameraAlarmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from item_camera_alarm, whose layout id is passed to bind before the
   * cast.
   */
  public static ItemCameraAlarmBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemCameraAlarmBinding)bind(bindingComponent, view, R.layout.item_camera_alarm);
  }
}

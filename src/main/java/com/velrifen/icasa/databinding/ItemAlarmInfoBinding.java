/*
 * Exposes the seven text views of the item_alarm_info layout and the AlarmInfoModel bound to it.
 * Instances are made by inflating that layout or by attaching to a view already inflated from it.
 * Every inflate and bind overload ends in DataBindingUtil.inflate or ViewDataBinding.bind with the
 * same layout id. The overloads that take no DataBindingComponent pass DataBindingUtil's default
 * component. A subclass implements setModel and keeps the value in mModel, which getModel returns
 * unchanged.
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
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.info.models.AlarmInfoModel;

public abstract class ItemAlarmInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvTimeGroup;

  @NonNull
  public final TextView tvTopLine;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected AlarmInfoModel mModel;

  /**
   * Receives views that were already found in the inflated tree; the view fields are final, so
   * this is the only place they are set.
   */
  protected ItemAlarmInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvAlarm, TextView tvDate, TextView tvDot, TextView tvFamily,
      TextView tvTimeGroup, TextView tvTopLine, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAlarm = tvAlarm;
    this.tvDate = tvDate;
    this.tvDot = tvDot;
    this.tvFamily = tvFamily;
    this.tvTimeGroup = tvTimeGroup;
    this.tvTopLine = tvTopLine;
    this.tvType = tvType;
  }

  public abstract void setModel(@Nullable AlarmInfoModel model);

  @Nullable
  public AlarmInfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated row is added to root; with false, root only supplies
   * layout parameters and the caller attaches the row.
   */
  @NonNull
  public static ItemAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemAlarmInfoBinding>inflate(inflater, R.layout.item_alarm_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemAlarmInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is unattached and gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static ItemAlarmInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ItemAlarmInfoBinding>inflate(inflater, R.layout.item_alarm_info, null, false, bindingComponent);
  }

  public static ItemAlarmInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from item_alarm_info, because that layout id is handed to bind and the
   * result is cast to this type.
   */
  public static ItemAlarmInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemAlarmInfoBinding)bind(bindingComponent, view, R.layout.item_alarm_info);
  }
}

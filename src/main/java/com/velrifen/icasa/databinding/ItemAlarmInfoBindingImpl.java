/*
 * Fills the text views of an alarm list item from an AlarmInfoModel. setModel and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the object's lock. If either bit was set, it reads the type, time group, date, family and
 * alarm strings and writes them to five text views. tvDot and tvTopLine are only located and
 * exposed; no value is ever written to them.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.info.models.AlarmInfoModel;

public class ItemAlarmInfoBindingImpl extends ItemAlarmInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no bound expression get fixed slots in the bindings array: 6 for
   * tvTopLine and 7 for tvDot.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvTopLine, 6);
    sViewsWithIds.put(R.id.tvDot, 7);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a new model and bit 0x2 a full refresh. The start value -1 sets every bit, so
   * the first executeBindings always writes the views.
   */
  private long mDirtyFlags = -1L;

  public ItemAlarmInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
     // Collects eight views into an array indexed 0 to 7: the root at 0, the five tagged text
     // views at 1 to 5, and the id-mapped ones at 6 and 7.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemAlarmInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent constructor's order, not the array order; for example
    // tvAlarm comes from slot 5 and tvTimeGroup from slot 1. The 0 means no observable fields are
    // tracked.
    super(bindingComponent, root, 0
      , (TextView) bindings[5]
      , (TextView) bindings[2]
      , (TextView) bindings[7]
      , (TextView) bindings[3]
      , (TextView) bindings[1]
      , (TextView) bindings[6]
      , (TextView) bindings[4]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tags the layout used to mark views with bound expressions; tvDot and tvTopLine
    // are found by id and keep theirs.
    this.mboundView0.setTag(null);
    tvAlarm.setTag(null);
    tvDate.setTag(null);
    tvFamily.setTag(null);
    tvTimeGroup.setTag(null);
    tvType.setTag(null);
    setRootTag(root);
    // Schedules a first binding so the texts are written even if setModel is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the flags rather than OR-ing them, which drops a pending 0x1. Both bits pass the
        // 0x3 test, so the next pass does the same work either way.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work from construction until executeBindings clears the flags, and again
        // after each setModel or invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the binding id of the "model" variable
    if (8 == variableId) {
      // A non-null value of another type makes this cast throw ClassCastException. Null is passed
      // through and clears the texts at the next binding.
      setModel((AlarmInfoModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable AlarmInfoModel model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners about id 8 before the rebind is scheduled.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copies and resets the flags in one locked step. A setModel that arrives while the views
        // are being written then sets fresh bits and causes another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String modelType = null;
    java.lang.String modelTimeGroup = null;
    java.lang.String modelDate = null;
    java.lang.String modelFamily = null;
    com.velrifen.icasa.info.models.AlarmInfoModel model = this.mModel;
    java.lang.String modelAlarm = null;

    // The 0x3 mask covers both the model bit and the refresh bit. With a null model all five
    // strings stay null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
            // read model.type
            modelType = model.getType();
            // read model.timeGroup
            modelTimeGroup = model.getTimeGroup();
            // read model.date
            modelDate = model.getDate();
            // read model.family
            modelFamily = model.getFamily();
            // read model.alarm
            modelAlarm = model.getAlarm();
        }
    }
    // With a null model every text view receives null, which a TextView shows as empty text.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.tvAlarm, modelAlarm);
        TextViewBindingAdapter.setText(this.tvDate, modelDate);
        TextViewBindingAdapter.setText(this.tvFamily, modelFamily);
        TextViewBindingAdapter.setText(this.tvTimeGroup, modelTimeGroup);
        TextViewBindingAdapter.setText(this.tvType, modelType);
    }
  }
}

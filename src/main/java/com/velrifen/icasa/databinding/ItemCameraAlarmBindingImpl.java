/*
 * Writes an alarm message's local date into the time text of a camera alarm item. setModel sets
 * bit 0x1 and invalidateAll sets bit 0x2 in mDirtyFlags, and each then requests a rebind.
 * executeBindings takes and clears the bits under the object's lock. When either bit is set, it
 * reads getLocalDate and writes the result to tvTime. The thumbnail, message and delete views are
 * only located and exposed; nothing is written to them here.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.camera.infos.AlarmMessageInfo;

public class ItemCameraAlarmBindingImpl extends ItemCameraAlarmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The three id-only views take slots 2 to 4 of the bindings array: iv_thumb at 2, tv_message at
   * 3 and iv_delete at 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_thumb, 2);
    sViewsWithIds.put(R.id.tv_message, 3);
    sViewsWithIds.put(R.id.iv_delete, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * The start value -1 sets every bit, so the first executeBindings writes tvTime even before a
   * model arrives.
   */
  private long mDirtyFlags = -1L;

  public ItemCameraAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
     // Five slots: the root at 0, the tagged tvTime at 1 and the id-mapped views at 2 to 4.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemCameraAlarmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[4]
      , (ImageView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only views with bound expressions carry tags to clear; the id-mapped images and message text
    // keep theirs.
    tvTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags instead of merging them. Either bit passes the 0x3 test, so a
        // pending model change is still applied.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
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
      // A non-null value of another type makes the cast throw. Null is accepted and blanks the
      // time at the next binding.
      setModel((AlarmMessageInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable AlarmMessageInfo model) {
    this.mModel = model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and reset happen together under the lock, so a model set during the write
        // leaves new bits for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String modelLocalDate = null;
    com.velrifen.icasa.device.camera.infos.AlarmMessageInfo model = this.mModel;

    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
            // read model.localDate
            modelLocalDate = model.getLocalDate();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model, modelLocalDate stays null and tvTime shows empty text.
        TextViewBindingAdapter.setText(this.tvTime, modelLocalDate);
    }
  }
}

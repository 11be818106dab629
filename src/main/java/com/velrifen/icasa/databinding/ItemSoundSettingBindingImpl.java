/*
 * Concrete binding for item_sound_setting that shows a SoundSettingModel's checked flag and name.
 * A replaced model sets dirty bit 0x1 and invalidateAll sets 0x2; each call then requests a
 * rebind. executeBindings swaps the flags out under the lock, reads isChecked and getName once if
 * either bit is set, and writes the image state and the text. Nothing observes the model's own
 * fields, so changing values inside the same model needs another setModel or invalidateAll call
 * before the row shows them.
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

import com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter;
import com.velrifen.icasa.mine.models.SoundSettingModel;

public class ItemSoundSettingBindingImpl extends ItemSoundSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Every bit is set at first, so the binding counts as pending until its first pass;
   * invalidateAll in the constructor narrows this to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemSoundSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots are mapped: 0 is the root ConstraintLayout, 1 is tvName and 2 is ivChecked; no
    // include or id-only entries exist.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSoundSettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
    );
    // Removes the mapping tags from the bound views; setRootTag then ties the root view to this
    // binding.
    this.ivChecked.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Queues the first pass, which leaves the text empty and the checked value false while no
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 8 is the id of the "model" variable
    if (8 == variableId) {
      // Casts without a check, so a wrong non-null type throws; null is passed through to clear
      // the model.
      setModel((SoundSettingModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable SoundSettingModel Model) {
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listener notification precedes the rebind request.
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelIsChecked = false;
    SoundSettingModel model = mModel;
    String modelName = null;

    // Either dirty bit triggers a read. For example, flags 0x2 from invalidateAll give 0x2 & 0x3 =
    // 2, so the current model is read even if it was not replaced.
    if ((dirtyFlags & 0x3L) != 0) {

      // A null model keeps the defaults, false and null, which clears the row.
      if (model != null) {
        // read model.isChecked
        modelIsChecked = model.isChecked();
        // read model.name
        modelName = model.getName();
      }
    }
    // Guarded by the same mask as the reads, so stale defaults are never written over a pass with
    // nothing dirty.
    if ((dirtyFlags & 0x3L) != 0) {

      ViewAttrAdapter.selectable(this.ivChecked, modelIsChecked);
      TextViewBindingAdapter.setText(this.tvName, modelName);
    }
  }
}

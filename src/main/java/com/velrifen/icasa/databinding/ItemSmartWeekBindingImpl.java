/*
 * Concrete binding for item_smart_week that writes a SmartWeekModel's checked state and week text
 * into the row's views. mDirtyFlags records pending work: bit 0x1 means the model was replaced and
 * bit 0x2 means everything must be redrawn. setModel and invalidateAll each set a bit under the
 * lock and then request a rebind. executeBindings later takes and clears the flags under the same
 * lock, reads the model once, and writes both views if either bit was set. No observable fields
 * are tracked, so edits made inside an existing model reach the views only after setModel or
 * invalidateAll is called again.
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
import com.velrifen.icasa.smart.models.SmartWeekModel;

public class ItemSmartWeekBindingImpl extends ItemSmartWeekBinding {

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
   * Starts with all bits set so the binding is dirty from creation; the constructor's
   * invalidateAll then replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemSmartWeekBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root and fills three slots: 0 is the root ConstraintLayout, 1 the name
    // text view and 2 the checked image view; there are no includes or id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSmartWeekBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
    );
    // Clears the tags that were used while mapping, then setRootTag marks the root so a later bind
    // on the same view finds this binding.
    this.ivChecked.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Forces a first pass, so the views show the state of a null model, with no text and a false
    // checked value, until a model is set.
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
      // A non-null object that is not a SmartWeekModel makes this cast throw ClassCastException;
      // null is accepted and clears the model.
      setModel((SmartWeekModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable SmartWeekModel Model) {
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property listeners first, then queues the rebind, so listeners run before the views
    // are refreshed.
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
    String modelWeek = null;
    SmartWeekModel model = mModel;

    // The 0x3 mask covers both bits. For example, after setModel the flags are 0x1, and 0x1 & 0x3
    // = 1, so the model is read; after invalidateAll they are 0x2, and that is read as well.
    if ((dirtyFlags & 0x3L) != 0) {

      // With a null model the defaults stand, false and null, which reset the image state and
      // clear the text.
      if (model != null) {
        // read model.isChecked
        modelIsChecked = model.isChecked();
        // read model.week
        modelWeek = model.getWeek();
      }
    }
    // Uses the same mask as the read step, so views are written only in a pass where the values
    // were read.
    if ((dirtyFlags & 0x3L) != 0) {

      // The checked flag goes through the app's selectable adapter rather than a plain setter on
      // the image view.
      ViewAttrAdapter.selectable(this.ivChecked, modelIsChecked);
      TextViewBindingAdapter.setText(this.tvName, modelWeek);
    }
  }
}

/*
 * Concrete binding for item_system_info that copies eight SystemInfoModel values into the row:
 * five texts, the status text and its visibility, and one visibility shared by both action views.
 * Dirty bit 0x1 marks a replaced model and 0x2 marks a full invalidate. setModel and invalidateAll
 * set their bit under the lock and then request a rebind. executeBindings takes and clears the
 * flags under the lock, reads every getter once if either bit is set, and writes all bound views
 * together. The model's own fields are not observed, so edits inside one model appear only after
 * setModel or invalidateAll is called again.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.info.models.SystemInfoModel;

public class ItemSystemInfoBindingImpl extends ItemSystemInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no binding expression still need slots. tvTopLine, tvDot and
    // cl_right take slots 9 to 11, after slot 0 for the root and slots 1 to 8 for the bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTopLine, 9);
    sViewsWithIds.put(R.id.tvDot, 10);
    sViewsWithIds.put(R.id.cl_right, 11);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits are set at first; the constructor's invalidateAll then sets the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemSystemInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots in all: the root, eight expression-bound views and three id-only views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ItemSystemInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot mapping, in argument order: 11 clRight, 8 tvAgree, 2 tvDate, 10 tvDot, 3 tvFamily, 5
    // tvMsg, 7 tvRefuse, 6 tvStatus, 1 tvTimeGroup, 9 tvTopLine and 4 tvType.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[4]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only views that carry binding expressions had mapping tags, so the id-only views are not
    // touched here.
    this.tvAgree.setTag(null);
    this.tvDate.setTag(null);
    this.tvFamily.setTag(null);
    this.tvMsg.setTag(null);
    this.tvRefuse.setTag(null);
    this.tvStatus.setTag(null);
    this.tvTimeGroup.setTag(null);
    this.tvType.setTag(null);
    setRootTag(root);
    // The first pass binds a null model, which gives empty texts and visibility 0.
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
      // An unchecked cast, so a non-null value of the wrong type throws ClassCastException.
      setModel((SystemInfoModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable SystemInfoModel Model) {
    this.mModel = Model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told of property 8 before the rebind is queued.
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
    // A default of 0 equals View.VISIBLE, so with a null model the action views and the status
    // view remain visible with empty text.
    int modelButtonVisible = 0;
    String modelStatus = null;
    SystemInfoModel model = mModel;
    String modelTimeGroup = null;
    int modelStatusVisible = 0;
    String modelHouseName = null;
    String modelMessage = null;
    String modelSubMessage = null;
    String modelName = null;

    // Mask 0x3 covers both bits; for example, flags 0x1 after setModel give 0x1 & 0x3 = 1, so all
    // eight getters are read.
    if ((dirtyFlags & 0x3L) != 0) {

      if (model != null) {
        // read model.status
        modelStatus = model.getStatus();
        // read model.timeGroup
        modelTimeGroup = model.getTimeGroup();
        // read model.buttonVisible
        modelButtonVisible = model.getButtonVisible();
        // read model.message
        modelMessage = model.getMessage();
        // read model.statusVisible
        modelStatusVisible = model.getStatusVisible();
        // read model.subMessage
        modelSubMessage = model.getSubMessage();
        // read model.name
        modelName = model.getName();
        // read model.houseName
        modelHouseName = model.getHouseName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // buttonVisible drives both tvAgree and tvRefuse, so the two always share one visibility;
      // the model must hold a View visibility constant such as 0, 4 or 8.
      this.tvAgree.setVisibility(modelButtonVisible);
      TextViewBindingAdapter.setText(this.tvDate, modelSubMessage);
      TextViewBindingAdapter.setText(this.tvFamily, modelHouseName);
      TextViewBindingAdapter.setText(this.tvMsg, modelMessage);
      this.tvRefuse.setVisibility(modelButtonVisible);
      TextViewBindingAdapter.setText(this.tvStatus, modelStatus);
      // The status text and its visibility come from separate getters, so a status can be set
      // while the view stays hidden.
      this.tvStatus.setVisibility(modelStatusVisible);
      TextViewBindingAdapter.setText(this.tvTimeGroup, modelTimeGroup);
      // model.name is written to tvType, while model.houseName goes to tvFamily.
      TextViewBindingAdapter.setText(this.tvType, modelName);
    }
  }
}

/*
 * Fills the family list item's views from its FamilyListModel: tvTitle gets the family name, and
 * tvLabel gets the family_label string formatted with the room count and the device count.
 * setModel and invalidateAll record a change as a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, and it writes the views
 * only when bit 0 or bit 1 was set. No observed fields are registered, because the local field
 * count is 0 and onFieldChange returns false. A change inside a model that is already set
 * therefore appears only after setModel or invalidateAll is called again.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

public class ItemFamilyListBindingImpl extends ItemFamilyListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Lists views that are found by id rather than by binding tag; iv_forward fills slot 3 so it can
   * be handed to the superclass.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_forward, 3);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;

  public ItemFamilyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 4-slot array: slot 0 is the root ConstraintLayout, slot 1 is tvTitle,
    // slot 2 is tvLabel, and slot 3 is the forward image taken from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemFamilyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // Clears the tags that mapBindings used to find the bound views; setRootTag then records this
    // binding on the root view.
    this.rootLayout.setTag(null);
    this.tvLabel.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Sets flag 1 so the first pass fills the views even if setModel is never called; in that case
    // the views show the output for a null model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, which drops any pending bit 0; nothing is lost, because 0x2
        // already falls inside the 0x3 mask that triggers a full redraw.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, whether it was set by the model or by invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 8 is the only variable id accepted; any other id returns false and leaves the binding
    // unchanged.
    if (8 == variableId) {
      setModel((com.velrifen.icasa.home.family.models.FamilyListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.velrifen.icasa.home.family.models.FamilyListModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0 marks the model as changed. The lock pairs with the read-and-clear in
      // executeBindings, so a bit set during a pass survives for the next pass.
      mDirtyFlags |= 0x1L;
    }
    // Reports property 8 to listeners on this binding; requestRebind then schedules a later
    // executeBindings pass.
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
      // Copies and zeroes the flags in one locked step, so the pass works on a snapshot while new
      // changes collect in mDirtyFlags.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tvLabelAndroidStringFamilyLabelTvLabelResourcesGetStringRModelGetRoomNumRModelGetDeviceNum = null;
    int modelDeviceNum = 0;
    com.velrifen.icasa.home.family.models.FamilyListModel model = mModel;
    int modelRoomNum = 0;
    java.lang.String modelFamilyName = null;

    // With a null model the counts stay 0 and the name stays null, so tvLabel gets family_label
    // formatted with 0 and 0. With roomNum 3 and deviceNum 5, the arguments are 3 and then 5 in
    // that order.
    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
            // read model.deviceNum
            modelDeviceNum = model.getDeviceNum();
            // read model.familyName
            modelFamilyName = model.getFamilyName();
            // read model.roomNum
            modelRoomNum = model.getRoomNum();
        }
        // read tvLabel.getResources()
        android.content.res.Resources tvLabelResources = tvLabel.getResources();
        // read tvLabel.getResources().getString(R.string.family_label, model.roomNum, model.deviceNum)
        tvLabelAndroidStringFamilyLabelTvLabelResourcesGetStringRModelGetRoomNumRModelGetDeviceNum = tvLabelResources.getString(R.string.family_label, modelRoomNum, modelDeviceNum);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // The same 0x3 test as above guards these writes, so the label string is built only in a
        // pass that also uses it.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, tvLabelAndroidStringFamilyLabelTvLabelResourcesGetStringRModelGetRoomNumRModelGetDeviceNum);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelFamilyName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills the gateway item from its GatewayItemModel: the model's selected state goes to ivCheck
 * through setSelected, and its name goes into tvName. setModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and
 * writes both views when bit 0 or bit 1 was set. No model fields are observed, so changes inside
 * the model appear only after it is set again.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemGatewayBindingImpl extends ItemGatewayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is found by id; all three slots come from the layout's binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;
  @NonNull
  private final android.widget.TextView tvName;

  public ItemGatewayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the RelativeLayout root, slot 1 is tvName, and slot 2 is ivCheck.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemGatewayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        );
    // Clears the tags used for lookup on all three views before setRootTag records this binding on
    // the root.
    this.ivCheck.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvName = (android.widget.TextView) bindings[1];
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing rather than ORing is enough, because bit 1 alone passes the 0x3 test and
        // redraws both views.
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
    // Variable id 8 is the only one handled; any other id returns false.
    if (8 == variableId) {
      setModel((com.velrifen.icasa.home.device.models.GatewayItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.velrifen.icasa.home.device.models.GatewayItemModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // The lock pairs with the read-and-clear in executeBindings, so this bit is not lost to a
      // pass that runs at the same time.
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
      // Takes the flags and zeroes them atomically; anything set after this waits for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean modelSelected = false;
    java.lang.String modelName = null;
    com.velrifen.icasa.home.device.models.GatewayItemModel model = mModel;

    // A null model leaves selected false and name null, so ivCheck is cleared to unselected and
    // tvName gets null text.
    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
            // read model.selected
            modelSelected = model.isSelected();
            // read model.name
            modelName = model.getName();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        this.ivCheck.setSelected(modelSelected);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}

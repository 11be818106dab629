/*
 * Fills the family member item from its FamilyMemberListModel. tvTitle gets the member name,
 * ivIcon gets the portrait value together with the list_img_portrait drawable, and ivAdmin takes
 * its visibility from memberType. Changes are recorded as bits in mDirtyFlags by setModel and
 * invalidateAll, and each call requests a rebind. executeBindings takes and clears the bits under
 * the lock, and it writes the views only when bit 0 or bit 1 was set. No fields inside the model
 * are observed, so the model has to be set again to show edits made to it.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

public class ItemFamilyMemberListBindingImpl extends ItemFamilyMemberListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The delete image, the data layout and the forward image are found by id and fill slots 4, 5
   * and 6.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.iv_delete, 4);
    sViewsWithIds.put(R.id.cl_data, 5);
    sViewsWithIds.put(R.id.iv_forward, 6);
  }

  public ItemFamilyMemberListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps 7 slots: 0 is the SwipeLayout root, 1 is ivIcon, 2 is tvTitle, 3 is ivAdmin, and 4 to 6
    // come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemFamilyMemberListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.constraint.ConstraintLayout) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (com.daimajia.swipe.SwipeLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags used to locate the bound views, including the root's tag, since slItem is
    // the root; setRootTag runs after this and records the binding on that same view.
    this.ivAdmin.setTag(null);
    this.ivIcon.setTag(null);
    this.slItem.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Flag 1 makes the first pass fill the views even if no model is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing the flags with 0x2 is enough to trigger a full redraw, because the 0x3 mask
        // handles bit 0 and bit 1 the same way.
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
    // Only variable id 8 is handled; any other id returns false.
    if (8 == variableId) {
      setModel((com.velrifen.icasa.home.family.models.FamilyMemberListModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable com.velrifen.icasa.home.family.models.FamilyMemberListModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0 marks a model change; setting it under the lock keeps it from being lost if a pass
      // is clearing the flags at the same moment.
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
      // Takes a snapshot of the flags and resets them atomically, so changes made during the pass
      // are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int modelMemberType = 0;
    java.lang.String modelMemberPortrait = null;
    android.graphics.drawable.Drawable ivIconAndroidDrawableListImgPortraitIvIconGetDrawableIvIconRDrawableListImgPortrait = null;
    com.velrifen.icasa.home.family.models.FamilyMemberListModel model = mModel;
    java.lang.String modelMemberName = null;

    // With a null model, memberType stays 0 and the portrait and name stay null. The
    // list_img_portrait drawable is still fetched on every redraw.
    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
            // read model.memberType
            modelMemberType = model.getMemberType();
            // read model.memberPortrait
            modelMemberPortrait = model.getMemberPortrait();
            // read model.memberName
            modelMemberName = model.getMemberName();
        }
        // read @drawable/list_img_portrait
        ivIconAndroidDrawableListImgPortraitIvIconGetDrawableIvIconRDrawableListImgPortrait = getDrawableFromResource(ivIcon, R.drawable.list_img_portrait);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // memberType is passed directly as a visibility value. 0 equals View.VISIBLE, so a null
        // model leaves ivAdmin visible; 4 hides it with INVISIBLE and 8 hides it with GONE.
        this.ivAdmin.setVisibility(modelMemberType);
        // ImageViewAttrAdapter.loadImage gets the portrait value and the list_img_portrait
        // drawable from this pass; the portrait is null when there is no model.
        com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.loadImage(this.ivIcon, modelMemberPortrait, ivIconAndroidDrawableListImgPortraitIvIconGetDrawableIvIconRDrawableListImgPortrait);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelMemberName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills a create-room list item from a CreateRoomItemModel. The model's type goes to an image view
 * through ImageViewAttrAdapter.setRoomSetSrc, and its name goes to a text view. setModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the lock and, when either is set, pushes type and name to the views. flItem is
 * only located and exposed.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter;
import com.velrifen.icasa.home.room.models.CreateRoomItemModel;

public class ItemCreateRoomBindingImpl extends ItemCreateRoomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * flItem has an id but no bound expression, so it is mapped to slot 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.flItem, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * The image at slot 1 shows the type and the text at slot 2 the name; both are private, so only
   * executeBindings writes them.
   */
  @NonNull
  private final ImageView mboundView1;
  @NonNull
  private final TextView mboundView2;

  /**
   * 0x1 marks a new model and 0x2 a full refresh. The start value -1 makes the first pass run
   * before any model is set.
   */
  private long mDirtyFlags = -1L;

  public ItemCreateRoomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
     // Four slots: the root at 0, the tagged image at 1 and text at 2, and flItem at 3.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemCreateRoomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (FrameLayout) bindings[3]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites pending bits with 0x2; the 0x3 test still triggers a full write.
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
      // A non-null value of another type makes the cast throw; null is accepted.
      setModel((CreateRoomItemModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setModel(@Nullable CreateRoomItemModel model) {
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
        dirtyFlags = mDirtyFlags;
        // Reads and zeroes the flags together under the lock, so a later setModel starts a fresh
        // pass.
        mDirtyFlags = 0;
    }
    java.lang.String modelType = null;
    java.lang.String modelName = null;
    com.velrifen.icasa.home.room.models.CreateRoomItemModel model = this.mModel;

    // With a null model, type and name both stay null and are passed on as null.
    if ((dirtyFlags & 0x3L) != 0) {

        if (model != null) {
            // read model.type
            modelType = model.getType();
            // read model.name
            modelName = model.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // setRoomSetSrc is called on every pass, including when the type is null.
        ImageViewAttrAdapter.setRoomSetSrc(this.mboundView1, modelType);
        TextViewBindingAdapter.setText(this.mboundView2, modelName);
    }
  }
}

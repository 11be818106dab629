/*
 * Applies a RoomIconItemModel and a selected flag to the room-icon item: the model's type chooses
 * the icon through ImageViewAttrAdapter.setRoomIconSelSrc, its name fills the TextView, and the
 * flag drives flItem's selected state. Each setter stores its value, ORs its bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose inputs changed, while invalidateAll sets a third bit that refreshes
 * all of them.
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

import com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter;
import com.velrifen.icasa.home.room.models.RoomIconItemModel;

public class ItemRoomIconBindingImpl extends ItemRoomIconBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Bit 0x1 marks the model dirty, 0x2 the selected flag and 0x4 a full refresh; the starting -1
     * is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemRoomIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 4 bound views into an array by slot; with sIncludes and
        // sViewsWithIds null, no included layouts or id-only views are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemRoomIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the FrameLayout the superclass exposes as flItem; slots 0, 2 and 3 stay
        // private here.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.flItem.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 falls inside both masks in executeBindings, so
                // every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, such as one left by a setter before the rebind runs, means
            // executeBindings has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling a generic caller this layout has no such variable.
        if (8 == variableId) {
            setModel((RoomIconItemModel) variable);
        }
        else if (10 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RoomIconItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable maps to setModel, then schedules the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the id that setVariable maps to setSelected.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during this pass sets a
            // fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomIconItemModel model = mModel;
        boolean selected = false;
        String modelType = null;
        String modelName = null;
        Boolean selected1 = mSelected;

        // 0x5 is the model bit or full refresh. Example: after only setSelected, dirtyFlags is
        // 0x2, 0x2 & 0x5 is 0, so the getters are skipped and the icon and name keep their values.
        if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.type
                    modelType = model.getType();
                    // read model.name
                    modelName = model.getName();
                }
        }
        // 0x6 is the selected bit or full refresh; safeUnbox turns a null flag into false, so
        // clearing it deselects flItem.
        if ((dirtyFlags & 0x6L) != 0) {
                // read safeUnbox(selected)
                selected = ViewDataBinding.safeUnbox(selected1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.flItem.setSelected(selected);
        }
        // Runs even with a null model, handing null type and name to the adapters.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewAttrAdapter.setRoomIconSelSrc(this.mboundView2, modelType);
            TextViewBindingAdapter.setText(this.mboundView3, modelName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 nothing is observed, so no field change ever forces a rebind.
        return false;
    }
}

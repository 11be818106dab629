/*
 * Implements the device-type item binding: it collects the root LinearLayout and a TextView, shows
 * the model's name in the text and applies the selection flag to the root layout. Each setter sets
 * its own bit in mDirtyFlags under the object's lock and requests a rebind, while invalidateAll
 * sets a third bit meaning refresh everything. executeBindings takes and clears the flags and uses
 * separate masks. The text is updated only for model changes and the selection only for selection
 * changes, so changing one leaves the other view untouched.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemDeviceTypeBindingImpl extends ItemDeviceTypeBinding  {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemDeviceTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: index 0 is the root layout and index 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemDeviceTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the binding on its root view for later lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the refresh-all bit here, because bits 0x1 and 0x2 belong to the
                // model and the selection.
                mDirtyFlags = 0x4L;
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
        // Id 8 routes to setModel and id 10 to setSelected, the same ids each setter notifies; any
        // other id returns false.
        if (8 == variableId) {
            setModel((com.velrifen.icasa.home.device.models.DeviceTypeItemModel) variable);
        }
        else if (10 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.velrifen.icasa.home.device.models.DeviceTypeItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x2 marks only the selection as changed, so the next pass leaves the text
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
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
            // Taking and zeroing the flags together under the lock means a setter that runs during
            // this pass is not lost.
            mDirtyFlags = 0;
        }
        com.velrifen.icasa.home.device.models.DeviceTypeItemModel model = mModel;
        java.lang.String modelName = null;
        java.lang.Boolean selected = mSelected;
        boolean androidDatabindingViewDataBindingSafeUnboxSelected = false;

        // Mask 0x5 is the model bit plus refresh-all; after only setSelected the flags are 0x2,
        // and 0x2 & 0x5 is 0, so the name is neither read nor rewritten.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
        }
        // Mask 0x6 is the selection bit plus refresh-all; with flags 0x2 it is nonzero, so the
        // selection is applied.
        if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset selection shows as
            // unselected.
            androidDatabindingViewDataBindingSafeUnboxSelected = android.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The selection is applied to the root layout, not to the text view.
            this.mboundView0.setSelected(androidDatabindingViewDataBindingSafeUnboxSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}

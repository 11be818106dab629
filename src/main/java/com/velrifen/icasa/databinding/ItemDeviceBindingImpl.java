/*
 * Implements the device-item binding: it collects the root LinearLayout, an ImageView and a
 * TextView. It then passes the DeviceModel's type to the image, and puts its name and selected
 * state on the text view. setModel and invalidateAll record changes in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings takes and clears the flags and updates the
 * views only when the model bit or the invalidate-all bit is set. The constructor ends with
 * invalidateAll so that the first pass fills every view.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ItemDeviceBindingImpl extends ItemDeviceBinding  {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects three views: index 0 is the root, index 1 the image and index 2 the text,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view has been captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registers this binding on the root so that later bind calls on that view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only the invalidate-all bit is enough for a full refresh, and it
                // discards the all-ones starting value.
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
        // Id 8 matches the id setModel passes to notifyPropertyChanged; other ids are rejected
        // with false.
        if (8 == variableId) {
            setModel((com.velrifen.icasa.home.device.models.DeviceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.velrifen.icasa.home.device.models.DeviceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps any bit that is already waiting for the next pass.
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
            // Swapping the flags out under the lock lets a concurrent setModel leave its bit for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelType = null;
        java.lang.String modelName = null;
        boolean modelSelected = false;
        com.velrifen.icasa.home.device.models.DeviceModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, type and name stay null and selected stays false, so the text
                // is cleared and the view is unselected.
                if (model != null) {
                    // read model.type
                    modelType = model.getType();
                    // read model.name
                    modelName = model.getName();
                    // read model.selected
                    modelSelected = model.isSelected();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The type string, which may be null, is handed to ImageViewAttrAdapter together with
            // the image view.
            com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.setAddWhiteDeviceSrc(this.mboundView1, modelType);
            // The text view carries both the model's selected flag and its name.
            this.mboundView2.setSelected(modelSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

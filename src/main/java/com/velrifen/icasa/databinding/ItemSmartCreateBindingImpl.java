/*
 * Binds a SmartCreateModel to a swipeable row with an icon, device name, room name, status text
 * and forward arrow. The constructor finds the eight views, hands them to the base class and
 * schedules a full bind. setModel stores the model and sets a dirty bit, and executeBindings
 * copies the model's texts, icon resource and three visibility values into the views. The delete
 * icon and the data container are looked up but never bound.
 */
package com.velrifen.icasa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

public class ItemSmartCreateBindingImpl extends ItemSmartCreateBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 6 and 7 are found by view id; they become ivDelete and clData, and the constructor
        // leaves their tags alone.
        sViewsWithIds.put(R.id.iv_delete, 6);
        sViewsWithIds.put(R.id.cl_data, 7);
    }

    public ItemSmartCreateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSmartCreateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 7 becomes clData and slot 0
        // becomes slItem; changing one order without the other swaps or miscasts views.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.ivForward.setTag(null);
        this.ivIcon.setTag(null);
        this.slItem.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvRoomName.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with the full-invalidate bit
        // and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 8 is the only one accepted, with a cast that throws for a non-SmartCreateModel value;
        // other ids return false and change nothing.
        if (8 == variableId) {
            setModel((com.velrifen.icasa.smart.models.SmartCreateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.velrifen.icasa.smart.models.SmartCreateModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks the model dirty under the lock before requestRebind, so the scheduled pass
            // sees the change.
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
            // Taking and clearing the flags together lets a concurrent setModel set a new bit for
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrifen.icasa.smart.models.SmartCreateModel model = mModel;
        java.lang.String modelStatus = null;
        java.lang.String modelDeviceName = null;
        int modelLinkResId = 0;
        int modelForwardVisible = 0;
        int modelRoomVisible = 0;
        int modelStatusVisible = 0;
        java.lang.String modelRoomName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves null texts, icon resource 0 and visibility 0 (View.VISIBLE),
                // so room and status views are shown with empty text.
                if (model != null) {
                    // read model.status
                    modelStatus = model.getStatus();
                    // read model.deviceName
                    modelDeviceName = model.getDeviceName();
                    // read model.linkResId
                    modelLinkResId = model.getLinkResId();
                    // read model.forwardVisible
                    modelForwardVisible = model.getForwardVisible();
                    // read model.roomVisible
                    modelRoomVisible = model.getRoomVisible();
                    // read model.statusVisible
                    modelStatusVisible = model.getStatusVisible();
                    // read model.roomName
                    modelRoomName = model.getRoomName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All seven properties are rewritten whenever bit 0x1 or 0x2 is set; room and status
            // get their text even while hidden.
            this.ivForward.setVisibility(modelForwardVisible);
            com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.setSrc(this.ivIcon, modelLinkResId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, modelDeviceName);
            this.tvRoomName.setVisibility(modelRoomVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomName, modelRoomName);
            this.tvStatus.setVisibility(modelStatusVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, modelStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

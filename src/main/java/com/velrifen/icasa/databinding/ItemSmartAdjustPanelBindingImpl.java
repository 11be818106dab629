/*
 * Shows one scene of a light adjust panel. setModel records the model under bit 0x1, and
 * invalidateAll forces a refresh with bit 0x2. Both end in a requested rebind. executeBindings
 * reads the scene's name and checked state from the current model. It then gives the state to
 * ViewAttrAdapter.selectable for the check image and the name to the text view.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds a SmartAdjustLightPanelModel to its row; every view is refreshed whenever the model is replaced.
 */
public class ItemSmartAdjustPanelBindingImpl extends ItemSmartAdjustPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map: the name and check image are found by their binding tags during mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemSmartAdjustPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root ConstraintLayout plus the two tagged children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSmartAdjustPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the image and bindings[1] the name; the indices follow the layout's
        // binding tags, not the parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags used for mapping; the fields are how the views are reached
        // afterwards.
        this.ivChecked.setTag(null);
        this.tvName.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, overwriting the all-ones start value, so the first pass refreshes
                // both views.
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
        // Id 8 is the model; any other id is reported back as not set.
        if (8 == variableId) {
            setModel((com.velrifen.icasa.smart.models.SmartAdjustLightPanelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.velrifen.icasa.smart.models.SmartAdjustLightPanelModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing in 0x1 keeps a pending 0x2, and one pass handles both.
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
            mDirtyFlags = 0;
        }
        // Reads the field once, so the name and the checked state come from the same model.
        com.velrifen.icasa.smart.models.SmartAdjustLightPanelModel model = mModel;
        java.lang.String modelName = null;
        // Stays false when the model is null, so a row with no model is shown unchecked.
        boolean modelIsChecked = false;

        // Either bit triggers the refresh: 0x1 & 0x3 and 0x2 & 0x3 are both non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.getName
                    modelName = model.getName();
                    // read model.isChecked
                    modelIsChecked = model.isChecked();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ViewAttrAdapter.selectable receives the checked state for the check image; how it is
            // shown is up to that adapter.
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.selectable(this.ivChecked, modelIsChecked);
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

/*
 * Binds a SmartModel to a row that has a title, condition and link icons, a manual icon, a
 * linked-devices strip and a status switch. The constructor finds the eight views, hands them to
 * the base class and schedules a full bind. setModel stores the model and sets a dirty bit, and
 * executeBindings later copies every model value into the views. mDirtyFlags is the state these
 * steps share, and every read and write of it happens under the instance lock.
 */
package com.velrifen.icasa.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.R;

public class ItemSmartBindingImpl extends ItemSmartBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_link, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ItemSmartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 sizes the array for indexes 0 to 7, which is exactly the set of slots the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSmartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.suke.widget.SwitchButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find the views, so they are free again; setRootTag
        // then attaches this binding to the root view.
        this.ivCondition.setTag(null);
        this.ivLinkDevice.setTag(null);
        this.ivManual.setTag(null);
        this.llLinkedDevices.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbStatus.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing it with the
        // full-invalidate bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: bit 0x2 alone makes executeBindings take its 0x3
                // branch, so a pending model bit would add nothing.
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
        // Only id 8 is handled, by casting to SmartModel, which throws ClassCastException for any
        // other type; any other id leaves state unchanged and returns false.
        if (8 == variableId) {
            setModel((com.velrifen.icasa.smart.models.SmartModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.velrifen.icasa.smart.models.SmartModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Setting the model twice before a rebind leaves the bit set once, so only the latest
            // model gets bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so there are no observed fields and
        // nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setModel during binding sets a fresh
            // bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velrifen.icasa.smart.models.SmartModel model = mModel;
        boolean modelIsChecked = false;
        int modelLinkResId = 0;
        java.lang.String modelTitle = null;
        int modelConditionResId = 0;
        java.lang.String[] modelLinkedDevices = null;
        int modelStatusVisible = 0;
        int modelManualVisible = 0;
        int modelConditionVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay: null title, unchecked switch, resource ids
                // 0, and visibility 0, which is View.VISIBLE, so every view is shown.
                if (model != null) {
                    // read model.checked
                    modelIsChecked = model.isChecked();
                    // read model.linkResId
                    modelLinkResId = model.getLinkResId();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.conditionResId
                    modelConditionResId = model.getConditionResId();
                    // read model.linkedDevices
                    modelLinkedDevices = model.getLinkedDevices();
                    // read model.statusVisible
                    modelStatusVisible = model.getStatusVisible();
                    // read model.manualVisible
                    modelManualVisible = model.getManualVisible();
                    // read model.conditionVisible
                    modelConditionVisible = model.getConditionVisible();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both branches test the same 0x3 mask, so any model change or full invalidate
            // rewrites all eight properties.
            com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.setSrc(this.ivCondition, modelConditionResId);
            this.ivCondition.setVisibility(modelConditionVisible);
            com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.setSrc(this.ivLinkDevice, modelLinkResId);
            this.ivManual.setVisibility(modelManualVisible);
            com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.setLinearLayoutAddDeviceSrc(this.llLinkedDevices, modelLinkedDevices);
            this.sbStatus.setVisibility(modelStatusVisible);
            com.velrifen.icasa.commoncomponent.bindingadapters.SwitchButtonAttrAdapter.setChecked(this.sbStatus, modelIsChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}

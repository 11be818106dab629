/*
 * Concrete binding for the timezone list row: it takes the row's views out of the inflated layout,
 * then shows a TimezoneModel's label, time and a selection marker. All change tracking goes
 * through one dirty bit. setModel or invalidateAll set bit 0x1 and request a rebind, and
 * executeBindings later takes and clears the flags under the instance lock before writing the
 * views. The model is not observed (onFieldChange always returns false), so changes made inside
 * the model reach the views only after another setModel or invalidateAll.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;

public class ItemTimezoneBindingImpl extends ItemTimezoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only llLayout is looked up by id, at slot 1. Slots 0, 2, 3 and 4 are the views with
        // binding expressions, which mapBindings locates by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llLayout, 1);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemTimezoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 5 slots, one per bound or
        // id'd view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemTimezoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed so mapBindings could find the views. Clearing them leaves the
        // tag free for other use.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, not OR: a full invalidate replaces any pending flags with the
            // single bit that covers the model.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 8 is the variable id this binding accepts for the model. Any other id returns false, so
        // the caller knows the value was not applied.
        if (8 == variableId) {
            // An object of another type throws ClassCastException here.
            setModel((com.velrifen.icasa.device.setting.models.TimezoneModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.velrifen.icasa.device.setting.models.TimezoneModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear that property 8 changed before the rebind is queued.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setModel that arrives during the
            // bind then sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model the views keep whatever they last showed. With a model, an unselected
        // row gets INVISIBLE rather than GONE, so the marker still takes its space and the row
        // layout does not shift.
        if ((dirtyFlags & 0x1L) != 0 && mModel != null) {
            mboundView2.setText(mModel.getLabel());
            mboundView3.setText(mModel.getTime());
            mboundView4.setVisibility(mModel.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending from the start. The field
     * initializer runs before the constructor body, so invalidateAll then narrows the flags to
     * 0x1, and the first executeBindings clears them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

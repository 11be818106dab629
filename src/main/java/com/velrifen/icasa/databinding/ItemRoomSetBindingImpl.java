/*
 * Fills the room-set item from a RoomSetItemModel: the type picks the device icon through
 * ImageViewAttrAdapter.setDeviceSrc, the title and state fill two TextViews, and checked sets the
 * selected state of a second ImageView. setModel stores the model, sets the model bit and requests
 * a rebind; executeBindings takes and clears the bits under the lock and rewrites all four views
 * when either the model bit or the full-refresh bit is set.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter;
import com.velrifen.icasa.home.room.models.RoomSetItemModel;

public class ItemRoomSetBindingImpl extends ItemRoomSetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView4;
    /**
     * Bit 0x1 is the model, 0x2 a full refresh; the starting -1 is replaced by 0x2 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemRoomSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, one for the root and one for each of the four bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemRoomSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed to the superclass; all five stay private to this class.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every view is written even before a model is set.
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
        // Any other id returns false to show this layout has no such variable.
        if (8 == variableId) {
            setModel((RoomSetItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RoomSetItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the id setVariable maps to setModel, then schedules the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a bit set by a concurrent setModel for the next
            // rebind.
            mDirtyFlags = 0;
        }
        boolean modelChecked = false;
        RoomSetItemModel model = mModel;
        String modelType = null;
        String modelState = null;
        String modelTitle = null;

        // 0x3 covers both bits. With a null model, type, title and state stay null and checked
        // stays false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.type
                    modelType = model.getType();
                    // read model.checked
                    modelChecked = model.isChecked();
                    // read model.state
                    modelState = model.getState();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewAttrAdapter.setDeviceSrc(this.mboundView1, modelType);
            TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
            TextViewBindingAdapter.setText(this.mboundView3, modelState);
            // Example: a model whose isChecked is true leaves mboundView4 selected, while a null
            // model passes false and deselects it.
            this.mboundView4.setSelected(modelChecked);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }
}

/*
 * Fills the room-manager item from a RoomManagerItemModel: the type selects the icon through
 * ImageViewAttrAdapter.setRoomSetSrc, the name fills one TextView and the device count is
 * formatted into room_device_count for the other. setModel stores the model, sets the model bit
 * and requests a rebind; executeBindings takes and clears the bits under the lock and rewrites all
 * three views when either the model bit or the full-refresh bit is set. llLayout and ivDelete are
 * only located and handed to the superclass, never bound.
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

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter;
import com.velrifen.icasa.home.room.models.RoomManagerItemModel;
import com.velrifen.icasa.view.SwipeItemLayout;

public class ItemRoomManagerBindingImpl extends ItemRoomManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These two views are found by id and placed in slots 4 and 5 of the binding array; the
        // four bound views fill slots 0 to 3.
        sViewsWithIds.put(R.id.llLayout, 4);
        sViewsWithIds.put(R.id.ivDelete, 5);
    }
    @NonNull
    private final SwipeItemLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Bit 0x1 is the model, 0x2 a full refresh; the all-ones start value is replaced by 0x2 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRoomManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: four bound views plus the two mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRoomManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes ivDelete and slot 4 llLayout, in the order the superclass constructor
        // takes them.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[4]
            );
        // The cast requires the layout's root to be a SwipeItemLayout.
        this.mboundView0 = (SwipeItemLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Forces a first full pass so the views are filled even before any model is set.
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
        // Any other id returns false so the caller knows the variable is not part of this layout.
        if (8 == variableId) {
            setModel((RoomManagerItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RoomManagerItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the id that setVariable maps to setModel, then schedules the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock lets a setter that runs mid-pass set a new bit
            // and cause another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelDeviceCount = 0;
        RoomManagerItemModel model = mModel;
        String modelType = null;
        String stringFormatMboundView3AndroidStringRoomDeviceCountModelDeviceCount = null;
        String modelName = null;

        // 0x3 covers both bits, so a model change or a full refresh each rewrite all three views;
        // getters are read only when the model is non-null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.type
                    modelType = model.getType();
                    // read model.deviceCount
                    modelDeviceCount = model.getDeviceCount();
                    // read model.name
                    modelName = model.getName();
                }

                // read @string/room_device_count
                stringFormatMboundView3AndroidStringRoomDeviceCountModelDeviceCount = mboundView3.getResources().getString(R.string.room_device_count, modelDeviceCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewAttrAdapter.setRoomSetSrc(this.mboundView1, modelType);
            TextViewBindingAdapter.setText(this.mboundView2, modelName);
            // With a null model the count stays 0 and the string is still formatted with 0, so
            // this view shows that text rather than becoming empty.
            TextViewBindingAdapter.setText(this.mboundView3, stringFormatMboundView3AndroidStringRoomDeviceCountModelDeviceCount);
        }
    }
}

/*
 * Binds a HomeDeviceModel to a device list item. Setting the model marks it dirty and requests a
 * rebind. executeBindings then copies the model's selected state, type, name, room name and
 * my-device flag onto the item's frame, two image views and two text views. A single dirty mask,
 * guarded by the instance lock, holds all state: 0x1 means the model changed and 0x2 means rebind
 * everything. The constructor clears view tags before invalidateAll queues the first bind.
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
import com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter;
import com.velrifen.icasa.home.home.models.HomeDeviceModel;

public class ItemHomeDeviceBindingImpl extends ItemHomeDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the mask with 0x2, so the
     * object reports pending work from the start.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView5;

    public ItemHomeDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 6 views from the inflated root. Indexes 1 to 4 go to the base class
        // constructor, and 0 and 5 are kept in this class's own fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemHomeDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[1],

                (TextView) bindings[2]

                , (TextView) bindings[3],

                (ImageView) bindings[4]
        );
        // Each bound view's tag is reset to null once its reference is held, leaving setRootTag to
        // mark the root.
        this.flItem.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvRoomName.setTag(null);
        this.vCircle.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the views show the defaults for a null model even if no model
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone already passes the 0x3 test in executeBindings,
            // so a pending 0x1 bit adds nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and changes nothing. A value
        // of the wrong type fails at the cast with ClassCastException.
        if (5 == variableId) {
            setHomeDeviceModel((HomeDeviceModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeDeviceModel(@Nullable HomeDeviceModel HomeDeviceModel) {
        // The views are not touched here; they change only when executeBindings later runs. A
        // change inside the model after this call is not observed until this setter or
        // invalidateAll runs again.
        this.mHomeDeviceModel = HomeDeviceModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the mask under the lock means a setter that runs during the bind
            // sets a fresh bit and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean homeDeviceModelMyDevice = false;
        HomeDeviceModel homeDeviceModel = mHomeDeviceModel;
        java.lang.String homeDeviceModelName = null;
        boolean homeDeviceModelIsSelected = false;
        java.lang.String homeDeviceModelRoomName = null;
        java.lang.String homeDeviceModelType = null;

        // Mask 0x3 covers both the model bit and the rebind-all bit, so either one refreshes every
        // view. With a null model the locals keep their defaults of false and null, so both texts
        // are cleared, selection is off and the visibility adapter gets false.
        if ((dirtyFlags & 0x3L) != 0) {


            if (homeDeviceModel != null) {
                // read homeDeviceModel.myDevice
                homeDeviceModelMyDevice = homeDeviceModel.isMyDevice();
                // read homeDeviceModel.name
                homeDeviceModelName = homeDeviceModel.getName();
                // read homeDeviceModel.isSelected
                homeDeviceModelIsSelected = homeDeviceModel.isSelected();
                // read homeDeviceModel.roomName
                homeDeviceModelRoomName = homeDeviceModel.getRoomName();
                // read homeDeviceModel.type
                homeDeviceModelType = homeDeviceModel.getType();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.flItem.setSelected(homeDeviceModelIsSelected);
            // The same type string drives both the image at index 5 and the circle view, through
            // two different adapters.
            ImageViewAttrAdapter.setDeviceSrc(this.mboundView5, homeDeviceModelType);
            TextViewBindingAdapter.setText(this.tvDeviceName, homeDeviceModelName);
            TextViewBindingAdapter.setText(this.tvRoomName, homeDeviceModelRoomName);
            // The room name text is written regardless; whether it shows depends only on the
            // my-device flag.
            ViewAttrAdapter.setVisibility(this.tvRoomName, homeDeviceModelMyDevice);
            ImageViewAttrAdapter.setHomeDeviceCircleNoState(this.vCircle, homeDeviceModelType);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so this callback never requests a
        // rebind.
        return false;
    }
}

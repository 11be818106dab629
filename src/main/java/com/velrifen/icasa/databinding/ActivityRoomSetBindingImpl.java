/*
 * Concrete binding for activity_room_set that fills a name text and a room-type icon from the
 * model and routes two row clicks to the navigation. Setters store the variable, raise its dirty
 * bit, notify and request a rebind. executeBindings reads the flags once under the lock and
 * updates the text, icon and listeners as the flags require. Both click listeners share
 * _internalCallbackOnClick, which tells them apart by the id each was built with.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter;
import com.velrifen.icasa.home.room.models.RoomSetModel;
import com.velrifen.icasa.home.room.navigations.RoomSetNavigation;

/**
 * Slots: 1 name row (click: onClickRoomName), 2 name text, 3 icon row (click: onClickRoomIcon),
 * 4 icon by room type. Dirty bits: 0x1 model, 0x2 navigation, 0x4 full invalidate.
 */
public class ActivityRoomSetBindingImpl extends ActivityRoomSetBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Six slots: 0 is the root, 1 to 4 are the bound rows, text and icon, and 5 is rvDevice
        // for the base class.
        sViewsWithIds.put(R.id.rvDevice, 5);
    }
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final ImageView mboundView4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRoomSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityRoomSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 come back as sourceId: 1 for the name row and 2 for the icon row. Both
        // listeners exist before invalidateAll, so the first rebind can attach them.
        mCallback1 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 8 goes to setModel and id 3 to setNavigation, matching the ids the setters notify. An
        // object of the wrong type makes the cast throw.
        boolean variableSet = true;
        if (8 == variableId) {
            setModel((RoomSetModel) variable);
        }
        else if (3 == variableId) {
            setNavigation((RoomSetNavigation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RoomSetModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setNavigation(@Nullable RoomSetNavigation Navigation) {
        this.mNavigation = Navigation;
        synchronized(this) {
            // Navigation only marks 0x2, which executeBindings never tests, so the new value takes
            // effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
        RoomSetModel model = mModel;
        String modelName = null;
        String modelType = null;
        // True for a model change (0x1) or a full refresh (0x4). Example: after the constructor
        // the flags are 0x4, so the text, icon and listeners are all set. A later setModel yields
        // 0x1, which redoes the text and icon but leaves the listeners alone.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                modelName = model.getName();
                modelType = model.getType();
            }
            TextViewBindingAdapter.setText(this.mboundView2, modelName);
            // Gets a null type when model is null, just as the text gets a null name.
            ImageViewAttrAdapter.setRoomSetSrc(this.mboundView4, modelType);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        RoomSetNavigation navigation = mNavigation;
        // Without a navigation, clicks on either row do nothing.
        if (navigation == null) {
            return;
        }
        // Any sourceId other than 1 falls through to onClickRoomIcon, and mCallback2, built with
        // id 2, is the only listener with another id.
        if (sourceId == 1) {
            navigation.onClickRoomName();
        } else {
            navigation.onClickRoomIcon();
        }
    }
}

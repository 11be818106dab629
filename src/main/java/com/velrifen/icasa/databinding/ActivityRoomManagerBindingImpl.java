/*
 * Concrete binding for activity_room_manager that shows the model's name and forwards a row click
 * to the navigation. Setters store a variable, set its dirty bit, notify the property and request
 * a rebind. executeBindings then takes the flags and updates only what they cover. Clicks run
 * through mCallback1, whose callback OnClickListener calls back into _internalCallbackOnClick
 * here, so the navigation is looked up only when the click happens.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.room.models.RoomManagerItemModel;
import com.velrifen.icasa.home.room.navigations.RoomManagerNavigation;

/**
 * Slot 1 is the default room row (click: navigation.onClickDefaultRoom()), slot 2 its name. Dirty
 * bits: 0x1 model, 0x2 navigation, 0x4 full invalidate.
 */
public class ActivityRoomManagerBindingImpl extends ActivityRoomManagerBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four slots: 0 is the root, 1 and 2 are the bound row and its text, and 3 is rvRoom for
        // the base class.
        sViewsWithIds.put(R.id.rvRoom, 3);
    }
    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRoomManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityRoomManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first rebind has a listener to attach. The id 1
        // given here comes back as sourceId.
        mCallback1 = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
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
        boolean variableSet = true;
        // Ids 8 and 3 are the same ones the setters pass to notifyPropertyChanged, and any other
        // id is refused with false.
        if (8 == variableId) {
            setModel((RoomManagerItemModel) variable);
        }
        else if (3 == variableId) {
            setNavigation((RoomManagerNavigation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable RoomManagerItemModel Model) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setNavigation(@Nullable RoomManagerNavigation Navigation) {
        this.mNavigation = Navigation;
        synchronized(this) {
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
        RoomManagerItemModel model = mModel;
        String modelName = null;
        // 0x5 means the model changed or a full refresh is pending. Example: the constructor
        // leaves 0x4, so the name text is set and the listener attached. A later setModel leaves
        // 0x1, so only the text is redone. setNavigation alone leaves 0x2 and redraws nothing.
        if ((dirtyFlags & 0x5L) != 0) {
            if (model != null) {
                modelName = model.getName();
            }
            // Also runs when model is null, which sets the text to null.
            TextViewBindingAdapter.setText(this.mboundView2, modelName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked because only one callback exists. A null navigation turns the
        // click into a no-op.
        RoomManagerNavigation navigation = mNavigation;
        if (navigation != null) {
            navigation.onClickDefaultRoom();
        }
    }
}

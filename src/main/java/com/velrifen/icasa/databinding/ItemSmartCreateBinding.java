/*
 * Declares typed references to the views of the item_smart_create layout, plus its
 * SmartCreateModel variable, and offers static ways to inflate or bind that layout. Each overload
 * without a DataBindingComponent forwards to the matching one that uses DataBindingUtil's default
 * component. Each result is cast to this type. The subclass supplies the views through the
 * constructor and implements setModel.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.smart.models.SmartCreateModel;

public abstract class ItemSmartCreateBinding extends ViewDataBinding {
    @Bindable
    protected SmartCreateModel mModel;

    @NonNull
    public final android.support.constraint.ConstraintLayout clData;
    @NonNull
    public final android.widget.ImageView ivDelete;
    @NonNull
    public final android.widget.ImageView ivForward;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final com.daimajia.swipe.SwipeLayout slItem;
    @NonNull
    public final android.widget.TextView tvDeviceName;
    @NonNull
    public final android.widget.TextView tvRoomName;
    @NonNull
    public final android.widget.TextView tvStatus;

    /**
     * The subclass casts each argument from its bindings array before calling here, so a layout
     * whose view types differ fails with ClassCastException at that cast.
     */
    protected ItemSmartCreateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.ConstraintLayout clData
        , android.widget.ImageView ivDelete
        , android.widget.ImageView ivForward
        , android.widget.ImageView ivIcon
        , com.daimajia.swipe.SwipeLayout slItem
        , android.widget.TextView tvDeviceName
        , android.widget.TextView tvRoomName
        , android.widget.TextView tvStatus
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clData = clData;
        this.ivDelete = ivDelete;
        this.ivForward = ivForward;
        this.ivIcon = ivIcon;
        this.slItem = slItem;
        this.tvDeviceName = tvDeviceName;
        this.tvRoomName = tvRoomName;
        this.tvStatus = tvStatus;
    }
    public abstract void setModel(@Nullable SmartCreateModel Model);
    @Nullable
    public SmartCreateModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemSmartCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSmartCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return (ItemSmartCreateBinding)DataBindingUtil.<ItemSmartCreateBinding>inflate(inflater, R.layout.item_smart_create, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSmartCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSmartCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout params from a container.
        return (ItemSmartCreateBinding)DataBindingUtil.<ItemSmartCreateBinding>inflate(inflater, R.layout.item_smart_create, null, false, bindingComponent);
    }
    public static ItemSmartCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemSmartCreateBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated instead of creating a new one.
        return (ItemSmartCreateBinding)bind(bindingComponent, view, R.layout.item_smart_create);
    }
}

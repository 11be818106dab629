/*
 * Holds a device row's icon, name and room views and the one SmartAddModel it shows. The model is
 * written only through the abstract setter, which the subclass uses to refresh all three views.
 * getModel returns whatever was last set, possibly null.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.smart.models.SmartAddModel;

/**
 * Views of item_smart_add: a device to add as condition or action (icon by type, name, room).
 */
public abstract class ItemSmartAddBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRoom;
    /**
     * Null until setModel runs; the subclass then reads type, name and room from it.
     */
    @Bindable
    protected SmartAddModel mModel;

    protected ItemSmartAddBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        , android.widget.TextView tvName
        , android.widget.TextView tvRoom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvRoom = tvRoom;
    }

    /**
     * The implementation stores the model and requests a rebind; the views change only when
     * executeBindings runs.
     */
    public abstract void setModel(@Nullable SmartAddModel model);

    @Nullable
    public SmartAddModel getModel() {
        return mModel;
    }
}

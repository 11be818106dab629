/*
 * Abstract data-binding holder for the smart-rule row: it keeps final references to the row's
 * seven views, which the constructor stores once as given, and the bound SmartModel. A concrete
 * subclass implements setModel. getModel reads back whatever was last stored in mModel.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.smart.models.SmartModel;

/**
 * Views of item_smart: a smart row with its trigger icon, linked devices, manual button and on/off
 * switch, bound to a SmartModel.
 */
public abstract class ItemSmartBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCondition;
    @NonNull
    public final android.widget.ImageView ivLink;
    @NonNull
    public final android.widget.ImageView ivLinkDevice;
    @NonNull
    public final android.widget.ImageButton ivManual;
    @NonNull
    public final android.widget.LinearLayout llLinkedDevices;
    @NonNull
    public final com.suke.widget.SwitchButton sbStatus;
    @NonNull
    public final android.widget.TextView tvTitle;
    @Bindable
    protected SmartModel mModel;

    /**
     * _localFieldCount is handed straight to ViewDataBinding, where it sizes the table of observed
     * local fields. The view arguments are assigned without checks.
     */
    protected ItemSmartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCondition
        , android.widget.ImageView ivLink
        , android.widget.ImageView ivLinkDevice
        , android.widget.ImageButton ivManual
        , android.widget.LinearLayout llLinkedDevices
        , com.suke.widget.SwitchButton sbStatus
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCondition = ivCondition;
        this.ivLink = ivLink;
        this.ivLinkDevice = ivLinkDevice;
        this.ivManual = ivManual;
        this.llLinkedDevices = llLinkedDevices;
        this.sbStatus = sbStatus;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the concrete binding for this layout, which decides how the model reaches the
     * views.
     */
    public abstract void setModel(@Nullable SmartModel model);

    @Nullable
    public SmartModel getModel() {
        return mModel;
    }
}

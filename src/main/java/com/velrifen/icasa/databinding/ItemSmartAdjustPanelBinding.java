/*
 * Holds one scene row of a light adjust panel: its name, its check image and the
 * SmartAdjustLightPanelModel behind them. The model is replaced only through the abstract setter,
 * which the subclass uses to refresh both views. getModel returns the last model set, or null.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.smart.models.SmartAdjustLightPanelModel;

/**
 * Views of item_smart_adjust_panel: a scene of a light adjust panel with its check mark.
 */
public abstract class ItemSmartAdjustPanelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivChecked;
    @NonNull
    public final android.widget.TextView tvName;
    /**
     * Supplies the scene name and checked state when the subclass rebinds.
     */
    @Bindable
    protected SmartAdjustLightPanelModel mModel;

    protected ItemSmartAdjustPanelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivChecked
        , android.widget.TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChecked = ivChecked;
        this.tvName = tvName;
    }

    /**
     * The implementation stores the model and requests a rebind; both views refresh on the next
     * executeBindings.
     */
    public abstract void setModel(@Nullable SmartAdjustLightPanelModel model);

    @Nullable
    public SmartAdjustLightPanelModel getModel() {
        return mModel;
    }
}

/*
 * Declares the binding type for the item_info_filter layout. It has the tvItem TextView as a final
 * field and one bindable InfoFilterModel, held in a protected field that the subclass's setModel
 * writes. Every static inflate and bind overload ends in DataBindingUtil with item_info_filter.
 * Each uses the default binding component when none is supplied and casts the result to this type.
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
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.info.models.InfoFilterModel;

public abstract class ItemInfoFilterBinding extends ViewDataBinding {
    /**
     * Assigned once from the subclass constructor; the implementation writes both the filter name
     * and its selected state to it.
     */
    @NonNull
    public final TextView tvItem;

    @Bindable
    protected InfoFilterModel mModel;

    protected ItemInfoFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tvItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItem = tvItem;
    }

    /**
     * Implementations store the model and schedule a rebind; getModel returns the stored
     * reference.
     */
    public abstract void setModel(@Nullable InfoFilterModel Model);

    @Nullable
    public InfoFilterModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemInfoFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root may be null, and attachToRoot decides whether the new view is added to it.
     */
    @NonNull
    public static ItemInfoFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemInfoFilterBinding) DataBindingUtil.inflate(inflater, R.layout.item_info_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemInfoFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must attach the returned view.
     */
    @NonNull
    public static ItemInfoFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ItemInfoFilterBinding) DataBindingUtil.inflate(inflater, R.layout.item_info_filter, null, false, bindingComponent);
    }

    public static ItemInfoFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated item_info_filter view instead of inflating a new one.
     */
    public static ItemInfoFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemInfoFilterBinding) bind(bindingComponent, view, R.layout.item_info_filter);
    }
}

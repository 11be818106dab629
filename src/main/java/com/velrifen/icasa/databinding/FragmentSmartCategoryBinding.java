/*
 * Holds the smart category page's one list, which each orientation subclass sets once and which is
 * never null.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Views of fragment_smart_category: one smart list.
 */
public abstract class FragmentSmartCategoryBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSmart;

    /**
     * Both subclasses pass their own list here and 0 observed fields.
     */
    protected FragmentSmartCategoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rvSmart
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSmart = rvSmart;
    }
}

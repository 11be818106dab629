/*
 * Gives the smart screen's code direct references to its views, so they need no view lookups. Each
 * orientation subclass passes its own views to the one protected constructor and null for the
 * rest. An instance therefore fills only one of two sets: the three titled lists with the add
 * image, or the three tab labels with the pager. Callers must null-check a field before using it.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Views of fragment_smart: the portrait layout holds the three lists and the add button, the landscape one the category tabs and pager; views a variant lacks are null.
 */
public abstract class FragmentSmartBinding extends ViewDataBinding {
    @Nullable
    public final android.widget.ImageView ivAdd;
    @Nullable
    public final android.support.v7.widget.RecyclerView rvAuto;
    @Nullable
    public final android.support.v7.widget.RecyclerView rvDevice;
    @Nullable
    public final android.support.v7.widget.RecyclerView rvManual;
    @Nullable
    public final android.widget.TextView tvAuto;
    @Nullable
    public final android.widget.TextView tvDevice;
    @Nullable
    public final android.widget.TextView tvManual;
    @Nullable
    public final android.widget.TextView tvTabAuto;
    @Nullable
    public final android.widget.TextView tvTabDevice;
    @Nullable
    public final android.widget.TextView tvTabManual;
    @Nullable
    public final android.support.v4.view.ViewPager vpData;

    /**
     * Takes every view in field order and stores it in a final field, so the set of present views
     * is fixed for the life of the binding.
     */
    protected FragmentSmartBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivAdd
        , android.support.v7.widget.RecyclerView rvAuto
        , android.support.v7.widget.RecyclerView rvDevice
        , android.support.v7.widget.RecyclerView rvManual
        , android.widget.TextView tvAuto
        , android.widget.TextView tvDevice
        , android.widget.TextView tvManual
        , android.widget.TextView tvTabAuto
        , android.widget.TextView tvTabDevice
        , android.widget.TextView tvTabManual
        , android.support.v4.view.ViewPager vpData
    ) {
        // _localFieldCount sizes the base class's table of observed fields; both subclasses pass
        // 0, so nothing here listens for field changes.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.rvAuto = rvAuto;
        this.rvDevice = rvDevice;
        this.rvManual = rvManual;
        this.tvAuto = tvAuto;
        this.tvDevice = tvDevice;
        this.tvManual = tvManual;
        this.tvTabAuto = tvTabAuto;
        this.tvTabDevice = tvTabDevice;
        this.tvTabManual = tvTabManual;
        this.vpData = vpData;
    }
}

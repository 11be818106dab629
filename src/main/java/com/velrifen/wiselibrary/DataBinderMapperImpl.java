/*
 * Serves as a data-binding mapper that never produces a binding: both getDataBinder overloads
 * return null and getLayoutId returns 0 for every tag, so no layout resolves through it. Its one
 * working path is convertBrIdToString, which reads a table from BR ids to their field names. The
 * table sits in a nested holder class, so Java builds it on the first lookup and not when the
 * mapper loads.
 */
package com.velrifen.wiselibrary;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

/**
 * This module's mapper. It has no layouts of its own, so it binds nothing and only names the BR
 * ids of BR.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that was never put, so an unknown id yields null
        // rather than throwing.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        /**
         * The initial capacity of 11 matches the eleven puts below, so filling the table does not
         * grow the array.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(11);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.homeRoomModel, "homeRoomModel");
            sKeys.put(BR.country, "country");
            sKeys.put(BR.navigation, "navigation");
            sKeys.put(BR.homeFamilyModel, "homeFamilyModel");
            sKeys.put(BR.homeDeviceModel, "homeDeviceModel");
            sKeys.put(BR.homeFragmentNavigations, "homeFragmentNavigations");
            sKeys.put(BR.viewModel, "viewModel");
            sKeys.put(BR.model, "model");
            sKeys.put(BR.device, "device");
            sKeys.put(BR.selected, "selected");
        }
    }
}

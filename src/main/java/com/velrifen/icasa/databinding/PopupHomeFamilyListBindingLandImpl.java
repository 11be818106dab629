/*
 * Landscape variant of the family-list popup binding. It adds nothing and reuses the parent's slot
 * mapping, click wiring and dirty-flag handling unchanged.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Landscape popup_home_family_list; the landscape layout has the same bound views and slots.
 */
public class PopupHomeFamilyListBindingLandImpl extends PopupHomeFamilyListBindingImpl {

    public PopupHomeFamilyListBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}

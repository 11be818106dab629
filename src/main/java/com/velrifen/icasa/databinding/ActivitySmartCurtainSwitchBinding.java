/*
 * Keeps the two ConstraintLayouts of activity_smart_curtain_switch in public final fields,
 * assigned once in argument order after the library base is constructed. Code that handles taps on
 * either key reaches them only through these fields.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Views of activity_smart_curtain_switch: the two keys of a curtain switch; no variables.
 */
public abstract class ActivitySmartCurtainSwitchBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout clSwitch1;
    @NonNull
    public final android.support.constraint.ConstraintLayout clSwitch2;

    /**
     * _localFieldCount is handed to ViewDataBinding; ActivitySmartCurtainSwitchBindingImpl passes
     * 0.
     */
    protected ActivitySmartCurtainSwitchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clSwitch1
        , android.support.constraint.ConstraintLayout clSwitch2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSwitch1 = clSwitch1;
        this.clSwitch2 = clSwitch2;
    }
}

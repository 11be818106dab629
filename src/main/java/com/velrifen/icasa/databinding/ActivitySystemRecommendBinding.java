/*
 * Base of the activity_system_recommend binding: it exposes no view fields and no variables, and
 * only passes the root and field count up.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * Views of activity_system_recommend: the recommend QR code; no variables.
 */
public abstract class ActivitySystemRecommendBinding extends ViewDataBinding {

    /**
     * No views are passed up; the subclass keeps only the root.
     */
    protected ActivitySystemRecommendBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

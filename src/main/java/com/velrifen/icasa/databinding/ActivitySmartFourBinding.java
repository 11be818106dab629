/*
 * Declares the typed view fields and the view-model slot that a concrete binding fills for
 * activity_smart_four. The subclass constructor resolves the seven ConstraintLayouts and passes
 * them here once. They are final and never reassigned afterwards. The view model is kept in
 * mViewModel: the subclass's setViewModel writes it, and getViewModel and the binding pass read it
 * back.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.smart.viewmodels.SmartFourViewModel;

/**
 * Views of activity_smart_four: open/close rows of three light channels and the panel row of a
 * relay panel, shown by the SmartFourViewModel's light count.
 */
public abstract class ActivitySmartFourBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout clClose1;
    @NonNull
    public final android.support.constraint.ConstraintLayout clClose2;
    @NonNull
    public final android.support.constraint.ConstraintLayout clClose3;
    @NonNull
    public final android.support.constraint.ConstraintLayout clOpen1;
    @NonNull
    public final android.support.constraint.ConstraintLayout clOpen2;
    @NonNull
    public final android.support.constraint.ConstraintLayout clOpen3;
    @NonNull
    public final android.support.constraint.ConstraintLayout clPannel;
    /**
     * Null until setViewModel runs; the binding pass then reads the data LiveData from it.
     */
    @Bindable
    protected SmartFourViewModel mViewModel;

    /**
     * Receives the seven layouts in alphabetical order of field name. They all share one type, so
     * a caller that swaps two of them would still compile but fill the wrong fields.
     */
    protected ActivitySmartFourBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clClose1
        , android.support.constraint.ConstraintLayout clClose2
        , android.support.constraint.ConstraintLayout clClose3
        , android.support.constraint.ConstraintLayout clOpen1
        , android.support.constraint.ConstraintLayout clOpen2
        , android.support.constraint.ConstraintLayout clOpen3
        , android.support.constraint.ConstraintLayout clPannel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clClose1 = clClose1;
        this.clClose2 = clClose2;
        this.clClose3 = clClose3;
        this.clOpen1 = clOpen1;
        this.clOpen2 = clOpen2;
        this.clOpen3 = clOpen3;
        this.clPannel = clPannel;
    }

    /**
     * The subclass implements this: it stores the model, marks the binding dirty and schedules a
     * rebind.
     */
    public abstract void setViewModel(@Nullable SmartFourViewModel viewModel);

    @Nullable
    public SmartFourViewModel getViewModel() {
        return mViewModel;
    }
}

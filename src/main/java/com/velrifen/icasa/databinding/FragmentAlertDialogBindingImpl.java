/*
 * Shows a two-button alert from an AlertDialogViewModel. A binding pass fills the title, content
 * and both button texts from the view model's dialog model, then attaches click listeners that
 * call clickLeft or clickRight. One dirty bit covers everything, and both invalidateAll and
 * setViewModel set it. The dialog model LiveData is read once per pass but is not observed, so a
 * later change to its value shows only after the view model is set again or the binding is
 * invalidated.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;

/**
 * Uses one click-listener type for both buttons and tells them apart by source id.
 */
public class FragmentAlertDialogBindingImpl extends FragmentAlertDialogBinding implements com.velrifen.icasa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Left empty because every view in this layout is reached through a binding tag, not an
        // id.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    private View.OnClickListener mCallbackLeft;
    private View.OnClickListener mCallbackRight;

    /**
     * Must run before invalidateAll in the constructor, so the first pass has listeners to attach.
     */
    private void initCallbacks() {
        mCallbackLeft = new com.velrifen.icasa.generated.callback.OnClickListener(this, 1);
        mCallbackRight = new com.velrifen.icasa.generated.callback.OnClickListener(this, 2);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Clicks that arrive before a view model is set are ignored.
        if (mViewModel == null) return;
        // Id 1 belongs to the left button's listener; any other id, in practice 2, goes to the
        // right button.
        if (sourceId == 1) {
            mViewModel.clickLeft();
        } else {
            mViewModel.clickRight();
        }
    }

    public FragmentAlertDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four texts at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        initCallbacks();
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.mvvmcomponent.viewmodels.AlertDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.velrifen.icasa.mvvmcomponent.viewmodels.AlertDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.velrifen.icasa.mvvmcomponent.models.AlertDialogModel model = mViewModel == null ? null : mViewModel.getDialogModel().getValue();
            // When there is no model the texts keep what they showed before, but the listeners
            // below are still attached.
            if (model != null) {
                mboundView1.setText(model.getTitle());
                mboundView2.setText(model.getContent());
                mboundView3.setText(model.getLeftBtn());
                mboundView4.setText(model.getRightBtn());
            }
            // Attached on every pass, reusing the same listener objects each time.
            mboundView3.setOnClickListener(mCallbackLeft);
            mboundView4.setOnClickListener(mCallbackRight);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}

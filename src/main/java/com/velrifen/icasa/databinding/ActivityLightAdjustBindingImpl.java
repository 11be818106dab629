/*
 * Wires the activity_light_adjust layout to a LightAdjustViewModel: it locates the views once,
 * observes the model's LiveData, and on each rebind derives one integer state from the model. That
 * state checks at most one of five CheckBoxes, picks the demo label and passes the model to image
 * and background adapters. Changes arrive by three routes, each setting a bit in mDirtyFlags
 * before a rebind is requested: invalidateAll sets 0x4, setViewModel sets 0x2 and a LiveData
 * update sets 0x1 through onFieldChange. executeBindings takes and clears those bits under the
 * lock and applies what they select. Clicks return through eight OnClickListener wrappers, each
 * holding a source id that _internalCallbackOnClick maps to one view-model action.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.lightadjustpanel.models.LightAdjustModel;
import com.velrifen.icasa.device.lightadjustpanel.viewmodels.LightAdjustViewModel;
import com.velrifen.icasa.generated.callback.OnClickListener;

public class ActivityLightAdjustBindingImpl extends ActivityLightAdjustBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * One listener per clickable view; the number each is built with in the constructor is the
     * sourceId later handed to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    static {
        sIncludes = null;
        // Views found by id take slots 11 to 20, after the root in slot 0 and the ten tagged views
        // in slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adjust_top_bar, 11);
        sViewsWithIds.put(R.id.rlTitle, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
        sViewsWithIds.put(R.id.ivRight, 14);
        sViewsWithIds.put(R.id.show_home, 15);
        sViewsWithIds.put(R.id.tvRight, 16);
        sViewsWithIds.put(R.id.ll_location, 17);
        sViewsWithIds.put(R.id.tvSwitchPosition, 18);
        sViewsWithIds.put(R.id.tvLightSensorLocation, 19);
        sViewsWithIds.put(R.id.tvLightLocation, 20);
    }

    /**
     * Bits: 0x1 model LiveData changed, 0x2 view model replaced, 0x4 full invalidate. Starting at
     * -1 keeps every bit set until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public ActivityLightAdjustBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the total slot count: the root, ten tagged views and ten views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityLightAdjustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed slot, index 0, used for the view model's LiveData. Each cast
        // index must match the slot its view was stored in; for example, slot 1 is ivBack and slot
        // 2 is tvRight2.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.CheckBox) bindings[6]
                , (android.widget.CheckBox) bindings[7]
                , (android.widget.CheckBox) bindings[8]
                , (android.widget.CheckBox) bindings[9]
                , (android.widget.CheckBox) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[13]
        );
        // The tags were needed only by mapBindings to find these views, so they are cleared once
        // the references are held.
        this.ivAdjust1.setTag(null);
        this.ivAdjust2.setTag(null);
        this.ivAdjust3.setTag(null);
        this.ivAdjust4.setTag(null);
        this.ivAdjust5.setTag(null);
        this.ivAdjust6.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvRight2.setTag(null);
        setRootTag(root);
        // Source ids line up with the listener assignment in executeBindings: 1 ivBack, 2
        // tvRight2, and 3 to 8 ivAdjust1 to ivAdjust6.
        mCallback65 = new OnClickListener(this, 7);
        mCallback64 = new OnClickListener(this, 6);
        mCallback66 = new OnClickListener(this, 8);
        mCallback59 = new OnClickListener(this, 1);
        mCallback62 = new OnClickListener(this, 4);
        mCallback63 = new OnClickListener(this, 5);
        mCallback60 = new OnClickListener(this, 2);
        mCallback61 = new OnClickListener(this, 3);
        // Queues the first full bind, which is also when the click listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4. That bit alone still passes the 0x7 tests in
            // executeBindings, so every value is recomputed and the listeners are set again.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 is the only variable id this layout accepts; any other id leaves the binding untouched
        // and returns false.
        if (7 == variableId) {
            setViewModel((LightAdjustViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LightAdjustViewModel ViewModel) {
        // The field is written before the flag, so the rebind scheduled below reads the new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding that the view model changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the only observed field, registered in executeBindings, so the object
                // here is the model LiveData.
                return onChangeViewModelModelData((android.arch.lifecycle.MutableLiveData<LightAdjustModel>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelModelData(android.arch.lifecycle.MutableLiveData<LightAdjustModel> ViewModelModelData, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole value changed; returning true lets the base class schedule
            // a rebind, while any other id is ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and causes another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelModelValueState = 0;
        boolean viewModelModelValueStateIs2 = false;
        android.arch.lifecycle.MutableLiveData<LightAdjustModel> viewModelModelData = null;
        boolean viewModelModelValueStateIs4 = false;
        boolean viewModelModelValueStateIs6 = false;
        boolean viewModelModelValueStateIs3 = false;
        boolean viewModelModelValueStateIs5 = false;
        LightAdjustModel viewModelModel = null;
        com.velrifen.icasa.device.lightadjustpanel.models.LightAdjustModel.Value viewModelModelValue = null;
        java.lang.String viewModelModelValueStateIs7TvRight2AndroidStringLightAdjustDemoedingTvRight2AndroidStringLightAdjustDemo = null;
        // Read once so the whole pass uses one view model even if setViewModel runs meanwhile.
        com.velrifen.icasa.device.lightadjustpanel.viewmodels.LightAdjustViewModel viewModel = mViewModel;

        // Any of the three bits means the model may differ, so every derived value is recomputed
        // together.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.modelData
                viewModelModelData = viewModel.getModelData();
            }
            // Re-registers slot 0 on the current LiveData, moving the observer off the old one
            // when the view model was replaced; with a null view model nothing is observed.
            updateLiveDataRegistration(0, viewModelModelData);


            if (viewModelModelData != null) {
                // read viewModel.modelData.getValue()
                viewModelModel = viewModelModelData.getValue();
            }


            if (viewModelModel != null) {
                // read viewModel.modelData.value
                viewModelModelValue = viewModelModel.getValue();
            }


            // A null anywhere in the chain (view model, LiveData, its value, or that value's
            // Value) leaves state at 0.
            if (viewModelModelValue != null) {
                // read viewModel.modelData.value.state
                viewModelModelValueState = viewModelModelValue.getState();
            }


            // read viewModel.modelData.value.state == 2
            viewModelModelValueStateIs2 = (viewModelModelValueState) == (2);
            // read viewModel.modelData.value.state == 7
            boolean viewModelModelValueStateIs7 = (viewModelModelValueState) == (7);
            // read viewModel.modelData.value.state == 4
            viewModelModelValueStateIs4 = (viewModelModelValueState) == (4);
            // read viewModel.modelData.value.state == 6
            viewModelModelValueStateIs6 = (viewModelModelValueState) == (6);
            // read viewModel.modelData.value.state == 3
            viewModelModelValueStateIs3 = (viewModelModelValueState) == (3);
            // read viewModel.modelData.value.state == 5
            viewModelModelValueStateIs5 = (viewModelModelValueState) == (5);
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelModelValueStateIs7) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.modelData.value.state == 7 ? @string/light_adjust_demoing : @string/light_adjust_demo
            viewModelModelValueStateIs7TvRight2AndroidStringLightAdjustDemoedingTvRight2AndroidStringLightAdjustDemo = ((viewModelModelValueStateIs7) ? (tvRight2.getResources().getString(R.string.light_adjust_demoing)) : (tvRight2.getResources().getString(R.string.light_adjust_demo)));
        }
        // Only a full invalidate reattaches the listeners; the callback objects are final, so a
        // model change has no reason to touch them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivAdjust1.setOnClickListener(mCallback61);
            this.ivAdjust2.setOnClickListener(mCallback62);
            this.ivAdjust3.setOnClickListener(mCallback63);
            this.ivAdjust4.setOnClickListener(mCallback64);
            this.ivAdjust5.setOnClickListener(mCallback65);
            this.ivAdjust6.setOnClickListener(mCallback66);
            this.ivBack.setOnClickListener(mCallback59);
            this.tvRight2.setOnClickListener(mCallback60);
        }
        // Example: state 3 checks only ivAdjust3 and tvRight2 shows light_adjust_demo. State 7
        // unchecks all five boxes and shows light_adjust_demoing. State 0 from a null in the chain
        // clears all boxes and shows the demo label.
        if ((dirtyFlags & 0x7L) != 0) {

            // ivAdjust1, mboundView3 and mboundView4 receive the whole model, null when any link
            // before it is null, rather than the derived state.
            com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.setRhythmImg(this.ivAdjust1, viewModelModel);
            com.velrifen.icasa.commoncomponent.bindingadapters.CheckBoxAttrAdapter.setChecked(this.ivAdjust2, viewModelModelValueStateIs2);
            com.velrifen.icasa.commoncomponent.bindingadapters.CheckBoxAttrAdapter.setChecked(this.ivAdjust3, viewModelModelValueStateIs3);
            com.velrifen.icasa.commoncomponent.bindingadapters.CheckBoxAttrAdapter.setChecked(this.ivAdjust4, viewModelModelValueStateIs4);
            com.velrifen.icasa.commoncomponent.bindingadapters.CheckBoxAttrAdapter.setChecked(this.ivAdjust5, viewModelModelValueStateIs5);
            com.velrifen.icasa.commoncomponent.bindingadapters.CheckBoxAttrAdapter.setChecked(this.ivAdjust6, viewModelModelValueStateIs6);

            com.velrifen.icasa.commoncomponent.bindingadapters.LinearLayoutAttrAdapter.setBackground(this.mboundView3, viewModelModel);
            com.velrifen.icasa.commoncomponent.bindingadapters.ImageViewAttrAdapter.setSrc(this.mboundView4, viewModelModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight2, viewModelModelValueStateIs7TvRight2AndroidStringLightAdjustDemoedingTvRight2AndroidStringLightAdjustDemo);
        }
    }

    /**
     * Runs on a click, and the sourceId fixed when the listener was built picks the action. For
     * example, 7 from ivAdjust5 calls selectBright and 1 from ivBack calls clickLeft.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velrifen.icasa.device.lightadjustpanel.viewmodels.LightAdjustViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is copied to a local and checked once, so a click before setViewModel, or
        // after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            switch (sourceId) {
                case 7: {
                    // viewModel.selectBright()
                    viewModel.selectBright();
                    break;
                }
                case 1: {
                    // viewModel.clickLeft()
                    viewModel.clickLeft();
                    break;
                }
                case 4: {
                    // viewModel.selectDim()
                    viewModel.selectDim();
                    break;
                }
                case 5: {
                    // viewModel.selectWarm()
                    viewModel.selectWarm();
                    break;
                }
                case 6: {
                    // viewModel.selectMovie()
                    viewModel.selectMovie();
                    break;
                }
                case 8: {
                    // viewModel.selectOff()
                    viewModel.selectOff();
                    break;
                }
                case 2: {
                    // viewModel.selectDemo()
                    viewModel.selectDemo();
                    break;
                }
                case 3: {
                    // viewModel.selectRhythm()
                    viewModel.selectRhythm();
                    break;
                }
            }
        }
    }
}

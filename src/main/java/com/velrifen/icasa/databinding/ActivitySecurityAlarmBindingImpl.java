/*
 * Drives the security alarm screen from a SecurityAlarmViewModel. It observes the model's LiveData
 * and copies each field of the current SecurityAlarmModel into section visibilities, texts, the
 * alarm image and the switch. It also forwards switch toggles back to the view model. State lives
 * in mDirtyFlags: bit 0x1 marks a new LiveData value, 0x2 a new view model and 0x4 a full
 * invalidation. Setters and change callbacks set bits and request a rebind, and executeBindings
 * later consumes them. Any of the three bits recomputes every bound value, but only 0x4 also
 * attaches the switch listener.
 */
package com.velrifen.icasa.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.velrifen.icasa.R;

public class ActivitySecurityAlarmBindingImpl extends ActivitySecurityAlarmBinding implements com.velrifen.icasa.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views that no expression updates need id entries here (slots 11 to 14); mapBindings
        // fills slots 0 to 10 from the layout itself, giving the 15 slots requested below.
        sViewsWithIds.put(R.id.gl_top, 11);
        sViewsWithIds.put(R.id.tv_alarm, 12);
        sViewsWithIds.put(R.id.tv_power, 13);
        sViewsWithIds.put(R.id.battery_view, 14);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final com.suke.widget.SwitchButton.OnCheckedChangeListener mCallback38;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySecurityAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySecurityAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0, which updateLiveDataRegistration and
        // onFieldChange both use for viewModel.data.
        super(bindingComponent, root, 1
            , (com.velrifen.icasa.view.BatteryViewSelf) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (com.suke.widget.SwitchButton) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // The tags cleared here belong to exactly the ten views that executeBindings writes to,
        // plus the root held in mboundView0.
        this.clAlarm.setTag(null);
        this.clPower.setTag(null);
        this.clStatus.setTag(null);
        this.clSwitch.setTag(null);
        this.ivAlarm.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbStatus.setTag(null);
        this.tvLabelStatus.setTag(null);
        this.tvPercent.setTag(null);
        this.tvStatus.setTag(null);
        this.tvSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback38 = new com.velrifen.icasa.generated.callback.OnCheckedChangeListener(this, 1);
        // The switch listener is created just above with source id 1, which
        // _internalCallbackOnCheckedChanged receives. It must exist before this first rebind
        // request, because the 0x4 branch of executeBindings attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 alone already makes
                // executeBindings recompute every value and re-attach the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 7 is the viewModel variable. Any other object type makes the cast throw
        // ClassCastException, and unknown ids return false so callers can tell the variable was
        // not taken.
        boolean variableSet = true;
        // 7 is the id of the viewModel variable
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.device.securityalarm.viewmodels.SecurityAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velrifen.icasa.device.securityalarm.viewmodels.SecurityAlarmViewModel ViewModel) {
        // Bit 0x2 triggers a full recompute even though only the model reference changed, and
        // notifyPropertyChanged(7) informs registered property callbacks that the viewModel
        // variable changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observable registered, so any other local field id reports no
                // change.
                return onChangeViewModelData((android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.securityalarm.models.SecurityAlarmModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.securityalarm.models.SecurityAlarmModel> ViewModelData, int fieldId) {
        switch (fieldId) {
            // LiveData updates arrive with field id 0. Setting bit 0x1 and returning true lets the
            // base class schedule a rebind, while any other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and zeroed under the lock, so a change that arrives during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps the whole pass on one model even if setViewModel runs
        // meanwhile.
        com.velrifen.icasa.device.securityalarm.viewmodels.SecurityAlarmViewModel viewModel = mViewModel;
        com.velrifen.icasa.device.securityalarm.models.SecurityAlarmModel viewModelDataGetValue = null;
        // These defaults reach the views when the model, its data or its current value is null:
        // visibility 0 (View.VISIBLE), false flags, null strings and resource id 0.
        int viewModelDataVisibilityStatusVisibility = 0;
        java.lang.String viewModelDataStatusValue = null;
        boolean viewModelDataSwitchChecked = false;
        java.lang.String viewModelDataPowerValue = null;
        com.velrifen.icasa.device.securityalarm.models.SecurityAlarmModel.TypeVisibility viewModelDataVisibility = null;
        int viewModelDataVisibilityPowerVisibility = 0;
        java.lang.String viewModelDataPowerValueTvPercentAndroidStringGasHumidityUnit = null;
        boolean viewModelDataAlarmOn = false;
        java.lang.String tvPercentAndroidStringGasHumidityUnit = null;
        int viewModelDataStatusResId = 0;
        android.arch.lifecycle.MutableLiveData<com.velrifen.icasa.device.securityalarm.models.SecurityAlarmModel> viewModelData = null;
        int viewModelDataVisibilityAlarmVisibility = 0;
        int viewModelDataSwitchResId = 0;
        int viewModelDataVisibilitySwitchVisibility = 0;

        // Every bit in 0x7 leads to the same full recompute, so a new value, a new model and an
        // invalidation all cost the same.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                }
                // This runs even when viewModelData is null, so switching to a null model stops
                // observing the previous LiveData; a non-null value becomes the one watched in
                // slot 0.
                updateLiveDataRegistration(0, viewModelData);


                // getValue can still be null before the LiveData holds a value, which leaves every
                // model-derived default in place.
                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }


                // With a null model the switch stays unchecked, the alarm flag stays false, both
                // strings stay null and both label resource ids stay 0.
                if (viewModelDataGetValue != null) {
                    // read viewModel.data.getValue().isSwitchChecked()
                    viewModelDataSwitchChecked = viewModelDataGetValue.isSwitchChecked();
                    // read viewModel.data.getValue().getVisibility()
                    viewModelDataVisibility = viewModelDataGetValue.getVisibility();
                    // read viewModel.data.getValue().isAlarmOn()
                    viewModelDataAlarmOn = viewModelDataGetValue.isAlarmOn();
                    // read viewModel.data.getValue().getStatusValue()
                    viewModelDataStatusValue = viewModelDataGetValue.getStatusValue();
                    // read viewModel.data.getValue().getStatusResId()
                    viewModelDataStatusResId = viewModelDataGetValue.getStatusResId();
                    // read viewModel.data.getValue().getPowerValue()
                    viewModelDataPowerValue = viewModelDataGetValue.getPowerValue();
                    // read viewModel.data.getValue().getSwitchResId()
                    viewModelDataSwitchResId = viewModelDataGetValue.getSwitchResId();
                }


                // Visibility codes come only from the nested TypeVisibility; without it all four
                // sections stay at 0. Below, the power text is the power value joined directly to
                // the gas_humidity_unit string. For example, a power value of "85" gives "85"
                // followed by that unit text, and a null power value becomes the literal "null"
                // before the unit.
                if (viewModelDataVisibility != null) {
                    // read viewModel.data.getValue().getVisibility().getStatusVisibility()
                    viewModelDataVisibilityStatusVisibility = viewModelDataVisibility.getStatusVisibility();
                    // read viewModel.data.getValue().getVisibility().getSwitchVisibility()
                    viewModelDataVisibilitySwitchVisibility = viewModelDataVisibility.getSwitchVisibility();
                    // read viewModel.data.getValue().getVisibility().getAlarmVisibility()
                    viewModelDataVisibilityAlarmVisibility = viewModelDataVisibility.getAlarmVisibility();
                    // read viewModel.data.getValue().getVisibility().getPowerVisibility()
                    viewModelDataVisibilityPowerVisibility = viewModelDataVisibility.getPowerVisibility();
                }


                // read tvPercent.getResources().getString(R.string.gas_humidity_unit)
                tvPercentAndroidStringGasHumidityUnit = tvPercent.getResources().getString(R.string.gas_humidity_unit);


                // read (viewModel.data.getValue().getPowerValue()) + (tvPercent.getResources().getString(R.string.gas_humidity_unit))
                viewModelDataPowerValueTvPercentAndroidStringGasHumidityUnit = (viewModelDataPowerValue) + (tvPercentAndroidStringGasHumidityUnit);
        }
        // This uses the same mask as above, so views are written exactly when their values were
        // recomputed; setVisibility receives the raw codes from the model.
        if ((dirtyFlags & 0x7L) != 0) {

            this.clAlarm.setVisibility(viewModelDataVisibilityAlarmVisibility);
            this.clPower.setVisibility(viewModelDataVisibilityPowerVisibility);
            this.clStatus.setVisibility(viewModelDataVisibilityStatusVisibility);
            this.clSwitch.setVisibility(viewModelDataVisibilitySwitchVisibility);
            // The alarm flag and the switch state are handed to the ViewAttrAdapter and
            // SwitchButtonAttrAdapter binding adapters rather than to view setters.
            com.velrifen.icasa.commoncomponent.bindingadapters.ViewAttrAdapter.selectable(this.ivAlarm, viewModelDataAlarmOn);
            com.velrifen.icasa.commoncomponent.bindingadapters.SwitchButtonAttrAdapter.setChecked(this.sbStatus, viewModelDataSwitchChecked);
            // setText with an int looks the text up as a string resource, so the status and switch
            // labels come from resource ids held by the model.
            this.tvLabelStatus.setText(viewModelDataStatusResId);
            // The power and status texts are plain strings, passed through
            // TextViewBindingAdapter.setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPercent, viewModelDataPowerValueTvPercentAndroidStringGasHumidityUnit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelDataStatusValue);
            this.tvSwitch.setText(viewModelDataSwitchResId);
        }
        // Only an invalidation sets bit 0x4, so the listener is attached on the first bind and not
        // again when only the model or its data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.sbStatus.setOnCheckedChangeListener(this.mCallback38);
        }
    }

    /**
     * Receives toggles from the listener built with source id 1; sourceId and view are not
     * consulted. mViewModel is copied into a local so that the null check and the onSwitch call
     * see the same object, and with no model set the toggle is dropped.
     */
    public final void _internalCallbackOnCheckedChanged(int sourceId , com.suke.widget.SwitchButton view, boolean isChecked) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velrifen.icasa.device.securityalarm.viewmodels.SecurityAlarmViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSwitch(isChecked);
        }
    }
}

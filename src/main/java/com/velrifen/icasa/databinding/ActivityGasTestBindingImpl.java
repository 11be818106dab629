/*
 * Fills the gas test screen from a GasTestModel taken from the view model's LiveData, using plain
 * view calls rather than binding expressions. setViewModel or invalidateAll sets bit 0x1 and
 * requests a rebind. executeBindings then reads the model's current value once, shows or hides
 * three groups of views, and writes the alarm states and readings. Since onFieldChange observes
 * nothing, later changes inside the LiveData reach the screen only when something triggers another
 * rebind.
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
 * The slot numbers in sViewsWithIds decide which binding index each cast in the constructor reads,
 * so the table and the casts must stay in step.
 */
public class ActivityGasTestBindingImpl extends ActivityGasTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // All 28 ids map to slots 1 to 28; slot 0 is the root LinearLayout, which gives the 29
        // slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAlarm, 1);
        sViewsWithIds.put(R.id.ivAlarm1, 2);
        sViewsWithIds.put(R.id.tvAlarmLabel, 3);
        sViewsWithIds.put(R.id.tvAlarmLabel1, 4);
        sViewsWithIds.put(R.id.tvCarbon, 5);
        sViewsWithIds.put(R.id.tvCarbonLabel, 6);
        sViewsWithIds.put(R.id.tvCarbonUnit, 7);
        sViewsWithIds.put(R.id.tvCo2, 8);
        sViewsWithIds.put(R.id.tvCo2Label, 9);
        sViewsWithIds.put(R.id.tvDensity, 10);
        sViewsWithIds.put(R.id.tvDensityLabel, 11);
        sViewsWithIds.put(R.id.tvDensityUnit, 12);
        sViewsWithIds.put(R.id.tvHcho, 13);
        sViewsWithIds.put(R.id.tvHchoLabel, 14);
        sViewsWithIds.put(R.id.tvHumidity, 15);
        sViewsWithIds.put(R.id.tvHumidityLabel, 16);
        sViewsWithIds.put(R.id.tvHumidityUnit, 17);
        sViewsWithIds.put(R.id.tvMethane, 18);
        sViewsWithIds.put(R.id.tvMethaneLabel, 19);
        sViewsWithIds.put(R.id.tvMethaneUnit, 20);
        sViewsWithIds.put(R.id.tvPm25, 21);
        sViewsWithIds.put(R.id.tvPm25Label, 22);
        sViewsWithIds.put(R.id.tvPm25Unit, 23);
        sViewsWithIds.put(R.id.tvTemp, 24);
        sViewsWithIds.put(R.id.tvTempLabel, 25);
        sViewsWithIds.put(R.id.tvTempUnit, 26);
        sViewsWithIds.put(R.id.tvVoc, 27);
        sViewsWithIds.put(R.id.tvVocLabel, 28);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGasTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivityGasTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are reserved, since nothing is observed. Each cast relies on the slot
        // given to its id; for example, R.id.tvCarbon is slot 5 and becomes the fifth view
        // argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists here, so assigning it and ORing it in setViewModel have the same
            // effect.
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
        // Id 7 is routed to setViewModel through a cast, so a value of another type under that id
        // throws ClassCastException; other ids return false.
        if (7 == variableId) {
            setViewModel((com.velrifen.icasa.device.gastest.viewmodels.GasTestViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.velrifen.icasa.device.gastest.viewmodels.GasTestViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // The rebind request is what carries the new model's values to the views; storing
        // mViewModel alone changes nothing on screen.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change arriving during the pass
            // marks a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The value is read at bind time. getData() is called without a check, so a view model
            // that is set must return a LiveData.
            com.velrifen.icasa.device.gastest.models.GasTestModel model = mViewModel == null ? null : mViewModel.getData().getValue();
            // With no model, the pass ends before any view is touched, so the views keep what they
            // showed before. Because the flags are already cleared, no further pass runs until the
            // next setViewModel or invalidateAll.
            if (model == null) return;
            // The first alarm icon and label, plus the carbon and methane readings with their
            // labels and units, all take getGasVisibility.
            for (View v : new View[]{ivAlarm, tvAlarmLabel, tvCarbon, tvCarbonLabel, tvCarbonUnit, tvMethane, tvMethaneLabel, tvMethaneUnit}) {
                v.setVisibility(model.getGasVisibility());
            }
            // The second alarm icon and label, plus the density reading, label and unit, take
            // getSmokeVisibility.
            for (View v : new View[]{ivAlarm1, tvAlarmLabel1, tvDensity, tvDensityLabel, tvDensityUnit}) {
                v.setVisibility(model.getSmokeVisibility());
            }
            // Fifteen air views take getAirVisibility; tvHcho, tvCo2 and tvVoc come with labels
            // but no unit views in this list.
            for (View v : new View[]{tvPm25, tvPm25Label, tvPm25Unit, tvHumidity, tvHumidityLabel, tvHumidityUnit, tvTemp, tvTempLabel, tvTempUnit,
                    tvHcho, tvHchoLabel, tvCo2, tvCo2Label, tvVoc, tvVocLabel}) {
                v.setVisibility(model.getAirVisibility());
            }
            // An alarm icon shows as selected while its alarm is on. The matching label switches
            // between the gas_alarm_on and gas_alarm_off strings, and the smoke label uses the
            // same two strings.
            ivAlarm.setSelected(model.isGasAlarmOn());
            tvAlarmLabel.setText(model.isGasAlarmOn() ? R.string.gas_alarm_on : R.string.gas_alarm_off);
            ivAlarm1.setSelected(model.isSmokeAlarmOn());
            tvAlarmLabel1.setText(model.isSmokeAlarmOn() ? R.string.gas_alarm_on : R.string.gas_alarm_off);
            // Readings go straight to setText, so any formatting comes from the model's getters.
            tvCarbon.setText(model.getGasCarbon());
            tvMethane.setText(model.getGasMethane());
            tvDensity.setText(model.getSmokeDensity());
            tvPm25.setText(model.getAirPm25());
            tvHumidity.setText(model.getAirHumidity());
            tvTemp.setText(model.getAirTemp());
            tvHcho.setText(model.getAirHcho());
            tvCo2.setText(model.getAirCo2());
            tvVoc.setText(model.getAirVoc());
        }
    }

    /**
     * Declared after the methods, which Java allows. It starts with all bits set, and the
     * constructor's invalidateAll replaces that with 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}

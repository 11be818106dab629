/*
 * Declares the typed views of the device-settings layout and one bindable DeviceSettingViewModel.
 * Subclasses receive every view through the long constructor and must implement setViewModel, the
 * only writer of mViewModel. getViewModel returns whatever was last set, or null before that. The
 * static inflate and bind overloads all end in DataBindingUtil with this layout id, using the
 * default component when none is given.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;

/**
 * Base binding for activity_device_setting: one row per setting and the remove button.
 */
public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {
    /**
     * Row whose visibility the Impl sets from getAddrVisibility(); the address text goes to
     * tvAddress.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout clAddress;

    /**
     * Unlike the address, host, version and timezone rows, this row's visibility is never set by
     * the Impl.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout clDeviceName;

    /**
     * Set from getVerVisibility(), the same getter used for clSoftVer.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout clHardVer;

    /**
     * Visibility comes from getHostVisibility(); the host name text itself goes to tvHostName.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout clHost;

    /**
     * Like clDeviceName, this row keeps the layout's own visibility, because the binding never
     * sets it.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout clRoomName;

    @NonNull
    public final android.support.constraint.ConstraintLayout clSoftVer;

    /**
     * Shown or hidden from getTimezoneVisibility() on each rebind that has a non-null model.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout clTimezone;

    @NonNull
    public final android.widget.TextView tvAddress;

    /**
     * The Impl never writes text to this view.
     */
    @NonNull
    public final android.widget.TextView tvDelete;

    @NonNull
    public final android.widget.TextView tvDeviceName;

    @NonNull
    public final android.widget.TextView tvHardVer;

    @NonNull
    public final android.widget.TextView tvHostName;

    @NonNull
    public final android.widget.TextView tvRoomName;

    @NonNull
    public final android.widget.TextView tvSoftVer;

    @NonNull
    public final android.widget.TextView tvTimezone;

    /**
     * Divider whose visibility follows getLineVisibility().
     */
    @NonNull
    public final android.view.View vLine;

    /**
     * Written only through setViewModel; executeBindings reads it on each rebind and skips all
     * views while it is null.
     */
    @Bindable
    protected com.velrifen.icasa.device.setting.viewmodels.DeviceSettingViewModel mViewModel;

    /**
     * Argument order is fixed: the Impl passes its mapping slots 1 through 16 in exactly this
     * order, so adding or moving a view means changing both lists.
     */
    protected ActivityDeviceSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.support.constraint.ConstraintLayout clAddress, android.support.constraint.ConstraintLayout clDeviceName, android.support.constraint.ConstraintLayout clHardVer, android.support.constraint.ConstraintLayout clHost, android.support.constraint.ConstraintLayout clRoomName, android.support.constraint.ConstraintLayout clSoftVer, android.support.constraint.ConstraintLayout clTimezone, android.widget.TextView tvAddress, android.widget.TextView tvDelete, android.widget.TextView tvDeviceName, android.widget.TextView tvHardVer, android.widget.TextView tvHostName, android.widget.TextView tvRoomName, android.widget.TextView tvSoftVer, android.widget.TextView tvTimezone, android.view.View vLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddress = clAddress;
        this.clDeviceName = clDeviceName;
        this.clHardVer = clHardVer;
        this.clHost = clHost;
        this.clRoomName = clRoomName;
        this.clSoftVer = clSoftVer;
        this.clTimezone = clTimezone;
        this.tvAddress = tvAddress;
        this.tvDelete = tvDelete;
        this.tvDeviceName = tvDeviceName;
        this.tvHardVer = tvHardVer;
        this.tvHostName = tvHostName;
        this.tvRoomName = tvRoomName;
        this.tvSoftVer = tvSoftVer;
        this.tvTimezone = tvTimezone;
        this.vLine = vLine;
    }

    /**
     * Implementations must store the model and schedule a rebind; the Impl also fires a property
     * change for it.
     */
    public abstract void setViewModel(@Nullable com.velrifen.icasa.device.setting.viewmodels.DeviceSettingViewModel viewModel);

    @Nullable
    public com.velrifen.icasa.device.setting.viewmodels.DeviceSettingViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The full overload; root and attachToRoot keep LayoutInflater's meaning.
        return DataBindingUtil.<ActivityDeviceSettingBinding>inflate(inflater, R.layout.activity_device_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<ActivityDeviceSettingBinding>inflate(inflater, R.layout.activity_device_setting, null, false, component);
    }

    public static ActivityDeviceSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDeviceSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from activity_device_setting; the cast narrows the
        // library's result to this type.
        return (ActivityDeviceSettingBinding) bind(component, view, R.layout.activity_device_setting);
    }
}

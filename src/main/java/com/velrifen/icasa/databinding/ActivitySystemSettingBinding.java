/*
 * Declares the typed view fields and the view-model slot for activity_system_setting; a subclass
 * constructor fills them once. The four ConstraintLayout rows, the SwitchButton and the four
 * TextViews are final and never reassigned. The SystemSettingViewModel is kept in mViewModel: the
 * abstract setViewModel writes it and getViewModel reads it back.
 */
package com.velrifen.icasa.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.velrifen.icasa.mine.viewmodels.SystemSettingViewModel;

/**
 * Views of activity_system_setting: vibration switch, tone, language, QR code, clear cache,
 * version and logout rows, bound to a SystemSettingViewModel.
 */
public abstract class ActivitySystemSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.support.constraint.ConstraintLayout clClear;
    @NonNull
    public final android.support.constraint.ConstraintLayout clLanguage;
    @NonNull
    public final android.support.constraint.ConstraintLayout clQrcode;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTone;
    /**
     * The vibration switch, typed as the library's SwitchButton rather than a platform widget.
     */
    @NonNull
    public final com.suke.widget.SwitchButton sbVibration;
    @NonNull
    public final android.widget.TextView tvLanguage;
    @NonNull
    public final android.widget.TextView tvLogout;
    @NonNull
    public final android.widget.TextView tvTone;
    @NonNull
    public final android.widget.TextView tvVersion;
    /**
     * Null until setViewModel is called; getViewModel returns whatever was last stored, including
     * null.
     */
    @Bindable
    protected SystemSettingViewModel mViewModel;

    /**
     * Parameters are in alphabetical field order, and several share a type. A caller that passes
     * them out of order would bind the wrong views without a compile error.
     */
    protected ActivitySystemSettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout clClear
        , android.support.constraint.ConstraintLayout clLanguage
        , android.support.constraint.ConstraintLayout clQrcode
        , android.support.constraint.ConstraintLayout clTone
        , com.suke.widget.SwitchButton sbVibration
        , android.widget.TextView tvLanguage
        , android.widget.TextView tvLogout
        , android.widget.TextView tvTone
        , android.widget.TextView tvVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clClear = clClear;
        this.clLanguage = clLanguage;
        this.clQrcode = clQrcode;
        this.clTone = clTone;
        this.sbVibration = sbVibration;
        this.tvLanguage = tvLanguage;
        this.tvLogout = tvLogout;
        this.tvTone = tvTone;
        this.tvVersion = tvVersion;
    }

    /**
     * The subclass stores the model in mViewModel and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable SystemSettingViewModel viewModel);

    @Nullable
    public SystemSettingViewModel getViewModel() {
        return mViewModel;
    }
}

/*
 * Shows the alert dialog for a given type and device id. newInstance stores both values in the
 * arguments bundle and onCreate reads them back. onCreateView inflates the bound layout and
 * connects it to the activity-scoped AlertDialogViewModel, so that clicks reach the hosting
 * activity when it implements AlertDialogNavigation.
 */
package com.velrifen.icasa.mvvmcomponent.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.FragmentAlertDialogBinding;
import com.velrifen.icasa.mvvmcomponent.baseclass.BaseDialogFragment;
import com.velrifen.icasa.mvvmcomponent.navigations.AlertDialogNavigation;
import com.velrifen.icasa.mvvmcomponent.viewmodels.AlertDialogViewModel;

public class AlertDialogFragment extends BaseDialogFragment{

    private static final String TYPE_KEY = "type";
    private static final String DATA_KEY = "data";

    private FragmentAlertDialogBinding binding;

    /**
     * These defaults stay when no arguments were set; data becomes null if the caller passed null.
     */
    private int type = -1;
    private String data = "";

    private AlertDialogViewModel viewModel;

    /**
     * The values go through the arguments rather than fields, so they survive when the system
     * recreates the fragment.
     */
    public static AlertDialogFragment newInstance(int type, final String deviceid) {

        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_KEY, type);
        args.putString(DATA_KEY, deviceid);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomFragmentDialog);
        if (getArguments()!=null) {
            type = getArguments().getInt(TYPE_KEY);
            data = getArguments().getString(DATA_KEY);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The no-title feature is requested before the view is returned, because window features
        // have to be set before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = R.style.BottomDialogAnimation;
        window.setAttributes(params);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_alert_dialog, container, false);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        if (getActivity()==null)
            return;
        // The view model is scoped to the activity, so every dialog from that activity shares one
        // instance and setType overwrites the earlier type.
        viewModel = ViewModelProviders.of(getActivity()).get(AlertDialogViewModel.class);
        viewModel.setType(type,data);

        if (getActivity() instanceof AlertDialogNavigation) {
            viewModel.setNavigation((AlertDialogNavigation) getActivity());

        }

        binding.setViewModel(viewModel);

    }
}

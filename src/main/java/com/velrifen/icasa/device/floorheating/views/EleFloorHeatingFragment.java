/*
 * Shows and edits a floor heating device through three SakaProgressBar controls. onCreate reads
 * the equipment and id from the fragment arguments and points DeviceQueryManager at that house,
 * room and device. The fragment is registered for DeviceQueryData events only between onStart and
 * onStop, and each event is pushed into an activity-scoped FloorHeatingFragmentViewModel. The view
 * model calls back through errStateCallback and requestStatusCallback to show toasts. Bar clicks
 * and drags are routed by view id to one of three view-model setters.
 */
package com.velrifen.icasa.device.floorheating.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.FragmentEleFloorHeatingBinding;
import com.velrifen.icasa.device.constants.DeviceQueryManager;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.floorheating.navigations.FloorHeatingFragmentNavigation;
import com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel;
import com.velrifen.icasa.utils.ToastUtils;
import com.obtanix.sakaprogressbarlibrary.SakaChangeListener;
import com.obtanix.sakaprogressbarlibrary.SakaProgressBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the navigation target of the view model and as the listener for all three progress bars.
 */
public class EleFloorHeatingFragment extends Fragment implements FloorHeatingFragmentNavigation, SakaChangeListener {
    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String DEVICE_KEY = "device";
    private static final String DEVICE_ID = "id";
    private DeviceQueryData.Equipment equipment;
    private String equipmentId;
    private FloorHeatingFragmentViewModel viewModel;
    private FragmentEleFloorHeatingBinding binding;
    private ToastUtils toastUtils;

    public EleFloorHeatingFragment() {
        // Required empty public constructor
    }

    /**
     * Passes data through arguments rather than fields, so a fragment the system rebuilds with the
     * empty constructor still gets the equipment and id back in onCreate.
     */
    public static EleFloorHeatingFragment newInstance(DeviceQueryData.Equipment equipment, String equipmentId) {
        EleFloorHeatingFragment fragment = new EleFloorHeatingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEVICE_KEY, equipment);
        bundle.putString(DEVICE_ID, equipmentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            equipment = (DeviceQueryData.Equipment) getArguments().getSerializable(DEVICE_KEY);
            equipmentId = getArguments().getString(DEVICE_ID);
            // Runs before onStart registers the fragment, so the manager is already set to this
            // device when events start arriving.
            DeviceQueryManager.getInstance().init(equipment.getHouseId(), equipment.getRoomId(), equipmentId);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so events reach the fragment only while it is
        // started.
        DeviceQueryManager.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        DeviceQueryManager.getInstance().unregister(this);
    }

    /**
     * Delivered on the main thread, so the view model update can drive data binding directly;
     * events with no data or no equipment are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceQueryDataEvent(DeviceQueryData data) {
        if (data != null && data.getEquipment() != null) {
            viewModel.update(data.getEquipment());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so this fragment shares one FloorHeatingFragmentViewModel
        // instance with any other fragment hosted by the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(FloorHeatingFragmentViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ele_floor_heating, container, false);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        viewModel = ViewModelProviders.of(getActivity()).get(FloorHeatingFragmentViewModel.class);
        // Uses the equipment read in onCreate, so onCreate must already have run with arguments.
        viewModel.initViewModel(this, equipment);
        // Rebinds on every model change, and executePendingBindings applies it at once instead of
        // on the next frame; the observer is tied to this fragment's lifecycle.
        viewModel.getModelData().observe(this, model -> {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        });
        binding.setViewModel(viewModel);
        toastUtils = new ToastUtils(getActivity());
        // All three bars report to the same callbacks, which tell them apart by view id.
        binding.spbTemp.setListener(this);
        binding.spbTempAnti.setListener(this);
        binding.spbTempHeater.setListener(this);
    }

    /**
     * Only code 1 shows a message; any other code is ignored.
     */
    @Override
    public void errStateCallback(int errorCode) {
        // 1: heating is switched off
        if (errorCode == 1) {
            toastUtils.showErrorWithStatus(getString(R.string.floor_heating_not_open));
        }

    }

    @Override
    public void minClick(SakaProgressBar sakaProgressBar, int progress, int seekBarProgress) {
        // When the model's state is false, the switched-off message is shown and the click changes
        // nothing.
        if (!viewModel.getModelData().getValue().isState()) {
            errStateCallback(1);
            return;
        }
        // A progress of exactly 104 shows the already-lowest message and sends no change.
        if (progress == 104) {
            toastUtils.showErrorWithStatus(getString(R.string.floor_heating_already_lowest));
            return;
        }
        // The bar's id picks the setter; an id not listed here does nothing.
        switch (sakaProgressBar.getId()) {
            case R.id.spb_temp:
                viewModel.setTemp(seekBarProgress);
                break;
            case R.id.spb_temp_anti:
                viewModel.setAntiTemp(seekBarProgress);
                break;
            case R.id.spb_temp_heater:
                viewModel.setHeaterTemp(seekBarProgress);
                break;
        }
    }

    @Override
    public void maxClick(SakaProgressBar sakaProgressBar, int progress, int seekBarProgress) {
        if (!viewModel.getModelData().getValue().isState()) {
            errStateCallback(1);
            return;
        }
        // A progress of exactly 103 shows the already-highest message and sends no change.
        if (progress == 103) {
            toastUtils.showErrorWithStatus(getString(R.string.floor_heating_already_highest));
            return;
        }
        switch (sakaProgressBar.getId()) {
            case R.id.spb_temp:
                viewModel.setTemp(seekBarProgress);
                break;
            case R.id.spb_temp_anti:
                viewModel.setAntiTemp(seekBarProgress);
                break;
            case R.id.spb_temp_heater:
                viewModel.setHeaterTemp(seekBarProgress);
                break;
        }
    }

    /**
     * Forwards dragged progress straight to the matching setter, with no switch-state or limit
     * checks like those in minClick and maxClick.
     */
    @Override
    public void change(SakaProgressBar sakaProgressBar, int progress) {
        switch (sakaProgressBar.getId()) {
            case R.id.spb_temp:
                viewModel.setTemp(progress);
                break;
            case R.id.spb_temp_anti:
                viewModel.setAntiTemp(progress);
                break;
            case R.id.spb_temp_heater:
                viewModel.setHeaterTemp(progress);
                break;
        }
    }

    @Override
    public void requestStatusCallback(int type, int status) {
        // 0: cancel, 1: start, 2: failed, 3: timed out
        switch (status) {
            case 0:
                toastUtils.dismiss();
                break;
            case 1:
                toastUtils.showProgress(getString(R.string.toast_setting));
                break;
            // Failure and time-out show the same message.
            case 2:
                toastUtils.showErrorWithStatus(getString(R.string.txt_set_failed));
                break;
            case 3:
                toastUtils.showErrorWithStatus(getString(R.string.txt_set_failed));
                break;
        }
    }
}

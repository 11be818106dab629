/*
 * Controls a floor heating device with a circular dial that maps 5 to 35 degrees onto 0 to 100
 * percent. It uses the same argument handling, event registration and activity-scoped view model
 * as the electric fragment. Model changes move the dial. Dragging the dial mirrors its value into
 * saTempFloor, and confirming it converts the percentage back to degrees for setTemp. A negative
 * confirm value restores the dial from the model and sends nothing.
 */
package com.velrifen.icasa.device.floorheating.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.FragmentWaterFloorHeatingBinding;
import com.velrifen.icasa.device.constants.DeviceQueryManager;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.floorheating.navigations.FloorHeatingFragmentNavigation;
import com.velrifen.icasa.device.floorheating.viewmodels.FloorHeatingFragmentViewModel;
import com.velrifen.icasa.utils.ToastUtils;
import com.obtanix.sakaprogressbarlibrary.SakaCircleChangeListener;
import com.obtanix.sakaprogressbarlibrary.SakaCircleProgressBar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view model's navigation target and as the dial's listener.
 */
public class WaterFloorHeatingFragment extends Fragment implements FloorHeatingFragmentNavigation, SakaCircleChangeListener {
    private static final String DEVICE_KEY = "device";
    private static final String DEVICE_ID = "id";
    private static final String TAG = "WaterFloorHeating";
    private DeviceQueryData.Equipment equipment;
    private String equipmentId;
    private FragmentWaterFloorHeatingBinding binding;
    private ToastUtils toastUtils;
    private FloorHeatingFragmentViewModel viewModel;

    public WaterFloorHeatingFragment() {
        // Required empty public constructor
    }

    public static WaterFloorHeatingFragment newInstance(DeviceQueryData.Equipment equipment, String equipmentId) {
        WaterFloorHeatingFragment fragment = new WaterFloorHeatingFragment();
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
            DeviceQueryManager.getInstance().init(equipment.getHouseId(), equipment.getRoomId(), equipmentId);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        DeviceQueryManager.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        DeviceQueryManager.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceQueryDataEvent(DeviceQueryData data) {
        if (data != null && data.getEquipment() != null) {
            viewModel.update(data.getEquipment());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Unlike the electric fragment, the view model is fetched only once, inside initData.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_water_floor_heating, container, false);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        viewModel = ViewModelProviders.of(getActivity()).get(FloorHeatingFragmentViewModel.class);
        viewModel.initViewModel(this, equipment);
        // For example, a set temperature of 20 gives (20 - 5) / 30 * 100 = 50 percent.
        viewModel.getModelData().observe(this, model -> {
            binding.setViewModel(viewModel);
            // map the 5..35 degree range onto 0..100 percent
            binding.ivPointer.setProgress((model.getSetTemp() - 5) / 30f * 100);
            binding.executePendingBindings();
        });
        binding.setViewModel(viewModel);
        toastUtils = new ToastUtils(getActivity());
        // Only the dial gets a listener; saTempFloor is only updated from here.
        binding.ivPointer.setListener(this);
    }

    @Override
    public void requestStatusCallback(int type, int status) {
        // status 0: cancel, 1: start, 2: failed, 3: timed out; type 1: switch
        switch (status) {
            case 0:
                toastUtils.dismiss();
                break;
            case 1:
                // Type 1 shows the switch-status message, and every other type shows the
                // temperature message.
                toastUtils.showProgress(getString(type == 1 ? R.string.txt_setting_heat_status : R.string.txt_setting_heat_temp));
                break;
            case 2:
                toastUtils.showErrorWithStatus(R.string.txt_set_failed);
                break;
            case 3:
                toastUtils.showErrorWithStatus(R.string.txt_set_failed);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copies saTempFloor back onto the dial so that both agree when the fragment becomes
        // visible again.
        binding.ivPointer.setProgress(binding.saTempFloor.getProgress());

    }

    @Override
    public void errStateCallback(int errorCode) {

        // toastUtils is null until onCreateView has run initData, so callbacks before then are
        // dropped.
        if (toastUtils != null)
            switch (errorCode) {
                case 1:
                    toastUtils.showErrorWithStatus(R.string.txt_heat_close);
                    break;
                case 2:
                    toastUtils.showErrorWithStatus(R.string.txt_no_lower_temp);
                    break;
                case 3:
                    toastUtils.showErrorWithStatus(R.string.txt_no_higher_temp);
                    break;
            }
    }

    @Override
    public void onSakaCircleChangeListener(SakaCircleProgressBar progressBar, float progress) {
        Log.e(TAG, "progress=" + progress);
        binding.saTempFloor.setProgress((int) progress);
        binding.ivPointer.setProgress(progress);
    }

    @Override
    public void onSakaCircleProgressConfirm(SakaCircleProgressBar progressBar, float progress) {
        Log.e(TAG, "confirm=" + progress);
        // A negative value restores the dial from the model's set temperature and sends no change.
        if (progress < 0) {
            binding.setViewModel(viewModel);
            binding.ivPointer.setProgress((viewModel.getModelData().getValue().getSetTemp() - 5) / 30f * 100);
            return;
        }
        binding.saTempFloor.setProgress((int) progress);
        binding.ivPointer.setProgress(progress);
        // Inverse of the dial mapping, truncated. For example, 50 percent gives 50 / 100 * 30 + 5
        // = 20, and 51 percent gives 20.3, which is sent as 20.
        viewModel.setTemp((int) (progress / 100f * 30f + 5f));
    }


}

/*
 * Shows the manual, automatic and device-triggered smart lists stacked in one screen, each built
 * on the same pattern. A list gets an activity-scoped view model, an adapter over that view
 * model's current list, a divider and an observer that redraws it. The base class hands fresh
 * lists to initViewModel. Tapping a row or the add button clears the shared SmartStateManager
 * first. A row tap then loads the chosen SmartData into it before starting SmartCreateActivity, so
 * the next screen reads its state from the singleton rather than from the intent.
 */
package com.velrifen.icasa.smart.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.smart.adapters.SmartAdapter;
import com.velrifen.icasa.smart.constant.SmartListManager;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.navigations.SmartNavigation;
import com.velrifen.icasa.smart.viewmodels.SmartAutoViewModel;
import com.velrifen.icasa.smart.viewmodels.SmartDeviceViewModel;
import com.velrifen.icasa.smart.viewmodels.SmartManualViewModel;

import java.util.List;

public class SmartPortraitFragment extends SmartFragment {

    private SmartManualViewModel viewModelManual;
    private SmartAutoViewModel viewModelAuto;
    private SmartDeviceViewModel viewModelDevice;
    /**
     * Each adapter is created once in initData and kept for the fragment's life so that the
     * observers can refresh it.
     */
    private SmartAdapter adapterManual, adapterAuto, adapterDevice;

    @Override
    protected void initData() {
        // The three view model fields are assigned only here, so initViewModel relies on this
        // having run first or it would dereference null.
        initManualData();
        initAutoData();
        initDeviceData();

        binding.ivAdd.setOnClickListener(v -> openSmartAdd());
    }

    @Override
    protected void initViewModel(List<SmartData> manual, List<SmartData> auto, List<SmartData> device) {
        // The list updates come first because the header visibility below reads the updated
        // values.
        viewModelManual.update(manual);
        viewModelAuto.update(auto);
        viewModelDevice.update(device);

        // A section header is hidden when its list is empty, for example a size of 0 gives GONE.
        // getValue() is assumed non-null once initViewModel on the view model has run.
        binding.tvManual.setVisibility(viewModelManual.getData().getValue().size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvAuto.setVisibility(viewModelAuto.getData().getValue().size() > 0 ? View.VISIBLE : View.GONE);
        binding.tvDevice.setVisibility(viewModelDevice.getData().getValue().size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void initManualData() {
        // Scoping to the activity rather than the fragment means the same view model instance
        // survives fragment recreation and is shared with anything else in that activity that asks
        // for the same class.
        viewModelManual = ViewModelProviders.of(getActivity()).get(SmartManualViewModel.class);
        viewModelManual.initViewModel();
        viewModelManual.setNavigation(this);

        // The adapter is given the list instance read at this moment. The observer below only
        // calls notifyDataSetChanged and never passes the new value in.
        adapterManual = new SmartAdapter(viewModelManual.getData().getValue(), new SmartNavigation() {
            @Override
            public void onClick(int position) {
                openManualSmartConfiguration(position);
            }

            @Override
            public void onChecked(int position, boolean checked) {
                // For manual items the toggle is routed to open with only the row position, while
                // the automatic list below passes the checked flag to onOff.
                viewModelManual.open(position);
            }
        });

        binding.rvManual.setAdapter(adapterManual);
        DividerItemDecoration itemDecorationManual = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecorationManual.setDrawable(getContext().getDrawable(R.drawable.divider_line));
        binding.rvManual.addItemDecoration(itemDecorationManual);

        // Redraws the whole manual list on any change. The fragment is the lifecycle owner, so
        // updates stop when it is destroyed.
        viewModelManual.getData().observe(this, manualList-> adapterManual.notifyDataSetChanged());
    }

    private void initAutoData() {
        viewModelAuto = ViewModelProviders.of(getActivity()).get(SmartAutoViewModel.class);
        viewModelAuto.initViewModel();
        viewModelAuto.setNavigation(this);

        adapterAuto = new SmartAdapter(viewModelAuto.getData().getValue(), new SmartNavigation() {
            @Override
            public void onClick(int position) {
                openAutoSmartConfiguration(position);
            }

            @Override
            public void onChecked(int position, boolean checked) {
                viewModelAuto.onOff(position, checked);
            }
        });

        binding.rvAuto.setAdapter(adapterAuto);
        DividerItemDecoration itemDecorationAuto = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecorationAuto.setDrawable(getContext().getDrawable(R.drawable.divider_line));
        binding.rvAuto.addItemDecoration(itemDecorationAuto);

        viewModelAuto.getData().observe(this, autoList -> adapterAuto.notifyDataSetChanged());
    }

    private void initDeviceData() {
        viewModelDevice = ViewModelProviders.of(getActivity()).get(SmartDeviceViewModel.class);
        viewModelDevice.initViewModel();

        adapterDevice = new SmartAdapter(viewModelDevice.getData().getValue(), new SmartNavigation() {
            @Override
            public void onClick(int position) {
                openDeviceSmartConfiguration(position);
            }

            @Override
            public void onChecked(int position, boolean checked) {

            }
        });

        binding.rvDevice.setAdapter(adapterDevice);
        DividerItemDecoration itemDecorationDevice = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecorationDevice.setDrawable(getContext().getDrawable(R.drawable.divider_line));
        binding.rvDevice.addItemDecoration(itemDecorationDevice);

        viewModelDevice.getData().observe(this, deviceList-> adapterDevice.notifyDataSetChanged());
    }

    private void openSmartAdd() {
        // Clearing first keeps a previously edited item from leaking into the add flow.
        SmartStateManager.getInstance().clear();
        startActivity(new Intent(getActivity(), SmartAddActivity.class));
    }

    private void openManualSmartConfiguration(int position) {
        SmartStateManager.getInstance().clear();
        // The adapter's position is used as an index into SmartListManager's manual list, so that
        // list and the view model's list must be in the same order. A position past its end
        // throws.
        SmartStateManager.getInstance().setSmartData(SmartListManager.getInstance().getManualSmartDatas().get(position));

        startActivity(new Intent(getActivity(), SmartCreateActivity.class));
    }

    private void openAutoSmartConfiguration(int position) {
        SmartStateManager.getInstance().clear();
        SmartStateManager.getInstance().setSmartData(SmartListManager.getInstance().getAutoSmartDatas().get(position));

        startActivity(new Intent(getActivity(), SmartCreateActivity.class));
    }

    private void openDeviceSmartConfiguration(int position) {
        SmartStateManager.getInstance().clear();
        SmartStateManager.getInstance().setSmartData(SmartListManager.getInstance().getDeviceSmartDatas().get(position));

        startActivity(new Intent(getActivity(), SmartCreateActivity.class));
    }
}

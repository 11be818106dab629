/*
 * One fragment class shows any of three smart lists: manual, automatic or device. Which one is
 * chosen by an int argument set in newInstance. onCreate reads the category. onCreateView inflates
 * the layout and runs the matching init. Each init gets its view model from the host activity, so
 * fragments of the same category in one activity share that instance and its data. Each branch
 * binds a SmartAdapter to the LiveData's current list, adds a divider, and observes the LiveData
 * only to refresh the adapter. Row clicks do nothing, and toggles reach a view model only in the
 * manual and auto lists.
 */
package com.velrifen.icasa.smart.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.FragmentSmartCategoryBinding;
import com.velrifen.icasa.smart.adapters.SmartAdapter;
import com.velrifen.icasa.smart.navigations.SmartNavigation;
import com.velrifen.icasa.smart.viewmodels.SmartAutoViewModel;
import com.velrifen.icasa.smart.viewmodels.SmartDeviceViewModel;
import com.velrifen.icasa.smart.viewmodels.SmartManualViewModel;

public class SmartCategoryFragment extends Fragment {
    public static final String KEY_CATEGORY = "category";
    public static final int CATEGORY_MANUAL = 0;
    public static final int CATEGORY_AUTO = 1;
    public static final int CATEGORY_DEVICE = 2;

    private FragmentSmartCategoryBinding binding;
    private int category;
    private SmartManualViewModel viewModelManual;
    private SmartAutoViewModel viewModelAuto;
    private SmartDeviceViewModel viewModelDevice;
    private SmartAdapter adapterManual, adapterAuto, adapterDevice;

    /**
     * The category goes into the arguments Bundle, which the framework restores when it recreates
     * the fragment. Creating the fragment without this method leaves getArguments null, and
     * onCreate then throws.
     */
    public static final SmartCategoryFragment newInstance(int category) {
        SmartCategoryFragment fragment = new SmartCategoryFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_CATEGORY, category);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the key is absent, getInt returns 0, which selects CATEGORY_MANUAL.
        category = getArguments().getInt(KEY_CATEGORY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart_category,
                container, false);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        // A category outside the three constants leaves rvSmart with no adapter, so the list stays
        // empty.
        switch (category) {
            case CATEGORY_MANUAL:
                initManualData();
                break;
            case CATEGORY_AUTO:
                initAutoData();
                break;
            case CATEGORY_DEVICE:
                initDeviceData();
                break;
        }
    }

    private void initManualData() {
        // The view model is scoped to getActivity(), not to the fragment, so it outlives this
        // fragment's view and is shared with other fragments of the activity.
        viewModelManual = ViewModelProviders.of(getActivity()).get(SmartManualViewModel.class);
        adapterManual = new SmartAdapter(viewModelManual.getData().getValue(), new SmartNavigation() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onChecked(int position, boolean checked) {
                // The manual list ignores the checked flag and passes only the position to open.
                viewModelManual.open(position);
            }
        });
        binding.rvSmart.setAdapter(adapterManual);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_line));
        binding.rvSmart.addItemDecoration(itemDecoration);
        viewModelManual.getData().observe(this, smartModels -> adapterManual.notifyDataSetChanged());
    }

    private void initAutoData() {
        viewModelAuto = ViewModelProviders.of(getActivity()).get(SmartAutoViewModel.class);
        adapterAuto = new SmartAdapter(viewModelAuto.getData().getValue(), new SmartNavigation() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onChecked(int position, boolean checked) {
                // The auto list passes both the position and the new checked state to onOff.
                viewModelAuto.onOff(position, checked);
            }
        });
        binding.rvSmart.setAdapter(adapterAuto);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_line));
        binding.rvSmart.addItemDecoration(itemDecoration);
        viewModelAuto.getData().observe(this, smartModels -> adapterAuto.notifyDataSetChanged());
    }

    private void initDeviceData() {
        viewModelDevice = ViewModelProviders.of(getActivity()).get(SmartDeviceViewModel.class);
        // The device list wires no handlers, so toggles and clicks have no effect.
        adapterDevice = new SmartAdapter(viewModelDevice.getData().getValue(), new SmartNavigation() {
            @Override
            public void onClick(int position) {

            }

            @Override
            public void onChecked(int position, boolean checked) {

            }
        });
        binding.rvSmart.setAdapter(adapterDevice);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.divider_line));
        binding.rvSmart.addItemDecoration(itemDecoration);
        // As in the other branches, the adapter refreshes only if the view model changes the list
        // instance it was given.
        viewModelDevice.getData().observe(this, smartModels -> adapterDevice.notifyDataSetChanged());
    }
}

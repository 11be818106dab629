/*
 * Landscape layout of the scene list: three tabs over a ViewPager whose pages are
 * SmartCategoryFragment instances for indices 0, 1 and 2. The three view models are obtained from
 * the host activity, so they are shared with anything that asks that activity for them.
 * initViewModel fills them with the manual, automatic and device lists the base class loads. The
 * tab highlight follows the pager through onPageSelected.
 */
package com.velrifen.icasa.smart.views;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.velrifen.icasa.smart.adapters.SmartLandscapeAdapter;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.viewmodels.SmartAutoViewModel;
import com.velrifen.icasa.smart.viewmodels.SmartDeviceViewModel;
import com.velrifen.icasa.smart.viewmodels.SmartManualViewModel;

import java.util.ArrayList;
import java.util.List;

public class SmartLandscapeFragment extends SmartFragment {
    private SmartManualViewModel viewModelManual;
    private SmartAutoViewModel viewModelAuto;
    private SmartDeviceViewModel viewModelDevice;

    @Override
    protected void initData() {
        // Scoped to the activity rather than to this fragment, so the same instance comes back for
        // any requester in that activity.
        viewModelManual = ViewModelProviders.of(getActivity()).get(SmartManualViewModel.class);
        viewModelManual.initViewModel();
        // The manual and automatic models get this fragment as navigation so they can raise
        // toasts; the device model gets none.
        viewModelManual.setNavigation(this);

        viewModelAuto = ViewModelProviders.of(getActivity()).get(SmartAutoViewModel.class);
        viewModelAuto.initViewModel();
        viewModelAuto.setNavigation(this);

        viewModelDevice = ViewModelProviders.of(getActivity()).get(SmartDeviceViewModel.class);
        viewModelDevice.initViewModel();

        SmartCategoryFragment manual = SmartCategoryFragment.newInstance(0);
        SmartCategoryFragment auto = SmartCategoryFragment.newInstance(1);
        SmartCategoryFragment device = SmartCategoryFragment.newInstance(2);
        // Page order must match the indices 0, 1 and 2 used in onPageSelected and in the tab
        // listeners below.
        List<Fragment> fragmentList = new ArrayList<>(3);
        fragmentList.add(manual);
        fragmentList.add(auto);
        fragmentList.add(device);
        binding.vpData.setAdapter(new SmartLandscapeAdapter(getChildFragmentManager(), fragmentList));
        binding.vpData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the tab of the selected page stays selected. For example, moving to page 1
                // clears manual and device and selects auto.
                binding.tvTabManual.setSelected(position == 0);
                binding.tvTabAuto.setSelected(position == 1);
                binding.tvTabDevice.setSelected(position == 2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Set by hand because the listener is only told of later page changes, not of the starting
        // page 0.
        binding.tvTabManual.setSelected(true);
        // A tap selects its own tab right away; clearing the other tabs is left to onPageSelected
        // when the page changes.
        binding.tvTabManual.setOnClickListener(v -> {
            binding.vpData.setCurrentItem(0);
            binding.tvTabManual.setSelected(true);
        });
        binding.tvTabAuto.setOnClickListener(v -> {
            binding.vpData.setCurrentItem(1);
            binding.tvTabAuto.setSelected(true);
        });
        binding.tvTabDevice.setOnClickListener(v -> {
            binding.vpData.setCurrentItem(2);
            binding.tvTabDevice.setSelected(true);
        });
    }

    @Override
    protected void initViewModel(List<SmartData> manualList, List<SmartData> autoList, List<SmartData> deviceList) {
        // Called from the base class once the lists arrive; each list goes to the model of the tab
        // with the same index.
        viewModelManual.update(manualList);
        viewModelAuto.update(autoList);
        viewModelDevice.update(deviceList);
    }
}

/*
 * Base fragment for the scene list screen. It inflates the shared layout, lets a portrait or
 * landscape subclass build its views in initData, and hands the manual, automatic and device lists
 * to the subclass through initViewModel. Lists come from SmartListManager's cache on resume when
 * one exists; otherwise a fresh request first calls SmartDeviceManager.update(). The hidden flag
 * stops loading while the fragment is hidden, and the requested flag stops a second request while
 * one is pending.
 */
package com.velrifen.icasa.smart.views;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.FragmentSmartBinding;
import com.velrifen.icasa.smart.constant.SmartDeviceManager;
import com.velrifen.icasa.smart.constant.SmartListManager;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.navigations.SmartToastNavigation;
import com.velrifen.icasa.utils.ToastUtils;

import java.util.List;

public class SmartFragment extends Fragment implements SmartToastNavigation {
    /**
     * Holds the last onHiddenChanged value; onResume returns early while it is true.
     */
    private boolean hidden = false;
    /**
     * Set before a request and cleared only inside its callback, so calls made in between return
     * at once.
     */
    private boolean requested = false;
    protected FragmentSmartBinding binding;
    private ToastUtils toastUtils;

    /**
     * 根据界面方向创建相应的fragment
     */
    public static final SmartFragment create(int flag) {
        // Flag 2 gives the landscape subclass; any other value, such as 1, gives the portrait one.
        return flag == 2 ? new SmartLandscapeFragment() : new SmartPortraitFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_smart, container, false);
        // Created before initData, so subclasses and toast() can use it.
        toastUtils = new ToastUtils(getActivity());
        initData();
        return binding.getRoot();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        this.hidden = hidden;
        // Showing the fragment again always requests fresh lists instead of reading the cache.
        if (!hidden) {
            getSmartListData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hidden) {
            return;
        }

        if (SmartListManager.getInstance().isCached()) {
            // The cached path skips SmartDeviceManager.update() and the requested guard; the
            // fourth list is not used.
            SmartListManager.getInstance().getCachedSmartList((manualList, autoList, deviceList, newList) -> {
                initViewModel(manualList, autoList, deviceList);
            });
        } else {
            getSmartListData();
        }
    }

    /**
     * 获取智慧列表数据
     */
    private void getSmartListData() {
        if (requested) {
            return;
        }

        requested = true;
        SmartDeviceManager.getInstance().update();
        SmartListManager.getInstance().getSmartList((manualList, autoList, deviceList, newList) -> {
            initViewModel(manualList, autoList, deviceList);
            requested = false;
        });
    }

    /**
     * 初始化数据，由子类实现
     */
    protected void initData() {

    }

    /**
     * 初始化ViewModel
     */
    protected void initViewModel(List<SmartData> manualList, List<SmartData> autoList, List<SmartData> deviceList) {

    }

    @Override
    public void toast(String message) {
        toastUtils.showInfoWithStatus(message);
    }
}

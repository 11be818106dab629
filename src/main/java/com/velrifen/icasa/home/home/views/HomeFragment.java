/*
 * Home screen: a horizontal room strip above a pager holding one HomeDeviceFragment per room, plus
 * header actions for family and adding devices. Between onStart and onStop it is registered with
 * FamilyInfoManager and receives FamilyInfoData on the main thread. Each event rebuilds the rooms
 * and pages, or clears them when there is no house. Taps on the strip, pager swipes and each event
 * keep curRoomId and roomIndex in step, so the selected tab matches the page. Choosing a family
 * from the popup resets roomIndex and may ask FamilyListManager to switch.
 */
package com.velrifen.icasa.home.home.views;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrifen.icasa.Constant;
import com.velrifen.icasa.R;
import com.velrifen.icasa.adapter.MyFragmentPagerAdapter;
import com.velrifen.icasa.databinding.FragmentHomeBinding;
import com.velrifen.icasa.home.device.views.AddDeviceActivity;
import com.velrifen.icasa.home.device.views.GuideLayerDialog;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.constants.FamilyListManager;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.home.family.views.FamilyListActivity;
import com.velrifen.icasa.home.family.views.MyFamilyActivity;
import com.velrifen.icasa.home.home.adapters.HomeRoomAdapter;
import com.velrifen.icasa.home.home.models.HomeFamilyModel;
import com.velrifen.icasa.home.home.models.HomeRoomModel;
import com.velrifen.icasa.home.home.navigations.HomeFragmentNavigations;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.home.home.viewmodels.HomeFamilyViewModel;
import com.velrifen.icasa.home.home.viewmodels.HomeRoomViewModel;
import com.velrifen.icasa.utils.ScreenUtils;
import com.velrifen.icasa.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends Fragment implements HomeFragmentNavigations {
    private FragmentHomeBinding mBinding;
    private HomeRoomAdapter homeRoomAdapter;
    private HomeFamilyViewModel homeFamilyViewModel;
    private HomeRoomViewModel homeRoomViewModel;
    private HomeFamilyListPopupWindow mHomeFamilyListPopupWindow;
    /**
     * Id of the family shown, set by each event that has a house and null before the first one. It
     * is passed to device pages and to the family and add-device screens.
     */
    private String curFamilyId;
    private String curRoomId;
    /**
     * Index of the selected room. It is restored after a family update when the new room list is
     * long enough, and reset to 0 when a family is chosen.
     */
    private int roomIndex;

    private MyFragmentPagerAdapter myFragmentPagerAdapter;
    private List<Fragment> mFragments = new ArrayList<>();
    private ToastUtils toastUtils;


    @Override
    public void onStart() {
        super.onStart();
        FamilyInfoManager.getInstance().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        FamilyInfoManager.getInstance().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler changes views and adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateFamilyInfoDataEvent(FamilyInfoData data) {
        Log.d("HomeFragment", "" + (System.currentTimeMillis() - Constant.testTime));
        //没有家庭
        if (data.getHouse() == null) {
            // With no house, the title is blanked and all pages and rooms are dropped. The method
            // returns before any selection logic.
            mBinding.tvMyfamily.setText("");
            mFragments.clear();
            myFragmentPagerAdapter.notifyDataSetChanged();
            homeRoomViewModel.clear();
            homeRoomAdapter.notifyDataSetChanged();
            return;
        }

        mBinding.tvMyfamily.setText(data.getHouse().getName());
        curFamilyId = data.getHouse().getId();

        // The view model builds room models from the house's rooms. Its list is then read back to
        // make one device page per room, each given its index and the family id.
        homeRoomViewModel.setViewModel(data.getHouse().getRooms(), getActivity());
        mFragments.clear();
        List<HomeRoomModel> rooms = homeRoomViewModel.getData().getValue();
        for (int i = 0; i < rooms.size(); i++) {
            mFragments.add(HomeDeviceFragment.newInstance(rooms.get(i), i, curFamilyId));
        }
        // Gives the pager adapter the same mFragments list, cleared and refilled above.
        myFragmentPagerAdapter.setmFragments(mFragments);

        //如果之前选中的房间在当前家庭里也有，则继续选中它
        if (homeRoomAdapter.getItemCount() > roomIndex) {
            // This runs only when the new room list still contains roomIndex; for example,
            // roomIndex 3 with 2 rooms changes nothing. The pager moves only if it has pages.
            if (homeRoomAdapter.singleSelect(roomIndex)) {
                curRoomId = homeRoomAdapter.getItem(roomIndex).getRoomId();
                if (myFragmentPagerAdapter.getCount() > 0) {
                    mBinding.vpContent.setCurrentItem(roomIndex);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // initData runs after inflation, so the binding exists for every step in it.
        initData();
        return mBinding.getRoot();
    }

    protected void initData() {
        homeFamilyViewModel = ViewModelProviders.of(this).get(HomeFamilyViewModel.class);
        homeRoomViewModel = ViewModelProviders.of(this).get(HomeRoomViewModel.class);

        mBinding.rlTop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Initialized before the adapter is built, because the adapter takes getData().getValue()
        // as its list and is later only redrawn.
        homeRoomViewModel.initViewModel();
        homeRoomAdapter = new HomeRoomAdapter(homeRoomViewModel.getData().getValue(), R.layout.item_home_room, new MyOnItemClickLinstener() {
            @Override
            public void onItemClick(int position) {
                // A tap takes effect only when singleSelect returns true. It then records the room
                // id and index and moves the pager to the same position.
                if (homeRoomAdapter.singleSelect(position)) {
                    curRoomId = homeRoomAdapter.getItem(position).getRoomId();
                    roomIndex = position;
                    if (myFragmentPagerAdapter.getCount() > 0) {
                        mBinding.vpContent.setCurrentItem(position);
                    }
                }
            }
        });
        mBinding.rlTop.setAdapter(homeRoomAdapter);
        homeRoomViewModel.getData().observe(this, new Observer<List<HomeRoomModel>>() {
            @Override
            public void onChanged(@Nullable List<HomeRoomModel> homeRoomModels) {
                // The strip is refreshed only for a non-empty list. The no-house event path
                // refreshes the adapter itself.
                if (homeRoomModels.size() > 0)
                    homeRoomAdapter.notifyDataSetChanged();
            }
        });
        mBinding.setHomeFragmentNavigations(this);

        //调整一下状态栏高度
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.fllayout.getLayoutParams();
        // Moves the top layout down by the status bar height in pixels.
        lp.topMargin = ScreenUtils.getStatusHeight(getActivity());
        mBinding.fllayout.setLayoutParams(lp);

        // Builds pages for the rooms the view model holds now. curFamilyId is still null at this
        // point, so these pages get a null family id.
        mFragments.clear();
        List<HomeRoomModel> rooms = homeRoomViewModel.getData().getValue();
        for (int i = 0; i < rooms.size(); i++) {
            mFragments.add(HomeDeviceFragment.newInstance(rooms.get(i), i, curFamilyId));
        }
        myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragments);
        mBinding.vpContent.setAdapter(myFragmentPagerAdapter);
        mBinding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // When a swipe settles, the strip follows the pager: the current item is selected,
                // recorded and scrolled into view, but only if singleSelect returns true.
                if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    int pos = mBinding.vpContent.getCurrentItem();
                    if (homeRoomAdapter.singleSelect(pos)) {
                        curRoomId = homeRoomAdapter.getItem(pos).getRoomId();
                        roomIndex = pos;
                        mBinding.rlTop.smoothScrollToPosition(pos);
                    }
                }
            }
        });
        // With at least one page, the pager opens on the first room.
        if (myFragmentPagerAdapter.getCount() > 0) {
            mBinding.vpContent.setOffscreenPageLimit(0);
            mBinding.vpContent.setCurrentItem(0);
        }

        //检测是否第一次来到HomeFragment，显示向导图
        SharedPreferences pref = getActivity().getSharedPreferences("guideLayerData", Context.MODE_PRIVATE);
        // A missing flag counts as a first visit and shows the guide. The flag is only read here.
        boolean isFirst = pref.getBoolean("isFirst", true);
        if (isFirst) {
            GuideLayerDialog.newInstance().show(getActivity());
        }

        toastUtils = new ToastUtils(getActivity());
    }

    @Override
    public void clickHome() {
        // Without a current family id, the family list screen opens instead of the family details.
        if (TextUtils.isEmpty(FamilyInfoManager.getInstance().getCurrentFamilyId())) {
            clickFamilySetting();
        } else
            startActivity(new Intent(getActivity(), MyFamilyActivity.class)
                    .putExtra("familyId", curFamilyId)
                    .putExtra("familyName", FamilyInfoManager.getInstance().getCurrentFamilyName())
                    .putExtra("familyAddress", FamilyInfoManager.getInstance().getCurrentFamilyAddress()));
    }

    @Override
    public void clickAdd() {
        // A room id of "equipmentId" is sent as "0". Without a current family, only a toast is
        // shown.
        if (!TextUtils.isEmpty(FamilyInfoManager.getInstance().getCurrentFamilyId()))
            startActivity(new Intent(getActivity(), AddDeviceActivity.class)
                    .putExtra("familyId", curFamilyId)
                    .putExtra("roomid", "equipmentId".equals(curRoomId) ? "0" : curRoomId));
        else
            toastUtils.showInfoWithStatus(R.string.no_family_add_device_tip);
    }

    @Override
    public void clickMyFamily() {
        // The family list is rebuilt on each tap. With one family or none, the family list screen
        // opens instead of the popup.
        homeFamilyViewModel.initViewModel();
        List<HomeFamilyModel> data = homeFamilyViewModel.getData().getValue();

        if (data.size() <= 1) {
            clickFamilySetting();
        } else {
            mHomeFamilyListPopupWindow = new HomeFamilyListPopupWindow(getActivity(), data);
            mHomeFamilyListPopupWindow.setNavigation(this);
            mHomeFamilyListPopupWindow.show(mBinding.ivHome);
        }
    }

    @Override
    public void clickFamilySetting() {
        Intent mainIntent = new Intent(getActivity(), FamilyListActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
    }

    /**
     * Resets roomIndex to 0 so the next event selects the first room. It asks FamilyListManager to
     * switch only when the chosen family differs from curFamilyId. The position indexes the family
     * view model's list, the same list the popup was built from.
     */
    @Override
    public void onChooseFamily(int position) {
        //默认选中的是第一个房间
        roomIndex = 0;

        //选中的家庭不是当前家庭
        if (!homeFamilyViewModel.getData().getValue().get(position).getFamilyId().equals(curFamilyId)) {
            //切换家庭
            FamilyListManager.getInstance().transform(position);
        }
    }

}

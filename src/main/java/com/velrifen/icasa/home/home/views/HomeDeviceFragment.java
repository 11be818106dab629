/*
 * Shows the devices of one room in a grid and opens a device screen when one is tapped.
 * newInstance packs the room, its page index and the family id into the arguments. initView,
 * called from BaseFragment, reads them back, picks 3 columns in landscape or 2 in portrait, and
 * passes the room to the view model, whose list the adapter shares. onItemClick either opens the
 * device directly or first shows an offline prompt. On the page with index 0 it also pins the
 * device to the top.
 */
package com.velrifen.icasa.home.home.views;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialog;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogMiddleNavigation;
import com.velrifen.icasa.constants.DeviceType;
import com.velrifen.icasa.databinding.FragmentDeviceBinding;
import com.velrifen.icasa.db.DeviceDao;
import com.velrifen.icasa.device.base.BaseDeviceActivity;
import com.velrifen.icasa.home.device.views.DeviceOfflineActivity;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.home.home.adapters.HomeDeviceAdapter;
import com.velrifen.icasa.home.home.models.HomeDeviceModel;
import com.velrifen.icasa.home.home.models.HomeRoomModel;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.home.home.viewmodels.HomeDeviceViewModel;

import java.util.Arrays;
import java.util.List;

public class HomeDeviceFragment extends BaseFragment<List<HomeDeviceModel>, HomeDeviceViewModel, FragmentDeviceBinding>
        implements MyOnItemClickLinstener {
    private HomeRoomModel homeRoomModel;
    private HomeDeviceAdapter mHomeDeviceAdapter;
    /**
     * Index of this page in the parent pager, read from the "pos" argument. A value of 0 turns on
     * pinning of tapped devices.
     */
    private int fatherPos = 0;
    private String curFamilyId;

    public HomeDeviceFragment() {
        // Required empty public constructor
    }

    /**
     * The keys "pos", "curFamilyId" and "data" must match the reads in initView. The room is
     * stored as a Serializable.
     */
    public static HomeDeviceFragment newInstance(HomeRoomModel homeRoomModel, int pos, String familyId) {
        HomeDeviceFragment homeFragment = new HomeDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        bundle.putString("curFamilyId", familyId);
        bundle.putSerializable("data", homeRoomModel);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected Class<HomeDeviceViewModel> getViewModel() {
        return HomeDeviceViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void onDataChange(List<HomeDeviceModel> homeDeviceModels) {
        // The adapter keeps the list it took from the view model in initView, so this only redraws
        // it. The list passed in is not used.
        mHomeDeviceAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        // This runs before getData().getValue() is read as the adapter's list.
        viewModel.initViewModel();

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mBinding.rvDevice.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        } else {
            mBinding.rvDevice.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        mHomeDeviceAdapter = new HomeDeviceAdapter(viewModel.getData().getValue(), R.layout.item_home_device, this);
        mBinding.rvDevice.setAdapter(mHomeDeviceAdapter);
        // This needs the arguments set by newInstance. The three fields read here are used again
        // by onItemClick.
        homeRoomModel = (HomeRoomModel) getArguments().getSerializable("data");
        fatherPos = getArguments().getInt("pos", 0);
        curFamilyId = getArguments().getString("curFamilyId");
        viewModel.setViewModel(homeRoomModel, fatherPos);
    }

    //点击设备看详情
    @Override
    public void onItemClick(int position) {
        // The position is looked up in the room model's equipment list, not in the adapter, so
        // both must keep the same order.
        final FamilyInfoData.Equipment equipment = homeRoomModel.getEquipmentList().get(position);

        // Types listed in DeviceType.NO_HOST_DEVICES open directly, with no offline check.
        if (Arrays.asList(DeviceType.NO_HOST_DEVICES).contains(equipment.getEquipmentType())) {
            // Only the first page (index 0) pins the tapped device to the top through DeviceDao,
            // keyed by family id and position.
            if (fatherPos == 0) {
                DeviceDao.getInstance().topDeviceTable(curFamilyId, position);  //设置置顶
            }
            BaseDeviceActivity.startActivity(equipment);
        } else {
            // An offline flag of "1" shows a bottom dialog instead of opening the device. Any
            // other value opens it at once with the same pinning rule.
            if (equipment.getOfflineNonNull().equals("1")) {
                //弹出提示，"该设备已离线"
                BottomDialog dialog = new BottomDialog.Builder(getActivity())
                        .setTitle(R.string.device_offline_tip)
                        .setButtonTop(R.string.check_details)
                        .setButtonMiddle(R.string.still_use)
                        .setColorTop(ContextCompat.getColor(getActivity(), R.color.color_primary))
                        .build();
                // The top button opens the offline screen for the device's room and family. The
                // middle button opens the device anyway, pinning it on page 0. The bottom button
                // does nothing.
                dialog.setNavigation(new BottomDialogMiddleNavigation() {
                    @Override
                    public void onClickTop() {
                        // This is skipped when the fragment has no context, since the intent
                        // cannot be built without one.
                        if (getContext() != null)
                            startActivity(new Intent(getContext(), DeviceOfflineActivity.class)
                                    .putExtra("familyId", curFamilyId)
                                    .putExtra("roomid", String.valueOf(equipment.getRoomId())));
                    }

                    @Override
                    public void onClickMiddle() {

                        if (fatherPos == 0) {
                            DeviceDao.getInstance().topDeviceTable(curFamilyId, position);  //设置置顶
                        }
                        BaseDeviceActivity.startActivity(equipment);
                    }

                    @Override
                    public void onClickBottom() {
                    }
                });
                dialog.show(this);
            } else {
                if (fatherPos == 0) {
                    DeviceDao.getInstance().topDeviceTable(curFamilyId, position);  //设置置顶
                }
                BaseDeviceActivity.startActivity(equipment);
            }
        }

    }
}

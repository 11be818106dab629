/*
 * Lets the user choose one room for a device and saves the move. Device and house details arrive
 * as string intent extras in initData. initView relies on the room id read there, so initData has
 * to run first. The list shows the view model's room models with the current room preselected.
 * Save hands the selection and the extras to RoomSwitchViewModel.save, which answers through
 * RoomSwitchNavigation. On success the room name is returned under "roomName".
 */
package com.velrifen.icasa.device.setting.views;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivityRoomSwitchBinding;
import com.velrifen.icasa.device.setting.adapter.RoomSwitchAdapter;
import com.velrifen.icasa.device.setting.models.RoomSwitchModel;
import com.velrifen.icasa.device.setting.navigations.RoomSwitchNavigation;
import com.velrifen.icasa.device.setting.viewmodels.RoomSwitchViewModel;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.home.room.models.RoomManagerItemModel;
import com.velrifen.icasa.home.room.views.BaseActivity;

import java.util.List;

public class RoomSwitchActivity extends BaseActivity<RoomSwitchModel, RoomSwitchViewModel, ActivityRoomSwitchBinding> implements MyOnItemClickLinstener, RoomSwitchNavigation {
    /**
     * The device's current room id as a string. It is matched against list items for preselection
     * and passed to save.
     */
    private String roomId;

    private RoomSwitchAdapter roomSwitchAdapter;
    private String houseId;
    private String equipmentId;
    private String equipmentType;
    private String equipmentAddr;
    private String name;


    @Override
    protected Class getViewModel() {
        return RoomSwitchViewModel.class;
    }

    @Override
    protected void initData() {
        viewModel.initViewModel();
        houseId = getIntent().getStringExtra("houseId");
        roomId = getIntent().getStringExtra("roomId");
        equipmentId = getIntent().getStringExtra("equipmentId");
        equipmentType = getIntent().getStringExtra("equipmentType");
        equipmentAddr = getIntent().getStringExtra("equipmentAddr");
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void onDataChange(RoomSwitchModel data) {
        // Only redraws, so it relies on the adapter still holding the list object it received in
        // initView. The adapter must already exist when data changes.
        roomSwitchAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void bindViewModel(ActivityRoomSwitchBinding binding, RoomSwitchViewModel viewModel) {
        binding.setModel(viewModel.getData().getValue());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_switch;
    }

    @Override
    protected void initView() {
        initTopBar(R.string.device_location);
        mBinding.rvRoom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_list_divider_line));
        mBinding.rvRoom.addItemDecoration(itemDecoration);
        // Built over the list inside the view model's current value, which must be non-null by
        // this point.
        roomSwitchAdapter = new RoomSwitchAdapter(viewModel.getData().getValue().getRoomManagerItemModels(),
                R.layout.item_room_switch, this);
        mBinding.rvRoom.setAdapter(roomSwitchAdapter);
        List<RoomManagerItemModel> list = roomSwitchAdapter.getData();
        // Selects the first item whose room id equals roomId. If roomId is "5" and the third item
        // matches, index 2 is selected. With no match, nothing is preselected.
        int k = 0;
        for (k = 0; k < list.size(); k++) {
            if (list.get(k).getRoomId().equals(roomId)) {
                roomSwitchAdapter.singleSelect(k);
                break;
            }
        }

        viewModel.setNavigation(this);

        mBinding.tvSave.setOnClickListener(v -> {
            doSave();
        });
    }

    @Override
    public void onItemClick(int position) {
        // A tapped row goes through singleSelect, the same call used for preselection.
        roomSwitchAdapter.singleSelect(position);
    }

    private void doSave() {
        // Passes the adapter's selected index together with every value read from the intent in
        // initData.
        viewModel.save(roomSwitchAdapter.getSelectedPos(), houseId, equipmentId, roomId, equipmentType, equipmentAddr, name);
    }

    @Override
    public void onSwitchSuccess(String roomName) {
        toastUtils.showSuccessWithStatus(R.string.save_success);
        Intent intent = new Intent();
        intent.putExtra("roomName", roomName);
        // DeviceSettingActivity reads "roomName" in its RQ_ROOM_NAME branch.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void toast(String message) {
        toastUtils.showErrorWithStatus(message);
    }
}

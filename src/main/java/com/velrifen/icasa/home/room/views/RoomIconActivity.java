/*
 * A grid of room icons with single selection, started for a result by RoomSetActivity. On open, it
 * preselects the first icon whose type matches the ROOMTYPE extra. The top-bar right button
 * returns the icon at curIndex under RoomSetActivity.ICONDATA with RESULT_OK, then closes.
 */
package com.velrifen.icasa.home.room.views;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivityRoomIconBinding;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.home.room.adapters.RoomIconAdapter;
import com.velrifen.icasa.home.room.models.RoomIconItemModel;
import com.velrifen.icasa.home.room.models.RoomIconModel;
import com.velrifen.icasa.home.room.viewmodels.RoomIconViewModel;

/**
 * 房间图标选择界面
 * <p>
 */
public class RoomIconActivity extends BaseActivity<RoomIconModel, RoomIconViewModel, ActivityRoomIconBinding>
        implements MyOnItemClickLinstener {

    /**
     * This is the extra key read in initView; RoomSetActivity fills it with the room's current
     * type.
     */
    public static String ROOMTYPE = "roomType";
    private RoomIconAdapter roomIconAdapter;

    /**
     * Holds the index most recently accepted by singleSelect. It stays 0 when no icon matched and
     * nothing was tapped, so confirming then returns the first icon.
     */
    private int curIndex;

    @Override
    protected void initData() {
        viewModel.initViewModel(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_icon;
    }

    @Override
    protected Class<RoomIconViewModel> getViewModel() {
        return RoomIconViewModel.class;
    }

    @Override
    protected void onDataChange(RoomIconModel data) {
        // The model's icon list is the adapter's list, so a redraw is enough to show changes.
        roomIconAdapter.notifyDataSetChanged();
    }

    @Override
    protected void bindViewModel(ActivityRoomIconBinding mBinding, RoomIconViewModel viewModel) {
        // The binding gets the current model object once; later updates refresh only the adapter.
        mBinding.setModel(viewModel.getData().getValue());
    }

    @Override
    protected void initView() {
        initTopBar(R.string.room_icon, R.string.ok);
        mBinding.rvRoom.setLayoutManager(new GridLayoutManager(this, 4));
        roomIconAdapter = new RoomIconAdapter(
                viewModel.getData().getValue().getIcons(),
                R.layout.item_room_icon, RoomIconActivity.this);
        mBinding.rvRoom.setAdapter(roomIconAdapter);
        String roomType = getIntent().getStringExtra(ROOMTYPE);
        // This is a linear scan where the first match wins. A missing extra gives a null roomType,
        // which no getType().equals(null) call matches, so nothing is preselected.
        for (int i = 0; i < roomIconAdapter.getItemCount(); i++) {
            if (roomIconAdapter.getItem(i).getType().equals(roomType)) {
                onItemClick(i);
                break;
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        // curIndex changes only when singleSelect reports that the selection was accepted.
        if (roomIconAdapter.singleSelect(position))
            curIndex = position;
    }

    @Override
    protected void onRightClick() {
        // The returned item goes through the Intent as a Serializable extra, and RoomSetActivity
        // reads it back with getSerializableExtra.
        RoomIconItemModel roomIconItemModel = roomIconAdapter.getItem(curIndex);
        Intent intent = new Intent();
        intent.putExtra(RoomSetActivity.ICONDATA, roomIconItemModel);
        setResult(RESULT_OK, intent);
        finish();
    }

}

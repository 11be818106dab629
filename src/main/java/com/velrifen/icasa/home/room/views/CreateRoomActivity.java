/*
 * Shows room templates in a four-column grid for creating a room in a family. Tapping a template
 * opens RoomSetActivity with that template's name and type, room id "-1", and the familyId extra
 * this screen received. The screen then finishes, so returning from RoomSetActivity skips back
 * past this picker.
 */
package com.velrifen.icasa.home.room.views;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivityCreateRoomBinding;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.home.room.adapters.CreateRoomAdapter;
import com.velrifen.icasa.home.room.models.CreateRoomModel;
import com.velrifen.icasa.home.room.viewmodels.CreateRoomViewModel;

public class CreateRoomActivity extends BaseActivity<CreateRoomModel, CreateRoomViewModel, ActivityCreateRoomBinding>
        implements MyOnItemClickLinstener {

    private CreateRoomAdapter createRoomAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_room;
    }

    @Override
    protected Class<CreateRoomViewModel> getViewModel() {
        return CreateRoomViewModel.class;
    }

    @Override
    protected void initData() {
        // The model must be filled here, because initView reads its item list straight from
        // getData().getValue().
        viewModel.initViewModel(this);
    }

    @Override
    protected void onDataChange(CreateRoomModel data) {

    }

    @Override
    protected void bindViewModel(ActivityCreateRoomBinding mBinding, CreateRoomViewModel viewModel) {

    }


    @Override
    protected void initView() {
        initTopBar(R.string.create_room);
        // Four columns per row; for example, eight templates lay out as two full rows.
        mBinding.rvRoom.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets the model's own list, so changes made to that list are visible to the
        // adapter.
        createRoomAdapter = new CreateRoomAdapter(
                viewModel.getData().getValue().getCreateRoomItemModels(),
                R.layout.item_create_room, CreateRoomActivity.this);
        mBinding.rvRoom.setAdapter(createRoomAdapter);
    }

    @Override
    public void onItemClick(int position) {
        startActivity(
                new Intent(CreateRoomActivity.this, RoomSetActivity.class)
                        .putExtra(RoomSetActivity.ROOMNAME, createRoomAdapter.getItem(position).getName())
                        .putExtra(RoomSetActivity.ROOMTYPE, createRoomAdapter.getItem(position).getType())
                        .putExtra(RoomSetActivity.ROOMID, "-1")
                        .putExtra("familyId", getIntent().getStringExtra("familyId"))
        );
        // Finishing here removes the picker from the back stack.
        finish();
    }

}

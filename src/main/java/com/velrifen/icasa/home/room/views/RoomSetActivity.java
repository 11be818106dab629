/*
 * Edits one room's name, icon type and device list, for either a new room ("-1" id from
 * CreateRoomActivity) or an existing one (from RoomManagerActivity). initData passes the name,
 * type, id and familyId extras to the ViewModel. Name edits (dialog) and icon choices
 * (RoomIconActivity result) both change the LiveData model in place and repost it, so onDataChange
 * rebinds the header and redraws the device list. Save calls createRoom; both success callbacks
 * leave through onBack.
 */
package com.velrifen.icasa.home.room.views;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialog;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialogEditNavigation;
import com.velrifen.icasa.databinding.ActivityRoomSetBinding;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.home.room.adapters.RoomSetAdapter;
import com.velrifen.icasa.home.room.models.RoomIconItemModel;
import com.velrifen.icasa.home.room.models.RoomSetModel;
import com.velrifen.icasa.home.room.navigations.RoomSetNavigation;
import com.velrifen.icasa.home.room.viewmodels.RoomSetViewModel;

/**
 * 房间设置界面
 * <p>
 */
public class RoomSetActivity extends BaseActivity<RoomSetModel, RoomSetViewModel, ActivityRoomSetBinding>
        implements MyOnItemClickLinstener, RoomSetNavigation {
    /**
     * These extra keys are shared with CreateRoomActivity and RoomManagerActivity; ICONDATA is
     * also the result key RoomIconActivity writes.
     */
    public static final String ROOMNAME = "roomname";
    public static final String ROOMTYPE = "roomtype";
    public static final String ROOMID = "roomid";
    public static final String ICONDATA = "icondata";

    private RoomSetAdapter roomSetAdapter;

    @Override
    protected void initData() {
        String roomName = getIntent().getStringExtra(ROOMNAME);
        String roomType = getIntent().getStringExtra(ROOMTYPE);
        String roomId = getIntent().getStringExtra(ROOMID);
        String familyId = getIntent().getStringExtra("familyId");
        // The model must be ready after this call, since initView reads getRoomSetItemModels()
        // from it without a null check.
        viewModel.initViewModel(this, roomName, roomType, roomId, familyId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_set;
    }

    @Override
    protected Class<RoomSetViewModel> getViewModel() {
        return RoomSetViewModel.class;
    }

    @Override
    protected void onDataChange(RoomSetModel data) {
        mBinding.setModel(data);
        // Applies the rebinding at once, before the device list redraw.
        mBinding.executePendingBindings();
        roomSetAdapter.notifyDataSetChanged();
    }

    @Override
    protected void bindViewModel(ActivityRoomSetBinding mBinding, RoomSetViewModel viewModel) {
        mBinding.setModel(viewModel.getData().getValue());
    }

    @Override
    protected void initView() {
        initTopBar(R.string.room_set, R.string.save);
        initToastUtils();
        mBinding.rvDevice.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_list_divider_line));
        mBinding.rvDevice.addItemDecoration(decoration);
        roomSetAdapter = new RoomSetAdapter(
                viewModel.getData().getValue().getRoomSetItemModels(),
                R.layout.item_room_set, RoomSetActivity.this);
        mBinding.rvDevice.setAdapter(roomSetAdapter);
        mBinding.setNavigation(this);
        viewModel.setNavigation(this);
    }

    @Override
    public void onItemClick(final int position) {
        // The confirm dialog appears only when setSelect returns false and the row's state text
        // equals the localized R.string.added string. Cancelling calls setSelect on the same
        // position a second time.
        if (!roomSetAdapter.setSelect(position) && roomSetAdapter.getItem(position).getState().equals(getString(R.string.added))) {
            CommonDialog dialog = new CommonDialog.Builder(this)
                    .setTitle(R.string.remove_equipment)
                    .setContent(R.string.remove_equipment_tip)
                    .build();
            dialog.setNavigation(new CommonDialogEditNavigation() {
                @Override
                public void onClickLeft() {
                    roomSetAdapter.setSelect(position);
                }

                @Override
                public void onClickRight(String content) {

                }
            });
            dialog.show(this);
        }
    }

    @Override
    protected void onRightClick() {
        // The family id is read from the intent again here rather than stored. The ViewModel
        // reports back through onCreateSuccess, onUpdateSuccess or toast.
        viewModel.createRoom(getIntent().getStringExtra("familyId"));
    }

    @Override
    public void onClickRoomIcon() {
        // Passes the current type so RoomIconActivity can preselect it; REQUEST_CODE_ICON matches
        // the check in onActivityResult.
        startActivityForResult(new Intent(this, RoomIconActivity.class)
                .putExtra(RoomIconActivity.ROOMTYPE, viewModel.getData().getValue().getType()), REQUEST_CODE_ICON);
    }

    @Override
    public void onClickRoomName() {
        // The edit field is prefilled with the current name.
        CommonDialog dialog = new CommonDialog.Builder(this).setTitle(R.string.room_name)
                .setEditContent(viewModel.getData().getValue().getName()).build();
        dialog.setNavigation(new CommonDialogEditNavigation() {
            @Override
            public void onClickLeft() {
            }

            @Override
            public void onClickRight(String content) {
                RoomSetModel roomSetModel = viewModel.getData().getValue();
                roomSetModel.setName(content);
                // The same model object is changed and posted again, so the observer fires and
                // onDataChange rebinds it. postValue delivers the value on the main thread.
                viewModel.getData().postValue(roomSetModel);
            }
        });
        dialog.show(this);
    }

    @Override
    public void onCreateSuccess() {
        onBack();
    }


    @Override
    public void toast(String msg) {
        toastUtils.showErrorWithStatus(msg);
    }

    @Override
    public void onUpdateSuccess() {
        onBack();
    }

    /**
     * Only tags the icon request so onActivityResult can recognise its reply.
     */
    private static final int REQUEST_CODE_ICON = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled icon screen does not return RESULT_OK, so the model stays unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ICON) {
                RoomIconItemModel roomIconItemModel = (RoomIconItemModel) data.getSerializableExtra(ICONDATA);
                RoomSetModel roomSetModel = viewModel.getData().getValue();
                roomSetModel.setType(roomIconItemModel.getType());
                // Picking an icon overwrites the room name with the icon's name, replacing any
                // name typed earlier.
                roomSetModel.setName(roomIconItemModel.getName());
                viewModel.getData().postValue(roomSetModel);
            }
        }
    }
}

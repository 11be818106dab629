/*
 * Lists a family's rooms with a bound default-room header, rows that respond to swipe gestures,
 * and long-press dragging that reorders rooms. The family id comes from the intent; it is loaded
 * in initData and queried again in every onResume, so edits made in RoomSetActivity or
 * CreateRoomActivity show on return. Deleting runs a confirm dialog, then viewModel.deleteRoom,
 * then the onDeleteSuccess or onDeleteFailed callback. Adding runs a confirm dialog, then opens
 * CreateRoomActivity. Each drag step writes the whole list order to RoomDao.
 */
package com.velrifen.icasa.home.room.views;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialog;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialogEditNavigation;
import com.velrifen.icasa.databinding.ActivityRoomManagerBinding;
import com.velrifen.icasa.db.RoomDao;
import com.velrifen.icasa.home.home.adapters.MyViewHolder;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;
import com.velrifen.icasa.home.room.adapters.RoomManagerAdapter;
import com.velrifen.icasa.home.room.models.RoomManagerItemModel;
import com.velrifen.icasa.home.room.models.RoomManagerModel;
import com.velrifen.icasa.home.room.navigations.RoomManagerNavigation;
import com.velrifen.icasa.home.room.viewmodels.RoomManagerViewModel;
import com.velrifen.icasa.view.SwipeItemLayout;

import java.util.Collections;
import java.util.List;

/**
 * 房间管理界面
 * <p>
 */

public class RoomManagerActivity extends BaseActivity<RoomManagerModel, RoomManagerViewModel, ActivityRoomManagerBinding>
        implements MyOnItemClickLinstener, RoomManagerNavigation {

    private RoomManagerAdapter mRoomManagerAdapter;
    /**
     * Read from the intent once in initData, then reused for queries, database keys and the extras
     * forwarded to child screens.
     */
    private String familyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_room_manager;
    }

    @Override
    protected Class getViewModel() {
        return RoomManagerViewModel.class;
    }

    @Override
    protected void initData() {
        familyId = getIntent().getStringExtra("familyId");
        viewModel.initViewModel(familyId);
    }


    @Override
    protected void onDataChange(RoomManagerModel data) {
        // executePendingBindings applies the new default room at once instead of waiting for the
        // next frame.
        mBinding.setModel(data.getDefaultRoom());
        mBinding.executePendingBindings();

        // The adapter also keeps the default room, so it gets the same object before the full
        // redraw.
        mRoomManagerAdapter.setDefaultRoomData(data.getDefaultRoom());
        mRoomManagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after the first onCreate, so the family is queried on first
        // display as well as on each return from a child screen.
        viewModel.queryFamilyInfo(familyId);
    }

    @Override
    protected void bindViewModel(ActivityRoomManagerBinding mBinding, RoomManagerViewModel viewModel) {
        // This is only the initial header binding; onDataChange rebinds it on every update.
        mBinding.setModel(viewModel.getData().getValue().getDefaultRoom());
    }

    @Override
    protected void initView() {
        initTopBar(R.string.room_management, R.string.add_room);
        initToastUtils();
        mBinding.rvRoom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.item_list_divider_line));
        mBinding.rvRoom.addItemDecoration(decoration);
        // The adapter works on the model's room list directly; drag swaps and deletions change
        // that list in place.
        mRoomManagerAdapter = new RoomManagerAdapter(
                viewModel.getData().getValue().getRoomList(),
                R.layout.item_room_manager, RoomManagerActivity.this);
        mBinding.rvRoom.setAdapter(mRoomManagerAdapter);

        // Lets SwipeItemLayout rows react to horizontal swipes, separate from the ItemTouchHelper
        // drag set up below.
        mBinding.rvRoom.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));

        mBinding.setNavigation(this);
        // The adapter reports row actions back through this activity, such as onDelete.
        mRoomManagerAdapter.setRoomManagerNavigation(this);
        viewModel.setNavigation(this);
        // Long-press drag reorders rooms and stores the new order
        ItemTouchHelper ith = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only MyViewHolder rows can be dragged, and only vertically. Other holder types
                // get no flags and stay put. Swipe flags are 0 throughout, so ItemTouchHelper
                // never swipes rows away.
                if (viewHolder instanceof MyViewHolder) {
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    return makeMovementFlags(dragFlags, 0);
                } else {
                    final int dragFlags = 0;
                    return makeMovementFlags(dragFlags, 0);
                }
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                                  RecyclerView.ViewHolder target) {
                // Both rows must be MyViewHolder, so a room row cannot trade places with another
                // kind of row.
                if (viewHolder instanceof MyViewHolder && target instanceof MyViewHolder) {
                    int fromPosition = viewHolder.getAdapterPosition();
                    int toPosition = target.getAdapterPosition();
                    // ItemTouchHelper reports a drag one neighbour at a time, so swapping is
                    // enough. For example, dragging from 1 to 3 arrives as onMove(1,2), then
                    // onMove(2,3).
                    Collections.swap(mRoomManagerAdapter.getData(), fromPosition, toPosition);
                    mRoomManagerAdapter.notifyItemMoved(fromPosition, toPosition);
                    // Rebinds every row between the two positions. For example, a move from 4 to 2
                    // starts at 2 with count 3, covering rows 2, 3 and 4.
                    mRoomManagerAdapter.notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1);
                    // The full reordered list is written to the database on every single step, not
                    // once when the drag ends.
                    RoomDao.getInstance().updateRoomTable(familyId, mRoomManagerAdapter.getData());
                }
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        });
        ith.attachToRecyclerView(mBinding.rvRoom);
    }

    @Override
    protected void onRightClick() {
        addRoom();
    }

    @Override
    public void onItemClick(int position) {
        // The room's own id is sent, unlike CreateRoomActivity's "-1", together with the familyId
        // extra this screen received.
        startActivity(
                new Intent(RoomManagerActivity.this, RoomSetActivity.class)
                        .putExtra(RoomSetActivity.ROOMNAME, mRoomManagerAdapter.getData().get(position).getName())
                        .putExtra(RoomSetActivity.ROOMTYPE, mRoomManagerAdapter.getData().get(position).getType())
                        .putExtra(RoomSetActivity.ROOMID, mRoomManagerAdapter.getData().get(position).getRoomId())
                        .putExtra("familyId", getIntent().getStringExtra("familyId"))
        );
    }

    /**
     * 删除房间
     */
    private void deleteRoom(final int position) {
        CommonDialog dialog = new CommonDialog.Builder(this)
                .setTitle(R.string.delete_room)
                .setContent(R.string.delete_room_tip)
                .build();
        dialog.setNavigation(new CommonDialogEditNavigation() {
            @Override
            public void onClickLeft() {
            }

            @Override
            public void onClickRight(String content) {
                // The position is captured when the dialog is built. Integer.valueOf throws
                // NumberFormatException if the room id string is not numeric.
                viewModel.deleteRoom(familyId, Integer.valueOf(mRoomManagerAdapter.getItem(position).getRoomId()), position);
            }
        });
        dialog.show(this);
    }

    private void addRoom() {
        CommonDialog dialog = new CommonDialog.Builder(this)
                .setContent(R.string.add_room_tip)
                .build();
        dialog.setNavigation(new CommonDialogEditNavigation() {
            @Override
            public void onClickLeft() {
            }

            @Override
            public void onClickRight(String content) {
                // mContext is this activity, set in BaseActivity.onCreate.
                startActivity(new Intent(
                        mContext, CreateRoomActivity.class).putExtra("familyId", familyId));
            }
        });
        dialog.show(this);
    }

    @Override
    public void onDelete(final int position) {
        deleteRoom(position);
    }

    @Override
    public void onDeleteSuccess(int position) {
        List<RoomManagerItemModel> items = mRoomManagerAdapter.getData();
        // The local key joins family and room ids with '#'. For example, family "f1" and room "7"
        // give "f1#7". It must be built before the remove below, since it reads the row being
        // deleted.
        String roomKey = String.format("%s#%s", familyId, items.get(position).getRoomId());
        RoomDao.getInstance().deleteRoomTable(roomKey);
        // This removes the row from the adapter's own list and then redraws every row.
        items.remove(position);
        mRoomManagerAdapter.notifyDataSetChanged();
        toastUtils.showSuccessWithStatus(R.string.delete_sucess);
    }

    @Override
    public void onDeleteFailed() {
        toastUtils.showSuccessWithStatus(R.string.txt_delete_failed);
    }

    @Override
    public void onClickDefaultRoom() {
    }

    @Override
    public void toast(String msg) {
        toastUtils.showSuccessWithStatus(msg);
    }
}

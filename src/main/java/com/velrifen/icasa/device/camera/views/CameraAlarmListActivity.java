/*
 * Lists alarm records for the device whose uuid comes in the intent, backed by
 * CameraAlarmListViewModel, and acts as that view model's navigation callback. The view model
 * holds the list in LiveData. The adapter is given the list object from getValue() once at setup,
 * and each LiveData change only makes it redraw. Pull-down and pull-up are passed to the view
 * model, and onRefreshComplete ends the pull indicator. Tapping a row opens
 * CameraAlarmInfoActivity; deleting goes through a confirmation dialog.
 */
package com.velrifen.icasa.device.camera.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ListView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialog;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialogNavigation;
import com.velrifen.icasa.databinding.ActivityCameraAlarmListBinding;
import com.velrifen.icasa.device.camera.adapters.CameraAlarmListAdapter;
import com.velrifen.icasa.device.camera.navigations.CameraAlarmListNavigation;
import com.velrifen.icasa.device.camera.viewmodels.CameraAlarmListViewModel;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

public class CameraAlarmListActivity extends BaseActivity implements CameraAlarmListNavigation {

    private CameraAlarmListViewModel viewModel;
    private ActivityCameraAlarmListBinding binding;
    private CameraAlarmListAdapter adapter;
    private String uuid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uuid = getIntent().getStringExtra("uuid");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera_alarm_list);
        initData();
    }

    private void initData(){
        initTopBar(R.string.alarm_information_title);
        // ViewModelProviders keeps the view model across configuration changes. It is initialised
        // with the uuid and given this navigation before the first load, so callbacks reach this
        // activity.
        viewModel = ViewModelProviders.of(this).get(CameraAlarmListViewModel.class);
        viewModel.initViewModel(uuid);
        viewModel.setNavigation(this);
        adapter = new CameraAlarmListAdapter(viewModel.getData().getValue(), this);
        binding.lvAlarms.setAdapter(adapter);
        // BOTH enables pull-down and pull-up, which map to pullDown and pullUp below.
        binding.lvAlarms.setMode(PullToRefreshBase.Mode.BOTH);
        binding.lvAlarms.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                viewModel.pullDown();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                viewModel.pullUp();
            }
        });
        // The observer is bound to this activity's lifecycle, so redraws stop once it is
        // destroyed.
        viewModel.getData().observe(this, list -> adapter.notifyDataSetChanged());
        viewModel.getAlarmList();
    }

    @Override
    public void onDelete(int position) {
        // Only the right button deletes, passing the row position unchanged to the view model; the
        // left button does nothing here.
        CommonDialog dialog = new CommonDialog.Builder(this)
                .setTitle(R.string.alarm_record_del)
                .build();
        dialog.setNavigation(new CommonDialogNavigation() {
            @Override
            public void onClickRight() {
                viewModel.deleteAlarm(position);
            }

            @Override
            public void onClickLeft() {

            }
        });
        dialog.show(this);
    }

    @Override
    public void onClick(int position) {
        Intent intent=new Intent();
        intent.setClass(CameraAlarmListActivity.this, CameraAlarmInfoActivity.class);
        // The URLs are copied into an ArrayList because putStringArrayListExtra accepts only that
        // type; CameraAlarmInfoActivity reads the same three keys.
        intent.putStringArrayListExtra("picurlArray", new ArrayList<String>(viewModel.getData().getValue().get(position).getPicurlArray()));
        intent.putExtra("deviceId", viewModel.getData().getValue().get(position).getDeviceId());
        intent.putExtra("deviceKey", viewModel.getData().getValue().get(position).getDeviceKey());
        startActivity(intent);
    }

    @Override
    public void onDeleteFailed() {
        // Called by the view model when deleteAlarm fails.
        toastUtils.showErrorWithStatus(R.string.txt_delete_failed);
    }

    @Override
    public void onRefreshComplete() {
        // Ends the refresh indicator for whichever direction started it.
        binding.lvAlarms.onRefreshComplete();
    }

}

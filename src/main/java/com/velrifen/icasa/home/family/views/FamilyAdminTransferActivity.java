/*
 * Lets the current admin pick one member of a family and hand the admin role to them. Members come
 * from the view model and are shown in a list whose clicks mark the checked item. The top-bar OK
 * button first requires a selection, then blocks the transfer while the family has a device that
 * isLechangeExist reports. For the family that is currently loaded, that check is immediate. For
 * any other family, the info is fetched and checked in a callback. On success the screen returns
 * RESULT_OK and closes after a short delay.
 */
package com.velrifen.icasa.home.family.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivityFamilyAdminTransferBinding;
import com.velrifen.icasa.home.family.adapters.FamilyAdminTransferAdapter;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.navigations.FamilyAdminTransferNavigation;
import com.velrifen.icasa.home.family.viewmodels.FamilyAdminTransferViewModel;

/**
 * 管理員转让Activity
 */
public class FamilyAdminTransferActivity extends BaseActivity implements FamilyAdminTransferNavigation {

    public static final String KEY_FAMILY_ID = "familyId";

    private String familyId;
    private FamilyAdminTransferViewModel viewModel;
    private ActivityFamilyAdminTransferBinding binding;
    private FamilyAdminTransferAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The family id is read before initData, which passes it straight to the view model.
        familyId = getIntent().getStringExtra(KEY_FAMILY_ID);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_family_admin_transfer);
        initData();
    }

    private void initData() {
        initToastUtils();
        initTopBar(R.string.transfer_manager, R.string.ok);

        viewModel = ViewModelProviders.of(this).get(FamilyAdminTransferViewModel.class);
        viewModel.initViewModel(familyId);
        viewModel.setNavigation(this);

        // The adapter is given the list held in the LiveData at this moment; the observer below
        // only calls notifyDataSetChanged and never passes a new list.
        adapter = new FamilyAdminTransferAdapter(viewModel.getData().getValue(), this);
        binding.rvFamilyMembers.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getDrawable(R.drawable.divider_line));
        binding.rvFamilyMembers.addItemDecoration(divider);

        viewModel.getData().observe(this, familyMemberList -> adapter.notifyDataSetChanged());
    }

    @Override
    public void onItemClick(int position) {
        // The view model tracks which single position is checked; the refresh reaches the list
        // through the observer.
        viewModel.updateCheckedItem(position);
    }

    @Override
    public void onRightClick() {
        // Without a checked member, OK only shows a hint and nothing is sent.
        if (!viewModel.isMemberChecked()) {
            toastUtils.showInfoWithStatus(R.string.unselected_member);
            return;
        }
        // The current family's info is already held by FamilyInfoManager, so it is checked
        // directly; any other family needs getInfo, and the transfer waits for that callback.
        if (FamilyInfoManager.getInstance().isCurrentFamilyId(familyId)) {
            if (FamilyInfoManager.getInstance().isLechangeExist()) {
                toastUtils.showInfoWithStatus(R.string.family_manage_controller_delete_dahua_camera);
            } else {
                viewModel.transferAdmin();
            }
        } else {
            FamilyInfoManager.getInstance().getInfo(familyId, infoData -> {
                if (FamilyInfoManager.getInstance().isLechangeExist(infoData)) {
                    toastUtils.showInfoWithStatus(R.string.family_manage_controller_delete_dahua_camera);
                } else {
                    viewModel.transferAdmin();
                }
            });
        }
    }

    @Override
    public void onFamilyTransferSuccess() {
        toastUtils.showSuccessWithStatus(R.string.transfer_success);
        // RESULT_OK tells FamilyMemberDataActivity to hide its transfer button; the screen closes
        // 1000 ms later so the success toast is seen.
        setResult(RESULT_OK);
        new Handler().postDelayed(() -> onBack(), 1000);
    }

    @Override
    public void toast(int code, String message) {
        // Only code 0 is shown to the user; every other code is dropped here.
        if (code == 0) {
            toastUtils.showErrorWithStatus(message);
        }
    }

}

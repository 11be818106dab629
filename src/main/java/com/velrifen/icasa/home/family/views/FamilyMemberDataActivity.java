/*
 * Shows one family member's details and offers to move the admin role. The family id, the admin
 * flag and the member object come in as intent extras and go to the view model once. Transfer
 * starts from a bottom dialog. If the current user is the admin, FamilyAdminTransferActivity opens
 * to choose the new admin. Otherwise it transfers to this member at once, but only after the
 * isLechangeExist check passes. A successful transfer in the picker screen comes back through
 * onActivityResult and hides the transfer button.
 */
package com.velrifen.icasa.home.family.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialog;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogNavigation;
import com.velrifen.icasa.databinding.ActivityFamilyMemberDataBinding;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.datas.FamilyMemberListData;
import com.velrifen.icasa.home.family.navigations.FamilyMemberDataNavigation;
import com.velrifen.icasa.home.family.viewmodels.FamilyMemberDataViewModel;

public class FamilyMemberDataActivity extends BaseActivity implements FamilyMemberDataNavigation {

    public static final String KEY_FAMILY_ID = "familyId";
    public static final String KEY_ADMIN = "admin";
    public static final String KEY_MEMBER = "member";
    /**
     * Request code for the admin picker; it is the only request this activity starts.
     */
    public static final int REQUEST_CODE_TRANSFER = 1001;

    String familyId;
    private boolean admin;
    FamilyMemberDataViewModel viewModel;
    private FamilyMemberListData.Member member;
    private ActivityFamilyMemberDataBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTransparent(this);

        familyId = getIntent().getStringExtra(KEY_FAMILY_ID);
        // Defaults to false when the caller leaves the extra out.
        admin = getIntent().getBooleanExtra(KEY_ADMIN, false);
        // The member arrives as a Serializable extra and is cast back; FamilyMemberListActivity
        // supplies it from its view model.
        member = (FamilyMemberListData.Member) getIntent().getSerializableExtra(KEY_MEMBER);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_family_member_data);
        initData();
    }

    private void initData() {
        initToastUtils();
        viewModel = ViewModelProviders.of(this).get(FamilyMemberDataViewModel.class);
        viewModel.initViewModel(familyId, admin, member);
        viewModel.setNavigation(this);
        // On each change the view model is re-set and bindings are flushed at once so the bound
        // fields update immediately.
        viewModel.getData().observe(this, familyMemberDataModel -> {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        });
        binding.setViewModel(viewModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every RESULT_OK is taken as a finished transfer; the request code isn't checked, so any
        // request started here that returns RESULT_OK would also hide the button.
        if (resultCode == RESULT_OK) {
            viewModel.hideAdminTransferButton();
        }
    }

    @Override
    public void onTransfer() {
        BottomDialog dialog = new BottomDialog.Builder(this)
            .setTitle(R.string.transfer_or_not)
            .setButtonTop(R.string.transfer)
            .build();
        dialog.setNavigation(new BottomDialogNavigation() {
                @Override
                public void onClickTop() {
                    // An admin must choose the new admin from the member list, so the picker
                    // opens; a non-admin transfers straight from this screen.
                    if (viewModel.isSelfAdmin()) {
                        Intent intent = new Intent(FamilyMemberDataActivity.this, FamilyAdminTransferActivity.class);
                        intent.putExtra(FamilyAdminTransferActivity.KEY_FAMILY_ID, viewModel.getFamilyId());
                        startActivityForResult(intent, REQUEST_CODE_TRANSFER);
                    } else {
                        // For the currently loaded family the check is immediate; for any other
                        // family it waits on getInfo, and the transfer runs only inside that
                        // callback.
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
                }

                // The bottom button takes no action here.
                @Override
                public void onClickBottom() {

                }
            });
        // The dialog is shown only after its navigation is set, so a tap never finds it without a
        // handler.
        dialog.show(this);
    }

    @Override
    public void onTransferBack() {
        onBack();
    }

    @Override
    public void onTransferSuccess() {
        // Only a toast is shown; the screen stays open unless the view model calls onTransferBack.
        toastUtils.showSuccessWithStatus(R.string.transfer_success);
    }

    @Override
    public void onTransferFailed(String msg) {
        toastUtils.showErrorWithStatus(msg);
    }
}

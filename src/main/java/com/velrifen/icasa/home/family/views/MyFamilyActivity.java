/*
 * Shows one family's name, address, rooms and members, and lets the user edit the family or leave
 * it. onCreate reads the family id, name and address from the launching Intent and hands them to
 * MyFamilyViewModel, which drives the screen back through the MyFamilyNavigation callbacks this
 * activity implements. Edits go through CommonDialog edit dialogs, while leaving and admin
 * transfer go through BottomDialog confirmations. Room, member and transfer screens are started
 * with the family id as an extra, and the member list is reloaded on each onResume so changes made
 * there show on return.
 */
package com.velrifen.icasa.home.family.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialog;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogNavigation;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialog;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialogEditNavigation;
import com.velrifen.icasa.databinding.ActivityMyFamilyBinding;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.navigations.MyFamilyNavigation;
import com.velrifen.icasa.home.family.viewmodels.MyFamilyViewModel;
import com.velrifen.icasa.home.room.views.RoomManagerActivity;

public class MyFamilyActivity extends BaseActivity implements MyFamilyNavigation {

    /**
     * Intent extra keys read by this screen; KEY_FAMILY_ID is also used when starting the room,
     * member and admin-transfer screens, so they read the id under the same key.
     */
    public static final String KEY_FAMILY_ADDRESS = "familyAddress";
    public static final String KEY_FAMILY_NAME = "familyName";
    public static final String KEY_FAMILY_ID = "familyId";
    /**
     * Family id from the launching Intent; it is null if the extra was absent.
     */
    String familyId;
    MyFamilyViewModel viewModel;
    private ActivityMyFamilyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initData because initViewModel needs the id.
        familyId = getIntent().getStringExtra(KEY_FAMILY_ID);
        // The binding must exist before initData, which sets the view model on it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_family);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume always follows onCreate, so viewModel is set here; members are refetched each
        // time the screen returns to view, e.g. after the member list or admin transfer screen.
        viewModel.getFamilyMemberList();
    }

    private void initData() {
        initToastUtils();
        initTopBar(R.string.my_family);
        viewModel = ViewModelProviders.of(this).get(MyFamilyViewModel.class);
        viewModel.initViewModel(familyId, getIntent().getStringExtra(KEY_FAMILY_NAME), getIntent().getStringExtra(KEY_FAMILY_ADDRESS));
        viewModel.setNavigation(this);
        // Each emission re-sets the view model and executes pending bindings at once, so the
        // layout shows the new values without waiting for the next frame.
        viewModel.getData().observe(this, myFamilyModel -> {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        });
        // Binds once up front so the layout has the view model even before the LiveData first
        // emits.
        binding.setViewModel(viewModel);

    }

    @Override
    public void onEditName() {
        // The dialog is prefilled with the name held in the view model's current LiveData value.
        CommonDialog dialog = new CommonDialog.Builder(this)
                .setTitle(R.string.family_name)
                .setEditContent(viewModel.getData().getValue().getFamilyName())
                .setEditHint(R.string.enter_family_name)
                .build();
        dialog.setNavigation(new CommonDialogEditNavigation() {
            @Override
            public void onClickRight(String name) {
                // Empty or null input only shows a toast; updateName is reached only with
                // non-empty text.
                if (TextUtils.isEmpty(name)) {
                    toastUtils.showInfoWithStatus(R.string.txt_input_nonnull);
                } else {
                    viewModel.updateName(name);
                }
            }

            @Override
            public void onClickLeft() {

            }
        });
        dialog.show(this);

    }

    @Override
    public void onEditAddress() {

        CommonDialog editAddressDialog = new CommonDialog.Builder(this)
                .setTitle(R.string.family_address)
                .setEditContent(viewModel.getData().getValue().getFamilyAddress())
                .setEditHint(R.string.enter_family_address)
                .build();
        editAddressDialog.setNavigation(new CommonDialogEditNavigation() {
            @Override
            public void onClickRight(String s) {
                // Same rule as the name dialog: an empty address is refused with a toast and
                // nothing is sent.
                if (TextUtils.isEmpty(s)) {
                    toastUtils.showInfoWithStatus(R.string.txt_input_nonnull);
                } else {
                    viewModel.udpateAddress(s);
                }
            }

            @Override
            public void onClickLeft() {

            }
        });
        editAddressDialog.show(this);
    }

    @Override
    public void onOpenRoom() {
        // Uses the familyId field read from the Intent.
        startActivity(new Intent(this, RoomManagerActivity.class).putExtra(KEY_FAMILY_ID, familyId));
    }


    @Override
    public void onOpenMember(String familyId) {
        Intent intent = new Intent(this, FamilyMemberListActivity.class);
        intent.putExtra(KEY_FAMILY_ID, familyId);
        startActivity(intent);
    }

    @Override
    public void toast(int id, String message) {
        // Only id 0 shows an error toast; calls with any other id display nothing.
        if (0 == id) {
            toastUtils.showErrorWithStatus(message);
        }
    }

    @Override
    public void onFamilyOut() {
        BottomDialog dialog = new BottomDialog.Builder(this)
                .setTitle(R.string.family_out_des)
                .setButtonTop(R.string.family_out)
                .build();
        dialog.setNavigation(new BottomDialogNavigation() {
            @Override
            public void onClickTop() {
                // The last member may not leave while a Lechange camera still exists in the family
                if (viewModel.isOneMember()) {
                    // With a single member, the check depends on the family: for the current
                    // family the cached info in FamilyInfoManager is checked at once, for any
                    // other family its info is fetched first.
                    if (FamilyInfoManager.getInstance().isCurrentFamilyId(familyId)) {
                        if (FamilyInfoManager.getInstance().isLechangeExist()) {
                            toastUtils.showInfoWithStatus(R.string.family_manage_controller_delete_dahua_camera);
                        } else {
                            viewModel.outFamily();
                        }
                    } else {
                        // Asynchronous: outFamily runs only after the info for familyId arrives,
                        // and only if isLechangeExist is false for it.
                        FamilyInfoManager.getInstance().getInfo(familyId, data -> {
                            if (FamilyInfoManager.getInstance().isLechangeExist(data)) {
                                toastUtils.showInfoWithStatus(R.string.family_manage_controller_delete_dahua_camera);
                            } else {
                                viewModel.outFamily();
                            }
                        });
                    }
                } else {
                    // With more than one member, leaving goes ahead with no camera check.
                    viewModel.outFamily();
                }
            }

            @Override
            public void onClickBottom() {

            }
        });
        dialog.show(this);
    }

    @Override
    public void onFamilyOutSuccess() {
        // Called by the view model once leaving succeeds; the screen closes through onBack.
        onBack();
    }

    @Override
    public void onAdminTransfer(String familyId) {

        BottomDialog dialog = new BottomDialog.Builder(this)
                .setTitle(R.string.transfer_admin_before_out)
                .setButtonTop(R.string.transfer)
                .build();
        dialog.setNavigation(new BottomDialogNavigation() {
            @Override
            public void onClickTop() {
                // familyId here is the method parameter, captured by the anonymous listener, not
                // the field.
                Intent intent = new Intent(MyFamilyActivity.this, FamilyAdminTransferActivity.class);
                intent.putExtra(KEY_FAMILY_ID, familyId);
                startActivity(intent);
            }

            @Override
            public void onClickBottom() {

            }
        });
        dialog.show(this);
    }


}

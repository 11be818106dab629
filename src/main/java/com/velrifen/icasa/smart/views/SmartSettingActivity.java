/*
 * Settings screen for the smart item currently held in SmartStateManager, offering rename and
 * delete through confirmation dialogs. The layout is bound to an activity-scoped view model. Each
 * change of its data rebinds so the screen shows the new values at once. Dialog results are handed
 * back to the view model, which does the actual update or deletion and can report problems through
 * toast.
 */
package com.velrifen.icasa.smart.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialog;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialogEditNavigation;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialogNavigation;
import com.velrifen.icasa.databinding.ActivitySmartSettingBinding;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.navigations.SmartSettingNavigation;
import com.velrifen.icasa.smart.viewmodels.SmartSettingViewModel;

public class SmartSettingActivity extends BaseActivity implements SmartSettingNavigation {

    private ActivitySmartSettingBinding binding;
    private SmartSettingViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_setting);
        initData();
    }

    private void initData() {
        initTopBar(R.string.smart_setting);

        viewModel = ViewModelProviders.of(this).get(SmartSettingViewModel.class);
        viewModel.initViewModel();
        // Registers this activity as the SmartSettingNavigation the view model can call back into,
        // including toast.
        viewModel.setNavigation(this);
        binding.setViewModel(viewModel);

        // Setting the same view model again and calling executePendingBindings forces the layout
        // to re-read its values now, not on the next frame.
        viewModel.getData().observe(this, data -> {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        });
    }

    @Override
    public void onModifyClick() {
        CommonDialog dialog = new CommonDialog.Builder(SmartSettingActivity.this)
                .setTitle(R.string.rename)
                .setEditContent(viewModel.getData().getValue().getName())
                .build();
        dialog.setNavigation(new CommonDialogEditNavigation() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight(String content) {
                // TextUtils.isEmpty covers both null and a zero-length string. In either case the
                // dialog result is rejected with a toast and the name stays unchanged.
                if(TextUtils.isEmpty(content)) {
                    toastUtils.showErrorWithStatus(R.string.txt_input_nonnull);
                    return;
                }
                viewModel.updateName(content);
            }
        });
        dialog.show(SmartSettingActivity.this);
    }

    @Override
    public void onDeleteClick() {
        // The confirmation title depends on whether the state manager marks the current item as
        // manual. It uses delete_manual_smart_or_not for manual items and delete_smart_or_not
        // otherwise.
        int content = SmartStateManager.getInstance().isManualCondition() ? R.string.delete_manual_smart_or_not : R.string.delete_smart_or_not;
        CommonDialog dialog = new CommonDialog.Builder(SmartSettingActivity.this)
                .setTitle(content)
                .build();
        dialog.setNavigation(new CommonDialogNavigation() {
            @Override
            public void onClickLeft() {

            }

            @Override
            public void onClickRight() {
                viewModel.deleteSmart();
            }
        });
        dialog.show(SmartSettingActivity.this);
    }

    @Override
    public void toast(String message) {
        toastUtils.showErrorWithStatus(message);
    }
}

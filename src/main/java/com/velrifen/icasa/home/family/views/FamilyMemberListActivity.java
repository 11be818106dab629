/*
 * Lists a family's members and reloads them each time the screen comes to the front, so edits made
 * on the detail or add screens show on return. Tapping a member opens FamilyMemberDataActivity
 * with the family id, that member and whether the current user is admin. Deleting goes through the
 * view model by position. The add button stays hidden until showAddButton(true) is called. It
 * opens FamilyAddMemberActivity only once the family's admin user id is known.
 */
package com.velrifen.icasa.home.family.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivityFamilyMemberListBinding;
import com.velrifen.icasa.home.family.adapters.FamilyMemberListAdapter;
import com.velrifen.icasa.home.family.navigations.FamilyMemberListNavigation;
import com.velrifen.icasa.home.family.viewmodels.FamilyMemberListViewModel;

public class FamilyMemberListActivity extends BaseActivity implements FamilyMemberListNavigation {

    public static final String KEY_FAMILY_ID = "familyId";

    private String familyId;
    private ActivityFamilyMemberListBinding binding;
    private FamilyMemberListViewModel viewModel;
    private FamilyMemberListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        familyId = getIntent().getStringExtra(KEY_FAMILY_ID);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_family_member_list);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate, so the view model is already set up when the list is fetched.
        viewModel.getFamilyMemberList();
    }

    private void initData() {
        initToastUtils();
        initTopBar(R.string.family_member, R.string.add_member, null, null);
        // Hidden straight after the top bar is built, so the add button never shows before the
        // view model allows it.
        showAddButton(false);

        viewModel = ViewModelProviders.of(this).get(FamilyMemberListViewModel.class);
        viewModel.initViewModel(familyId);
        viewModel.setNavigation(this);

        // The adapter keeps the list present now; updates reach it only through
        // notifyDataSetChanged in the observer below.
        adapter = new FamilyMemberListAdapter(viewModel.getData().getValue(), this);
        binding.rvFamilyMembers.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getDrawable(R.drawable.divider_line));
        binding.rvFamilyMembers.addItemDecoration(divider);

        viewModel.getData().observe(this, familyMemberList -> adapter.notifyDataSetChanged());
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(this, FamilyMemberDataActivity.class);
        intent.putExtra(FamilyMemberDataActivity.KEY_FAMILY_ID, viewModel.getFamilyId());
        // The member is looked up by position in the view model, so it must match the list the
        // adapter shows.
        intent.putExtra(FamilyMemberDataActivity.KEY_MEMBER, viewModel.getMember(position));
        intent.putExtra(FamilyMemberDataActivity.KEY_ADMIN, viewModel.isCurrentUserAdmin());
        startActivity(intent);
    }

    @Override
    public void onDelete(int position) {
        viewModel.deleteFamilyMember(position);
    }

    @Override
    public void toast(int code, String message) {
        if (code == 0) {
            toastUtils.showErrorWithStatus(message);
        }
    }

    @Override
    public void showAddButton(boolean isShow) {
        // The null check makes this a no-op if the top bar has no right text view.
        if (tvRight != null) {
            tvRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onRightClick() {
        addMember();
    }

    private void addMember() {
        String adminUserId = viewModel.getFamilyAdminUserId();
        // An empty or null admin id means the member data hasn't loaded, so a hint is shown and
        // the add screen isn't opened.
        if (TextUtils.isEmpty(adminUserId)) {
            toastUtils.showInfoWithStatus(R.string.no_family_member_list);
            return;
        }
        Intent intent = new Intent(this, FamilyAddMemberActivity.class);
        intent.putExtra(FamilyAddMemberActivity.KEY_FAMILY_ID, viewModel.getFamilyId());
        intent.putExtra(FamilyAddMemberActivity.KEY_ADMIN_USER_ID, adminUserId);
        startActivity(intent);
    }

}

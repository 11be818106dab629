/*
 * Shows the user's families as a list and reloads it each time the screen comes to the front, for
 * example on return from a family's detail screen. Tapping a row opens MyFamilyActivity with that
 * family's id, name and address. The top-bar button asks for confirmation in a dialog, and only
 * the dialog's right button calls the view model to create a family. Results come back as LiveData
 * updates, which refresh the adapter, or as toast calls.
 */
package com.velrifen.icasa.home.family.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialog;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialogNavigation;
import com.velrifen.icasa.databinding.ActivityFamilyListBinding;
import com.velrifen.icasa.home.family.adapters.FamilyListAdapter;
import com.velrifen.icasa.home.family.navigations.FamilyListNavigation;
import com.velrifen.icasa.home.family.viewmodels.FamilyListViewModel;

public class FamilyListActivity extends BaseActivity implements FamilyListNavigation, CommonDialogNavigation {

    private ActivityFamilyListBinding binding;
    private FamilyListViewModel viewModel;
    private FamilyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_family_list);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view model is created in onCreate, which runs before the first onResume, so it is
        // never null here.
        viewModel.getFamilyList();
    }

    private void initData() {
        initToastUtils();
        // The right-hand text becomes the create-family button, routed to onRightClick.
        initTopBar(R.string.family, R.string.create_family, null, null);

        viewModel = ViewModelProviders.of(this).get(FamilyListViewModel.class);
        viewModel.initViewModel();
        viewModel.setNavigation(this);

        // The adapter keeps the list present now; the observer only notifies it and never swaps in
        // a new list.
        adapter = new FamilyListAdapter(viewModel.getData().getValue(), this);
        binding.rvFamilies.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(getDrawable(R.drawable.divider_line));
        binding.rvFamilies.addItemDecoration(divider);

        viewModel.getData().observe(this, familyListModels -> adapter.notifyDataSetChanged());
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(this, MyFamilyActivity.class);
        // The extras use literal keys rather than constants; each value is read from the item at
        // the tapped position in the current list.
        intent.putExtra("familyId", viewModel.getData().getValue().get(position).getFamilyId());
        intent.putExtra("familyName",viewModel.getData().getValue().get(position).getFamilyName());
        intent.putExtra("familyAddress",viewModel.getData().getValue().get(position).getFamilyAddress());
        startActivity(intent);
    }

    @Override
    public void onRightClick() {
        createFamily();
    }

    @Override
    public void toast(int code, String message) {
        if (code == 0) {
            toastUtils.showErrorWithStatus(message);
        }
    }

    private void createFamily() {
        CommonDialog dialog = new CommonDialog.Builder(this)
            .setTitle(R.string.is_create_new_family)
            .build();
        // This activity receives the dialog's button clicks through CommonDialogNavigation.
        dialog.setNavigation(this);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onClickRight() {
        // Right button confirms creation; the new family shows up once the view model updates the
        // list.
        viewModel.createFamily();
    }

    /**
     * The left button takes no action here.
     */
    @Override
    public void onClickLeft() {

    }


}

/*
 * Lets the user enter or pick a phone number and ask to add it as a member of one family. The
 * family id and admin user id come from the launching intent and are handed to the view model once
 * in initData. The view model calls back through the navigation methods here: onOpenContacts
 * starts the phone picker, onConfirm triggers the add, and toast or onAddSuccess report the
 * outcome. A picked contact is turned into a phone number in onActivityResult and pushed back with
 * setPhone, which the data-bound layout then shows.
 */
package com.velrifen.icasa.home.family.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.databinding.ActivityFamilyAddMemberBinding;
import com.velrifen.icasa.home.family.navigations.FamilyAddMemberNavigation;
import com.velrifen.icasa.home.family.viewmodels.FamilyAddMemberViewModel;

public class FamilyAddMemberActivity extends BaseActivity implements FamilyAddMemberNavigation{

    /**
     * Extra keys that callers must use; FamilyMemberListActivity fills both through these
     * constants.
     */
    public static final String KEY_FAMILY_ID = "familyId";
    public static final String KEY_ADMIN_USER_ID = "adminUserID";

    private String familyId;
    private String adminUserId;
    private FamilyAddMemberViewModel viewModel;
    private ActivityFamilyAddMemberBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either value is null if the caller left the extra out; it is passed on to the view model
        // unchanged.
        familyId = getIntent().getStringExtra(KEY_FAMILY_ID);
        adminUserId = getIntent().getStringExtra(KEY_ADMIN_USER_ID);
        // The binding must exist before initData, which sets its view model and adds the observer
        // that refreshes it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_family_add_member);
        initData();
    }

    private void initData() {
        initTopBar(R.string.add_member);
        initToastUtils();

        viewModel = ViewModelProviders.of(this).get(FamilyAddMemberViewModel.class);
        // Initialise the view model before setting navigation and observing, so the first emission
        // already has the family and admin ids.
        viewModel.initViewModel(familyId, adminUserId);
        viewModel.setNavigation(this);

        // Each change re-sets the view model and flushes pending bindings at once, so the layout
        // reflects new values in the same frame instead of on the next one.
        viewModel.getData().observe(this, familyAddMemberModel -> {
            binding.setViewModel(viewModel);
            binding.executePendingBindings();

        });
        // Binds once right away so the layout has a view model even before the LiveData first
        // emits.
        binding.setViewModel(viewModel);
    }

    @Override
    public void toast(String msg) {
        toastUtils.showErrorWithStatus(msg);
    }

    @Override
    public void onAddSuccess() {
        toastUtils.showInfoWithStatus(R.string.member_apply_success);
        // Closes the screen 1500 ms later, leaving the success toast visible first.
        new Handler().postDelayed(() -> onBack(), 1500);
    }

    @Override
    public void onOpenContacts() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Restricting the type to phone entries makes the picker return a phone-data row rather
        // than a whole contact.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, REQUEST_CODE_CONTACTS);
    }

    /**
     * Matched in onActivityResult to tell the picker's reply from other results.
     */
    private static final int REQUEST_CODE_CONTACTS = 1001;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 如果返回码正确，表示进入了调用方法处理该数据
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CONTACTS) {
            if (data != null) {
                // 创建一个URI
                Uri uri = data.getData();
                // 找到联系人
                ContentResolver contentResolver = this.getContentResolver();

                if (uri != null) {
                    Cursor cursor = contentResolver.query(uri, null, null, null, null);
                    String contactId = null;

                    // If several rows come back, the last _ID read wins; with no rows contactId
                    // stays null.
                    while (cursor.moveToNext()) {
                        // 获得联系人的ID
                        contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    }
                    cursor.close();

                    // 查找联系人
                    cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "_id = " + contactId, null, null);
                    String phoneNum = null;

                    while (cursor.moveToNext()) {
                        int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        // Falls back to a plain "number" column when the standard NUMBER column
                        // isn't in the cursor.
                        if (phoneIndex == -1) {
                            phoneIndex = cursor.getColumnIndex("number");
                        }
                        // As above, the last row's number wins; phoneNum stays null if the query
                        // returns nothing.
                        phoneNum = cursor.getString(phoneIndex);
                    }
                    cursor.close();
                    // Passes the number, or null when none was found, to the view model, which
                    // feeds the bound field.
                    viewModel.setPhone(phoneNum);
                }
            }
        }
    }

    @Override
    public void onConfirm() {
        // Starts the add request; the result comes back as toast or onAddSuccess.
        viewModel.addMember();
    }
}

/*
 * Backs the screen for inviting a member into a family by phone number. It holds the entered
 * number in one model published through LiveData, forwards button taps to the navigation, and
 * sends the apply request with the family and admin ids saved by initViewModel. initViewModel must
 * run before getData, setPhone or addMember, since each of them reads the model it creates.
 */
package com.velrifen.icasa.home.family.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.family.datas.FamilyMemberApplyData;
import com.velrifen.icasa.home.family.models.FamilyAddMemberModel;
import com.velrifen.icasa.home.family.navigations.FamilyAddMemberNavigation;
import com.velrifen.icasa.utils.StringUtil;

public class FamilyAddMemberViewModel extends AndroidViewModel {
    private FamilyAddMemberModel model;
    private MutableLiveData<FamilyAddMemberModel> data;
    private FamilyAddMemberNavigation navigation;
    private String familyId;
    private String adminUserId;

    public FamilyAddMemberViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(String familyId, String adminUserId) {
        this.familyId = familyId;
        this.adminUserId = adminUserId;
        model = FamilyAddMemberModel.from("");
    }

    public void setNavigation(FamilyAddMemberNavigation navigation) {
        this.navigation = navigation;
    }

    /**
     * The LiveData is created lazily on the first call and seeded with the current model; setPhone
     * later reuses this same instance.
     */
    public MutableLiveData<FamilyAddMemberModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public void setPhone(String phone) {
        // Empty or null input leaves the stored number unchanged rather than clearing it.
        if (!TextUtils.isEmpty(phone)) {
            model.setPhone(phone);
            data.setValue(model);
        }
    }

    public void openContacts() {
        if (navigation != null) {
            navigation.onOpenContacts();
        }
    }

    public void confirm() {
        if (navigation != null) {
            navigation.onConfirm();
        }
    }


    public void addMember() {
        String phone = model.getPhone();
        // All spaces are stripped before the check, so "12 34 56" is sent as "123456", and input
        // made only of spaces counts as empty.
        if (phone != null) {
            phone = phone.replaceAll(" ", "");
        }
        if (TextUtils.isEmpty(phone)) {
            navigation.toast(StringUtil.getString(R.string.txt_input_nonnull));
            return;
        }
        // On failure the server's message is shown as a toast; on success the navigation decides
        // what follows.
        FamilyMemberApplyData.Request.request(familyId, adminUserId, phone, new FamilyMemberApplyData.Response<FamilyMemberApplyData>() {
            @Override
            protected void onSuccess(String resultMsg) {
                navigation.onAddSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                navigation.toast(errorMsg);
            }
        });
    }
}

/*
 * Drives the detail screen of one family member. initViewModel copies the member's name, mobile,
 * avatar and an admin flag into a model shown through LiveData, and keeps the family and member
 * ids used by the transfer request. The admin flag controls whether the transfer button is shown,
 * and a successful transfer clears it. Button taps reach the navigation only when one has been
 * set.
 */
package com.velrifen.icasa.home.family.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.home.family.datas.FamilyAdminTransferData;
import com.velrifen.icasa.home.family.datas.FamilyMemberListData;
import com.velrifen.icasa.home.family.models.FamilyMemberDataModel;
import com.velrifen.icasa.home.family.navigations.FamilyMemberDataNavigation;

public class FamilyMemberDataViewModel extends AndroidViewModel {
    private FamilyMemberDataModel model;
    private MutableLiveData<FamilyMemberDataModel> data;
    private FamilyMemberDataNavigation navigation;
    private String familyId;
    private String memberId;

    public FamilyMemberDataViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(String familyId, boolean isAdmin, FamilyMemberListData.Member member) {
        this.familyId = familyId;
        this.memberId = member.getUserId();
        model = FamilyMemberDataModel.from(member.getName(), member.getMobile(), member.getAvatarUrl(), isAdmin);
    }

    public void setNavigation(FamilyMemberDataNavigation navigation) {
        this.navigation = navigation;
    }

    public MutableLiveData<FamilyMemberDataModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public String getFamilyId() {
        return familyId;
    }

    public boolean isSelfAdmin() {
        // True when the member shown is the logged-in user, compared against the id held by
        // AuthServer.
        return AuthServer.USERID.equals(memberId);
    }

    /**
     * Posts to the existing LiveData without creating it, so getData must have been called at
     * least once first.
     */
    public void hideAdminTransferButton(){
        model.setAdmin(false);
        data.postValue(model);
    }

    public void transferAdmin() {

        // The request makes the shown member the family's admin; on success the navigation is told
        // first, then the button is hidden by clearing the model's admin flag.
        FamilyAdminTransferData.Request.request(memberId, familyId, new FamilyAdminTransferData.Response<FamilyAdminTransferData>() {
            @Override
            protected void onSuccess(String resultMsg) {
                navigation.onTransferSuccess();
                //隐藏移交管理员按钮
                hideAdminTransferButton();
            }

            @Override
            protected void onFail(String errorMsg) {
                navigation.onTransferFailed(errorMsg);
            }
        });
    }
    public void transfer() {
        if (navigation != null) {
            navigation.onTransfer();
        }
    }

    public void back() {
        if (navigation != null) {
            navigation.onTransferBack();
        }
    }
}

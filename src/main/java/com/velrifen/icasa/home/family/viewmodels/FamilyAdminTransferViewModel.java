/*
 * Lets a family admin pick another member to receive admin rights. It loads the family's members
 * into a list of selectable models, keeps at most one item checked as the user taps rows, and
 * sends the transfer request for whichever member is checked. The same list instance is changed in
 * place and re-published through LiveData after each load or tap. initViewModel stores the family
 * id, creates the list and starts the first load, so it must run before any other method.
 */
package com.velrifen.icasa.home.family.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrifen.icasa.home.family.datas.FamilyAdminTransferData;
import com.velrifen.icasa.home.family.datas.FamilyMemberListData;
import com.velrifen.icasa.home.family.models.FamilyAdminTransferModel;
import com.velrifen.icasa.home.family.navigations.FamilyAdminTransferNavigation;

import java.util.ArrayList;
import java.util.List;

public class FamilyAdminTransferViewModel extends AndroidViewModel {
    private FamilyAdminTransferNavigation navigation;
    private String familyId;
    private List<FamilyAdminTransferModel> model;
    private MutableLiveData<List<FamilyAdminTransferModel>> data;

    public FamilyAdminTransferViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(String familyId) {
        this.familyId = familyId;
        model = new ArrayList<>();
        getFamilyMemberList();
    }

    public void setNavigation(FamilyAdminTransferNavigation navigation) {
        this.navigation = navigation;
    }

    public MutableLiveData<List<FamilyAdminTransferModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    /**
     * 获取房屋内家庭人员列表
     */
    public void getFamilyMemberList() {
        // A null or empty response leaves the current list untouched, and failures are ignored, so
        // the screen keeps whatever it showed before.
        FamilyMemberListData.Request.request(familyId, new FamilyMemberListData.Response<FamilyMemberListData>() {
            @Override
            protected void onSuccessRsp(FamilyMemberListData data) {
                //没有成员数据时不处理
                if (data == null || data.getMembers().size() == 0) {
                    return;
                }
                model.clear();
                for (FamilyMemberListData.Member member : data.getMembers()) {
                    // Members without a name are shown by their mobile number instead.
                    String name = TextUtils.isEmpty(member.getName()) ? member.getMobile() : member.getName();
                    model.add(FamilyAdminTransferModel.from(member.getUserId(),
                            member.getIsAdmin(),
                            name,
                            member.getAvatarUrl()));
                }
                // getData() is used so the LiveData exists even if the view has not subscribed
                // yet.
                getData().setValue(model);
            }

            @Override
            protected void onFail(String errorMsg) {

            }
        });
    }

    public void updateCheckedItem(int position) {
        //如果只有一个数据或者无数据，不能进行选择
        if (model == null || model.size() <= 1) {
            return;
        }
        // The loop starts at index 1, so the row at position 0 is never checked. Tapping a row
        // toggles it and unchecks all others, giving at most one selection; with three rows,
        // tapping 2 twice ends with none checked, and a position of 0 or past the end clears every
        // check.
        for (int i = 1; i < model.size(); i++) {
            FamilyAdminTransferModel child = model.get(i);
            if (position == i) {
                child.setChecked(!child.isChecked());
            } else {
                child.setChecked(false);
            }
        }
        //刷新列表
        data.setValue(model);
    }

    /**
     * 判断是否对成员进行了选择
     */
    public boolean isMemberChecked() {
        if (model != null) {
            for (FamilyAdminTransferModel model : model) {
                if (model.isChecked()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获取选择的成员id
     */
    private String getCheckedMemberId() {
        if (model != null) {
            // Returns the first checked member; updateCheckedItem keeps at most one checked, so
            // this is the selection.
            for (FamilyAdminTransferModel model : model) {
                if (model.isChecked()) {
                    return model.getMemberId();
                }
            }
        }
        return null;
    }

    public void transferAdmin() {
        // With nothing selected no request is sent and this method gives the user no feedback.
        String memberId = getCheckedMemberId();
        if (memberId == null) {
            return;
        }
        //移交管理员权限
        FamilyAdminTransferData.Request.request(memberId, familyId, new FamilyAdminTransferData.Response<FamilyAdminTransferData>() {
            @Override
            protected void onSuccess(String resultMsg) {
                navigation.onFamilyTransferSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                navigation.toast(0, errorMsg);
            }
        });
    }
}

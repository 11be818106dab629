/*
 * Backs the family member list: it fetches the members of one family, keeps both the raw response
 * and a parallel list of row models built from it, and publishes the row list through LiveData.
 * Positions from the view index both lists, which stay aligned because rows are built from the
 * response members in order and a delete removes the matching entry from each. getMember,
 * isCurrentUserAdmin and deleteFamilyMember read the stored response, so they need a successful
 * load first; getFamilyAdminUserId returns null until then.
 */
package com.velrifen.icasa.home.family.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velrifen.icasa.home.family.datas.FamilyMemberDeleteData;
import com.velrifen.icasa.home.family.datas.FamilyMemberListData;
import com.velrifen.icasa.home.family.models.FamilyMemberListModel;
import com.velrifen.icasa.home.family.navigations.FamilyMemberListNavigation;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberListViewModel extends AndroidViewModel {
    private FamilyMemberListNavigation navigation;
    private String familyId;
    private List<FamilyMemberListModel> model;
    private FamilyMemberListData familyMemberListData;
    private MutableLiveData<List<FamilyMemberListModel>> data;

    public FamilyMemberListViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(String familyId) {
        this.familyId = familyId;
        model = new ArrayList<>();
    }

    public void setNavigation(FamilyMemberListNavigation navigation) {
        this.navigation = navigation;
    }

    public MutableLiveData<List<FamilyMemberListModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public String getFamilyId() {
        return familyId;
    }

    public FamilyMemberListData.Member getMember(int position) {
        // The position must lie within the loaded members.
        return familyMemberListData.getMembers().get(position);
    }

    public boolean isCurrentUserAdmin() {
        return familyMemberListData.isCurrentUserAdmin();
    }

    public String getFamilyAdminUserId(){
        return familyMemberListData != null ? familyMemberListData.getFamilyAdminUserId() : null;
    }

    /**
     * 获取房屋内家庭人员列表
     */
    public void getFamilyMemberList() {
        FamilyMemberListData.Request.request(familyId, new FamilyMemberListData.Response<FamilyMemberListData>() {
            @Override
            protected void onSuccessRsp(FamilyMemberListData data) {
                //没有成员数据时不处理
                if (data == null || data.getMembers().size() == 0) {
                    return;
                }
                model.clear();
                familyMemberListData = data;
                //更新加号按钮显示状态
                navigation.showAddButton(isCurrentUserAdmin());

                // Every row carries the viewer's admin status next to the member's own admin flag,
                // so each row knows both.
                boolean admin = data.isCurrentUserAdmin();
                for (FamilyMemberListData.Member member : data.getMembers()) {
                    // Unnamed members are labelled with their mobile number.
                    String name = TextUtils.isEmpty(member.getName()) ? member.getMobile() : member.getName();
                    model.add(FamilyMemberListModel.from(member.getUserId(),
                            member.getIsAdmin(),
                            name,
                            member.getAvatarUrl(),
                            admin));
                }
                getData().setValue(model);
            }

            @Override
            protected void onFail(String errorMsg) {

            }
        });
    }

    public void deleteFamilyMember(int position) {
        // Both entries are taken now, before the request, from the same position in the two
        // aligned lists.
        final FamilyMemberListModel item = model.get(position);
        final FamilyMemberListData.Member member = familyMemberListData.getMembers().get(position);
        FamilyMemberDeleteData.Request.request(item.getMemberId(), familyId, new FamilyMemberDeleteData.Response<FamilyMemberDeleteData>() {
            @Override
            protected void onSuccess(String resultMsg) {
                //从本地列表中移除已删除的成员
                model.remove(item);
                // The entries captured when the request was sent are removed from both lists,
                // so a reload or another delete in between does not shift what is removed.
                familyMemberListData.getMembers().remove(member);
                // postValue re-publishes the same, now shorter, list instance.
                getData().postValue(model);
            }

            @Override
            protected void onFail(String errorMsg) {
                navigation.toast(0, errorMsg);
            }
        });
    }
}

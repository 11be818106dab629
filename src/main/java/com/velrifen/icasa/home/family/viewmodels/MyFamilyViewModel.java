/*
 * Runs the settings screen of one family. It holds the family id, name and address in a model
 * shown through LiveData, sends rename and re-address requests, and lets the user leave the family
 * or hand over admin rights. The member list is fetched by getFamilyMemberList and only cached
 * here; familyWork and isOneMember decide from that cache and do nothing or return false until a
 * non-empty list has arrived. The edit and open methods call the navigation directly, so
 * setNavigation must run first.
 */
package com.velrifen.icasa.home.family.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.home.family.datas.FamilyMemberListData;
import com.velrifen.icasa.home.family.datas.FamilyMemberOutData;
import com.velrifen.icasa.home.family.datas.FamilyUpdateData;
import com.velrifen.icasa.home.family.models.MyFamilyModel;
import com.velrifen.icasa.home.family.navigations.MyFamilyNavigation;

public class MyFamilyViewModel extends AndroidViewModel {
    private MyFamilyModel model;
    private MutableLiveData<MyFamilyModel> data;
    private MyFamilyNavigation navigation;
    private String familyId;
    private FamilyMemberListData familyMemberListData;

    public MyFamilyViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(String familyId, String familyName, String familyAddress) {
        this.familyId = familyId;
        model = MyFamilyModel.from(familyId, familyName, familyAddress);
    }

    public void setNavigation(MyFamilyNavigation navigation) {
        this.navigation = navigation;
    }

    public MutableLiveData<MyFamilyModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public void updateName(String familyName) {
        // Only a changed name sends a request: with the stored name "Home", updateName("Home")
        // does nothing while updateName("Flat") sends "Flat" with the current address. A null
        // stored name always sends.
        if (model.getFamilyName() != null && model.getFamilyName().equals(familyName)) {
            // 和之前相同的内容，不需要任何处理
        } else {
            updateFamilyInfo(familyName, model.getFamilyAddress());
        }
    }

    public void udpateAddress(String familyAddress) {
        // Same rule as for the name: an unchanged address sends nothing, and the current name is
        // sent together with the new address.
        if (model.getFamilyAddress() != null && model.getFamilyAddress().equals(familyAddress)) {
            // 和之前相同的内容，不需要任何处理
        } else {
            updateFamilyInfo(model.getFamilyName(), familyAddress);
        }
    }

    public void editName() {
        navigation.onEditName();
    }

    public void editAddress() {
        navigation.onEditAddress();
    }

    public void openRoom() {
        navigation.onOpenRoom();
    }

    public void openMember() {
        navigation.onOpenMember(model.getFamilyId());
    }

    public void familyWork() {
        if (familyMemberListData != null) {
            // Worked cases: an admin in a family of three is routed to admin transfer, while an
            // admin who is the only member, or any non-admin, is routed to leaving the family.
            if (familyMemberListData.isCurrentUserAdmin() && familyMemberListData.getMembers().size() != 1) {
                //家长，并且不是最后一个人，处理为移交权限
                navigation.onAdminTransfer(familyId);
            } else {
                //成员，或者最后一个人，处理为退出房屋
                navigation.onFamilyOut();
            }
        }
    }

    /**
     * 判断是否只有1个成员
     */
    public boolean isOneMember() {
        return familyMemberListData != null && familyMemberListData.getMembers().size() == 1;
    }

    public void outFamily() {
        //网络请求退出房屋
        FamilyMemberOutData.Request.request(AuthServer.USERID, model.getFamilyId(), new FamilyMemberOutData.Response<FamilyMemberOutData>() {
            @Override
            protected void onSuccess(String resultMsg) {
                navigation.onFamilyOutSuccess();
            }

            @Override
            protected void onFail(String errorMsg) {
                navigation.toast(0, errorMsg);
            }
        });
    }

    public void updateFamilyInfo(String familyName, String familyAddress) {
        // The model keeps its old values until the server accepts the change, so a failed request
        // leaves the screen unchanged and only shows the error.
        FamilyUpdateData.Request.request(model.getFamilyId(), familyName, familyAddress, new FamilyUpdateData.Response<FamilyUpdateData>() {
            @Override
            protected void onSuccessRsp(FamilyUpdateData data) {
                model.setFamilyName(familyName);
                model.setFamilyAddress(familyAddress);
                // getData() creates the LiveData if needed, and postValue delivers the update to
                // observers on the main thread.
                getData().postValue(model);
            }

            @Override
            protected void onFail(String errorMsg) {
                navigation.toast(0, errorMsg);
            }
        });
    }


    /**
     * 获取房屋内家庭人员列表
     */
    public void getFamilyMemberList() {
        FamilyMemberListData.Request.request(familyId, new FamilyMemberListData.Response<FamilyMemberListData>() {
            @Override
            protected void onSuccessRsp(FamilyMemberListData data) {
                //只保存有成员的数据
                if (data != null && data.getMembers().size() > 0) {
                    familyMemberListData = data;
                }

            }

            @Override
            protected void onFail(String errorMsg) {

            }
        });
    }
}

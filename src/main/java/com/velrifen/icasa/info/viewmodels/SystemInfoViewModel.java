/*
 * Loads system messages a page at a time into a list that the fragment observes, and answers
 * member invitations taken from those messages. Each request asks for SIZE items starting at start
 * * SIZE. A successful reply advances start, and the clear flag decides whether the page replaces
 * the list or extends it. The raw messages are kept in messages, in the same order as the display
 * rows in model, so a row position finds the message whose house and sender the agree and refuse
 * calls need. After either reply succeeds, the list reloads from the first page.
 */
package com.velrifen.icasa.info.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.home.family.constants.FamilyListManager;
import com.velrifen.icasa.home.family.datas.FamilyMemberAddData;
import com.velrifen.icasa.home.family.datas.FamilyMemberApplyUpdateData;
import com.velrifen.icasa.info.constants.InfoCenterConstants;
import com.velrifen.icasa.info.datas.SystemInfoData;
import com.velrifen.icasa.info.models.SystemInfoModel;
import com.velrifen.icasa.info.navigations.SystemInfoNavigation;
import com.velrifen.icasa.utils.TimeUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages system messages ten per request, like AlarmInfoViewModel, and answers member invitations.
 * messages stays index-aligned with model.
 */
public class SystemInfoViewModel extends AndroidViewModel {

    /**
     * Must be set through setNavigation before any request, because every callback calls it
     * without a null check.
     */
    private SystemInfoNavigation navigation;
    private MutableLiveData<List<SystemInfoModel>> data;
    /**
     * Null until initViewModel runs; getData and updateSystemInfo both use it, so initViewModel
     * must be called first.
     */
    private List<SystemInfoModel> model;
    private List<SystemInfoData.Message> messages = new ArrayList<>();
    private static final int SIZE = 10;
    /**
     * Counts the pages loaded so far. Only a successful reply that has a message list advances it,
     * so a failed pull-up retries the same offset.
     */
    private int start;
    private String familyId;
    private String type;
    private String recordTime;

    public SystemInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel() {
        model = new ArrayList<>();
    }

    public void setNavigation(SystemInfoNavigation navigation) {
        this.navigation = navigation;
    }

    /**
     * Created on the first call and seeded with the model list itself, so the adapter built from
     * getValue() and this LiveData share the one list that updateSystemInfo changes in place.
     */
    public MutableLiveData<List<SystemInfoModel>> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }

    public void pullUp() {
        getSystemInfo(false);
    }

    public void pullDown() {
        getSystemInfo();
    }

    /**
     * Goes back to the first page and replaces the list. pullDown, the fragment's refresh and the
     * filter reload all run through here.
     */
    public void getSystemInfo() {
        start = 0;
        getSystemInfo(true);
    }

    private void getSystemInfo(boolean clear) {
        // Null filters fall back to TimeUtil.nowY() and to an empty family and type. For example,
        // after two pages have loaded start is 2, so the request asks for 10 items from offset 20.
        SystemInfoData.Request.request(
                recordTime != null ? recordTime : TimeUtil.nowY()
                , familyId != null ? familyId : ""
                , type != null ? type : ""
                , String.valueOf(start * SIZE)
                , String.valueOf(SIZE)
                , new SystemInfoData.Response<SystemInfoData>() {

            @Override
            protected void onSuccess(String json) {
                // The pull indicator is stopped before any parsing, so it ends even when the body
                // is null or has no list.
                navigation.onRefreshComplete();
                if (json == null) {
                    return;
                }
                SystemInfoData data = new Gson().fromJson(json, SystemInfoData.class);
                // A reply without msgList leaves start and both lists unchanged.
                if (data.getMsgList() == null) {
                    return;
                }
                start++;
                updateSystemInfo(data, clear);
            }

            @Override
            protected void onFail(String e) {
                navigation.onRefreshComplete();
            }
        });
    }

    private void updateSystemInfo(SystemInfoData data, boolean clear) {
        // Both lists are cleared together so messages and model keep the same length and order.
        if (clear) {
            model.clear();
            messages.clear();
        }
        for (SystemInfoData.Message msg : data.getMsgList()) {
            messages.add(msg);
            model.add(SystemInfoModel.from(msg.getAvatarUrl()
                    , msg.getMsg()
                    , TimeUtil.formatStamp2Time(msg.getTimestamp(), "HH:mm")
                    , msg.getStatus()
                    , TimeUtil.formatStamp2Time(msg.getTimestamp(), "yyyy-MM-dd")
                    , msg.getHouseName()
                    , InfoCenterConstants.getSystemNameFromProtocol(String.valueOf(msg.getMsgType() / 1000))));
        }
        // postValue hands the update to observers on the main thread, so it works from any
        // callback thread. The list itself was already changed in place above.
        getData().postValue(model);
    }

    /**
     * 同意邀请：先更新申请状态，再加入该家庭
     */
    public void agree(int position) {
        // position indexes messages, which lines up with the adapter rows only because messages
        // and model are always filled together.
        SystemInfoData.Message msg = messages.get(position);
        // The invitation's status is set to agree first, and only after that succeeds is the user
        // added to the house. A failure at either step shows its error and skips the rest.
        FamilyMemberApplyUpdateData.Request.request(msg.getHouseId(), AuthServer.USERID, msg.getFromUser().getId()
                , FamilyMemberApplyUpdateData.Request.UPDATE_STATUS_AGREE, new FamilyMemberApplyUpdateData.Response<FamilyMemberApplyUpdateData>() {
            @Override
            protected void onSuccess(String json) {
                FamilyMemberAddData.Request.request(msg.getHouseId(), AuthServer.USERID, new FamilyMemberAddData.Response<FamilyMemberAddData>() {
                    @Override
                    protected void onSuccess(String json) {
                        navigation.toast(SystemInfoNavigation.STATE_AGREE_SUCCESS, null);
                        // Membership changed, so the family list is refreshed before the messages
                        // reload from the first page.
                        FamilyListManager.getInstance().update();
                        getSystemInfo();
                    }

                    @Override
                    protected void onFail(String e) {
                        navigation.toast(SystemInfoNavigation.STATE_MSG, e);
                    }
                });
            }

            @Override
            protected void onFail(String e) {
                navigation.toast(SystemInfoNavigation.STATE_MSG, e);
            }
        });
    }

    public void refuse(int position) {
        // This only sets the invitation to refused. No membership changes, so the family list is
        // not refreshed.
        SystemInfoData.Message msg = messages.get(position);
        FamilyMemberApplyUpdateData.Request.request(msg.getHouseId(), AuthServer.USERID, msg.getFromUser().getId()
                , FamilyMemberApplyUpdateData.Request.UPDATE_STATUS_REFUSE, new FamilyMemberApplyUpdateData.Response<FamilyMemberApplyUpdateData>() {
            @Override
            protected void onSuccess(String json) {
                navigation.toast(SystemInfoNavigation.STATE_REFUSE_SUCCESS, null);
                getSystemInfo();
            }

            @Override
            protected void onFail(String e) {
                navigation.toast(SystemInfoNavigation.STATE_MSG, e);
            }
        });
    }
}

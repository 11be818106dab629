/*
 * Drives renaming and deletion of the smart held by SmartStateManager, with the kind of smart
 * deciding the server request. Panel-triggered smarts use SmartPanelData, manual ones
 * SmartManualNameData or SmartDeleteData by mode id, and automatic ones SmartAutoData or
 * SmartDeleteData by id. Successful requests clear SmartListManager. Panel renames and every
 * successful delete also close activities back to MainActivity. Failures show the returned code
 * through navigation, so setNavigation must run before any request.
 */
package com.velrifen.icasa.smart.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.smart.constant.SmartListManager;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartAutoData;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.datas.SmartDeleteData;
import com.velrifen.icasa.smart.datas.SmartManualNameData;
import com.velrifen.icasa.smart.datas.SmartPanelData;
import com.velrifen.icasa.smart.datas.SmartRaySensorData;
import com.velrifen.icasa.smart.models.SmartSettingModel;
import com.velrifen.icasa.smart.navigations.SmartSettingNavigation;
import com.velrifen.icasa.utils.ActivityCustomManager;
import com.velrifen.icasa.utils.StringUtil;

public class SmartSettingViewModel extends AndroidViewModel {
    private SmartSettingModel model;
    private MutableLiveData<SmartSettingModel> data;

    private SmartSettingNavigation navigation;

    public SmartSettingViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModel(){
        model = SmartSettingModel.from(SmartStateManager.getInstance().getSmartData().getName());
    }

    public MutableLiveData<SmartSettingModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            data.setValue(model);
        }
        return data;
    }

    public void setNavigation(SmartSettingNavigation navigation) {
        this.navigation = navigation;
    }

    /**
     * The name is changed locally and in the shared SmartData before the request, so it stays
     * changed even if the request fails.
     */
    public void updateName(String name){
        model.setName(name);
        data.setValue(model);

        SmartStateManager.getInstance().getSmartData().setName(name);

        if(SmartStateManager.getInstance().isPannelCondition()){
            // This local data shadows the LiveData field. When SmartPanelData.from gives null, the
            // method returns after the local rename with no request and no message.
            final SmartPanelData data = SmartPanelData.from(SmartStateManager.getInstance().getSmartData());
            if(data == null){
                return;
            }
            // Panel smarts are saved as a whole, and success leaves the settings screens by
            // finishing activities down to MainActivity.
            SmartPanelData.Request.request(data, new SmartPanelData.Response<SmartPanelData>() {
                @Override
                protected void onSuccessRsp(SmartPanelData data) {
                    SmartListManager.getInstance().clear();
                    ActivityCustomManager.getAppManager().finishActivityTo(MainActivity.class);
                }

                @Override
                protected void onFail(String code) {
                    navigation.toast(code);
                }
            });
        } else if(SmartStateManager.getInstance().isManualCondition()){
            // Manual smarts send only the mode id, new name and host id; success clears
            // SmartListManager but stays on this screen.
            SmartManualNameData.Request.request(SmartStateManager.getInstance().getSmartData().getModeId(),
                    name,
                    SmartStateManager.getInstance().getSmartData().getManualHostId(),
                    new SmartManualNameData.Response<SmartManualNameData>() {
                @Override
                protected void onSuccess(String message) {
                    SmartListManager.getInstance().clear();
                }

                @Override
                protected void onFail(String code) {
                    navigation.toast(code);
                }
            });
        } else {
            // Automatic smarts are resent in full from the shared SmartData.
            final SmartAutoData data = SmartAutoData.from(SmartStateManager.getInstance().getSmartData());
            SmartAutoData.Request.request(data, new SmartAutoData.Response() {
                @Override
                protected void onSuccess(String message) {
                    SmartListManager.getInstance().clear();
                }

                @Override
                protected void onFail(String code) {
                    navigation.toast(code);
                }
            });
        }
    }

    /**
     * Panel smarts are deleted through the panel request; manual and automatic ones share the
     * delete request.
     */
    public void deleteSmart(){
        if(SmartStateManager.getInstance().isPannelCondition()){
            deletePanel();
        } else {
            deleteManualAutoSmart();
        }
    }

    private void deleteRaySensor(){
        SmartRaySensorData data = SmartRaySensorData.from(SmartStateManager.getInstance().getSmartData());
        if(data == null){
            navigation.toast(StringUtil.getString(R.string.txt_delete_failed));
            return;
        }
        data.getDevice().setLinkLightSensor(null);
        data.getDevice().setLinkOnlyOneSwitch(null);
        SmartRaySensorData.Request.request(data, new SmartRaySensorData.Response<SmartRaySensorData>() {
            @Override
            protected void onSuccessRsp(SmartRaySensorData data) {
                SmartListManager.getInstance().clear();
                ActivityCustomManager.getAppManager().finishActivityTo(MainActivity.class);
            }

            @Override
            protected void onFail(String code) {
                navigation.toast(code);
            }
        });
    }

    private void deletePanel(){
        // A null SmartPanelData means nothing can be sent, and this is shown as a delete-failed
        // toast.
        SmartPanelData data = SmartPanelData.from(SmartStateManager.getInstance().getSmartData());
        if(data == null){
            navigation.toast(StringUtil.getString(R.string.txt_delete_failed));
            return;
        }
        // The flags are strings, and together they mark the panel request as a delete rather than
        // an update.
        data.setUpdate("false");
        data.setDelete("true");
        SmartPanelData.Request.request(data, new SmartPanelData.Response<SmartPanelData>() {
            @Override
            protected void onSuccess(String message) {
                SmartListManager.getInstance().clear();
                ActivityCustomManager.getAppManager().finishActivityTo(MainActivity.class);
            }

            @Override
            protected void onFail(String code) {
                navigation.toast(code);
            }
        });
    }

    private void deleteManualAutoSmart(){
        SmartDeleteData data = new SmartDeleteData();
        SmartData smartData = SmartStateManager.getInstance().getSmartData();
        // Manual smarts are identified by mode id and their manual host id. Automatic ones are
        // identified by their numeric id converted to text, their auto host ids and their
        // reaction.
        if(SmartStateManager.getInstance().isManualCondition()){
            data.setModeId(smartData.getModeId());
            data.setHostIds(smartData.getManualHostId());
        } else {
            data.setId(String.valueOf(smartData.getId()));
            data.setHostIds(smartData.getAutoHostIds());
            data.setReaction(smartData.getReaction());
        }

        SmartDeleteData.Request.request(data, new SmartDeleteData.Response<SmartDeleteData>() {
            @Override
            protected void onSuccess(String message) {
                SmartListManager.getInstance().clear();
                ActivityCustomManager.getAppManager().finishActivityTo(MainActivity.class);
            }

            @Override
            protected void onFail(String code) {
                navigation.toast(code);
            }
        });
    }

    /**
     * Both clicks only forward to navigation; no request is made here.
     */
    public void onModifyClick(){
        navigation.onModifyClick();
    }

    public void onDeleteClick(){
        navigation.onDeleteClick();
    }
}

/*
 * Drives the system settings screen, covering vibration, tone, language, the version label and
 * logout. initViewModel builds the model from the current vibration flag, tone name and language
 * name, and update() rebuilds it from those sources and republishes it, for example after
 * returning from the tone or language screen. Toggling vibration updates the display and then
 * saves the flag. Logout first asks for confirmation in a bottom dialog, then sends the logout
 * request. On success, it clears the cached smart-list, family and camera data before telling the
 * view. The navigation and the activity context must be set before logout or the version lookup is
 * used.
 */
package com.velrifen.icasa.mine.viewmodels;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.velrifen.icasa.R;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialog;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogNavigation;
import com.velrifen.icasa.device.camera.utils.LeChangeInstance;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.mine.constants.SoundVibrateManager;
import com.velrifen.icasa.mine.datas.UserLogoutData;
import com.velrifen.icasa.mine.models.SystemSettingModel;
import com.velrifen.icasa.mine.navigations.SystemSettingNavigation;
import com.velrifen.icasa.smart.constant.SmartListManager;
import com.velrifen.icasa.utils.sp.SPSettings;

public class SystemSettingViewModel extends AndroidViewModel {

    private SystemSettingModel model;
    private MutableLiveData<SystemSettingModel> data;
    private SystemSettingNavigation navigation;
    /**
     * This activity is used both to build and show the logout dialog and to look up package info.
     * It is supplied through setContext.
     */
    private FragmentActivity context;

    public SystemSettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 初始化
     */
    public void initViewModel() {
        //初始化Model
        model = SystemSettingModel.from(SoundVibrateManager.getInstance().isVibrationOpen(),
                SoundVibrateManager.getInstance().getToneName(),
                SPSettings.getCurrentLanguageName());
    }

    public void setNavigation(SystemSettingNavigation navigation) {
        this.navigation = navigation;
    }

    public void setContext(FragmentActivity context) {
        this.context = context;
    }

    public MutableLiveData<SystemSettingModel> getData() {
        if (data == null) {
            data = new MutableLiveData<>();
            //数据变化
            data.setValue(model);
        }
        return data;
    }

    /**
     * 更新显示
     */
    public void update() {
        //重新初始化
        initViewModel();
        //数据变化
        data.setValue(model);
    }

    /**
     * 开关
     */
    public void onSwitch(boolean open) {
        // The model change is published before the setting is saved, so the switch display follows
        // immediately.
        model.setVibration(open);
        //数据变化
        data.setValue(model);
        //本地震动更新
        SoundVibrateManager.getInstance().update(open);
    }

    /**
     * 退出账户
     */
    public void exitAccount() {
        // The top button confirms the logout, and the bottom button cancels it with no further
        // action.
        BottomDialog dialog = new BottomDialog.Builder(context)
                .setButtonTop(R.string.login_out)
                .setButtonBottom(R.string.cancel)
                .build();
        dialog.setNavigation(new BottomDialogNavigation() {
            @Override
            public void onClickTop() {
                //确认退出
                comfirmLogout();
            }

            @Override
            public void onClickBottom() {

            }
        });
        //显示
        dialog.show(context);
    }

    /**
     * 退出请求
     */
    public void comfirmLogout() {
        //发起请求
        UserLogoutData.Request.request(new UserLogoutData.Response() {
            // The cached data is cleared before the view is notified, so whatever the view does
            // next already sees the cleared state.
            @Override
            protected void onSuccess(String msg) {
                //清除缓存数据
                clearData();
                //退出成功
                navigation.onLogoutSuccess();
            }

            @Override
            protected void onFail(String msg) {
                navigation.toast(msg);
            }
        });
    }

    /**
     * 清除缓存数据
     */
    private void clearData() {
        // These clear the smart list, family and camera caches, in that order.
        SmartListManager.getInstance().clearData();
        FamilyInfoManager.getInstance().clearData();
        LeChangeInstance.getInstance().clearData();
    }

    /**
     * The result is the word Version, a tab and the package's versionName, for example
     * "Version\t1.2".
     */
    public String getLocalVersionName() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "Version\t" + packageInfo.versionName;
    }
}

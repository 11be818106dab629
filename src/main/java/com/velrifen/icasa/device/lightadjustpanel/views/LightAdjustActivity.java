/*
 * Drives the dimming-panel screen: the view model holds the device model, and every change to that
 * model re-binds the layout and repaints the status bar and top bar. onQuery passes each queried
 * device state to the view model. At start-up, for any type other than "Downlight", the
 * linked-device list on the equipment fills in lines for linked lights, the light sensor and the
 * switch position. Status codes from control requests show or dismiss a progress toast, and the
 * demo and second-right buttons only show a tip toast.
 */
package com.velrifen.icasa.device.lightadjustpanel.views;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.ActivityLightAdjustBinding;
import com.velrifen.icasa.device.base.BaseDeviceActivity;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.lightadjustpanel.models.LightAdjustModel;
import com.velrifen.icasa.device.lightadjustpanel.navigations.LightAdjustNavigation;
import com.velrifen.icasa.device.lightadjustpanel.viewmodels.LightAdjustViewModel;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.utils.StatusBarUtil;
import com.velrifen.icasa.utils.StringUtil;

import java.util.List;

/**
 * 调光面板
 */
public class LightAdjustActivity extends BaseDeviceActivity implements LightAdjustNavigation {

    private static final String TAG = "LightAdjustActivity";

    private ActivityLightAdjustBinding binding;
    private LightAdjustViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Queries are turned on before the layout is set, and initData runs after setContentView
        // because it writes straight into the binding.
        super.onCreate(savedInstanceState);
        enableQuery();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_light_adjust);
        initData();
    }

    @Override
    public void onQuery(DeviceQueryData.Equipment queryEquipment) {
        // The view model takes in the queried state, and the observer registered in initData then
        // re-binds and recolors the bars.
        viewModel.update(queryEquipment);
    }

    private void initData() {
        //初始化头部
        initTopBar();
        viewModel = ViewModelProviders.of(this).get(LightAdjustViewModel.class);
        // The activity is handed over as the navigation target, along with the equipment held by
        // the base activity.
        viewModel.setData(this, equipment);
        // Each time the model changes, the binding is set again so the layout reads fresh values,
        // and the bar color is worked out from the new model.
        viewModel.getModelData().observe(this, model -> {
            binding.setViewModel(viewModel);
            setStatusBar(model);
        });
        binding.setViewModel(viewModel);

        // A "Downlight" device has no linked-location block. Any other type shows the block only
        // when the equipment carries a non-null linked-device result.
        if(equipment.getEquipmentType().equals("Downlight")){
            //遥控大灯 隐藏该布局
            binding.llLocation.setVisibility(android.view.View.GONE);
        }else{
            //遥控小灯时 检查该灯跟哪些点位联动
            if(equipment.getExtra() != null&& equipment.getExtra().getResult() != null){
                //有联动点位联动时显示该布局
                binding.llLocation.setVisibility(android.view.View.VISIBLE);
                // The sensor and switch rows start hidden, and the loop below shows only the ones
                // that have a matching device.
                binding.tvLightSensorLocation.setVisibility(android.view.View.GONE);
                binding.tvSwitchPosition.setVisibility(android.view.View.GONE);
            }else{
                //无联动点位时不处理
                return;
            }
            List<FamilyInfoData.LightAdjustPanelDevice> devices  =  equipment.getExtra().getResult();
            String roomLights = "";
            // Every "Downlight" entry is added to one joined string. For example, lamp A in room X
            // and lamp B in room Y give "A（X）、B（Y）". If there are several sensor or switch
            // entries, the last one overwrites the text. Types not listed are skipped.
            for (FamilyInfoData.LightAdjustPanelDevice device : devices) {
                String deviceInfo = device.getDevicename()+"（"+device.getRoomname()+"）";
                switch (device.getType()) {
                    case "Downlight":
                        if(roomLights.length()>0){
                            roomLights = roomLights + "、";
                        }
                        roomLights = roomLights + deviceInfo;
                        break;
                    case "RaySensor":
                        binding.tvLightSensorLocation.setText(StringUtil.getString(R.string.light_sensor_location)+deviceInfo);
                        binding.tvLightSensorLocation.setVisibility(android.view.View.VISIBLE);
                        binding.tvLightSensorLocation.setSelected(true);
                        break;
                    case "Light1":
                    case "Light2":
                    case "Light3":
                    case "RelayPannel":
                        binding.tvSwitchPosition.setText(StringUtil.getString(R.string.switch_position) + deviceInfo);
                        binding.tvSwitchPosition.setVisibility(android.view.View.VISIBLE);
                        binding.tvSwitchPosition.setSelected(true);
                        break;
                    default:
                        break;
                }
            }

            // The light-location row is shown only when at least one "Downlight" entry was found.
            if(roomLights.length()>0){
                binding.tvLightLocation.setText(StringUtil.getString(R.string.light_location)+roomLights);
                binding.tvLightLocation.setVisibility(android.view.View.VISIBLE);
                binding.tvLightLocation.setSelected(true);
            }else{
                binding.tvLightLocation.setVisibility(android.view.View.GONE);
            }
        }

    }

    @Override
    protected void onRight2Click() {
        toastMessage();
    }

    //设置模式
    @Override
    public void onClickDemo() {
        toastMessage();
    }

    @Override
    public void onClickLeft() {
        finish();

    }


    @Override
    public void finish() {
        super.finish();
        // Every finish, including the one from the left button, plays the push-left-in /
        // push-right-out transition.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /**
     * 设备成功，失败 回调
     *
     * @param state 0-成功 1-设置中 2-设置失败 3-设置错误
     */
    @Override
    public void requestStatusCallback(int code, int state) {
        // State 1 shows a "setting" progress toast. States 0, 2 and 3 dismiss the toast and log
        // the outcome. Any other value changes nothing.
        switch (state) {
            case 0:
                if (toastUtils != null) {
                    toastUtils.dismiss();
                }
                Log.e(TAG, "success");
                break;
            case 1:
                if (toastUtils != null) {
                    toastUtils.showProgress(R.string.toast_setting);
                }
                break;
            case 2:
                if (toastUtils != null) {
                    toastUtils.dismiss();
                }
                Log.e(TAG, "failed");
                break;
            case 3:
                if (toastUtils != null) {
                    toastUtils.dismiss();
                }
                Log.e(TAG, "error");
                break;
        }
    }

    /**
     * 调光面板顶部状态栏展示
     */
    private void setStatusBar(LightAdjustModel model) {
        //获取色温
        int coldRate = model.getValue().getColdRate();
        //获取场景状态
        int sceneState = model.getValue().getState();
        int color = R.color.bg_adjust_default;
        // States 1 and 7 pick a color by cold-rate band. For example, a cold rate of 45 falls in
        // 40–69 and gives rhythm_3. A cold rate outside 0–100, or any state not listed, keeps the
        // default color.
        switch (sceneState) {
            //按色温区间取颜色
            case 1:
            case 7:
                if (coldRate >= 0 && coldRate < 20) {
                    color = R.color.bg_adjust_rhythm_1;
                } else if (coldRate >= 20 && coldRate < 40) {
                    color = R.color.bg_adjust_rhythm_2;
                } else if (coldRate >= 40 && coldRate < 70) {
                    color = R.color.bg_adjust_rhythm_3;
                } else if (coldRate >= 70 && coldRate <= 100) {
                    color = R.color.bg_adjust_rhythm_4;
                }
                break;
            case 2:
                color = R.color.bg_adjust_dim;
                break;
            case 3:
                color = R.color.bg_adjust_warm;
                break;
            case 4:
                color = R.color.bg_adjust_movie;
                break;
            case 5:
                color = R.color.bg_adjust_bright;
                break;
        }

        // The status-bar helper takes the color resource id, while the top bar needs the resolved
        // color value. Both end up showing the same color.
        StatusBarUtil.setStatusBarColor(this, color);
        binding.adjustTopBar.setBackgroundColor(getResources().getColor(color));

    }

    /**
     * 敬请期待
     */
    private void toastMessage() {
        View layout = getLayoutInflater().inflate(R.layout.toast_tip, null);

        Toast toast = new Toast(getApplicationContext());
        // The custom tip layout is shown centered, shifted by 12 and 20 pixels.
        toast.setGravity(Gravity.CENTER, 12, 20);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();

    }
}

/*
 * Base screen for one piece of equipment. A static launcher picks the concrete activity by
 * matching the equipment type against activity meta-data, and every screen gets the equipment as a
 * serializable extra. A subclass that calls enableQuery before onStart is registered with
 * DeviceQueryManager while the screen is started. It then receives device state through onQuery,
 * which EventBus delivers on the main thread. initTopBar styles the shared top bar by equipment
 * type, and the right button opens the settings screen, whose rename result is written back to the
 * equipment and the title.
 */
package com.velrifen.icasa.device.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.device.constants.DeviceQueryManager;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.setting.views.DeviceSettingActivity;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 有查询功能的设备界面
 */
public class BaseDeviceActivity extends BaseActivity {

    /**
     * Intent extra key under which the equipment is passed both to device screens and to the
     * settings screen.
     */
    public static final String KEY_EQUIPMENT = "equipment";

    /**
     * Request code that lets onActivityResult recognize the result of the settings screen opened
     * in onRightClick.
     */
    private final int REQUEST_CODE_SETTING = 2000;

    protected FamilyInfoData.Equipment equipment;
    protected TextView tvRight2;

    /**
     * Set only by enableQuery; onStart and onStop both check it, so registration and
     * unregistration stay paired.
     */
    private boolean queryEnabled;

    /**
     * Result extra key the settings screen uses to return a new equipment name.
     */
    public static final String KEY_RENAME = "rename";

    /**
     * Scans every activity declared in the package for a deviceType meta-data entry, which is a
     * comma-separated list matched case-insensitively against the equipment type. The first
     * matching activity is launched, and DefaultDeviceActivity is used when none matches. For
     * example, "AirFilter, CAC" splits into "AirFilter" and " CAC", the second trims to "CAC", and
     * an equipment type of "cac" matches it. Any exception, such as a class that can't be loaded,
     * is only printed, and nothing is started.
     */
    public static void startActivity(FamilyInfoData.Equipment equipment) {
        try {
            Context context = BaseApplication.getContext();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
            ActivityInfo[] activityInfos = packageInfo.activities;

            for (ActivityInfo activityInfo : activityInfos) {
                Bundle metaData = activityInfo.metaData;
                if (metaData != null) {
                    String deviceType = metaData.getString("deviceType");
                    if (!TextUtils.isEmpty(deviceType)) {
                        String[] split = deviceType.trim().split(",");
                        for (String s : split) {
                            s = s.trim();
                            if (equipment.getEquipmentType().equalsIgnoreCase(s)) {
                                Class cls = Class.forName(activityInfo.name);
                                Intent intent = new Intent(context, cls);
                                intent.putExtra(KEY_EQUIPMENT, equipment);
                                // The application context is not an activity, so a new-task flag
                                // is required to start an activity from it.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                return;
                            }
                        }
                    }
                }
            }

            Intent intent = new Intent(context, DefaultDeviceActivity.class);
            intent.putExtra(KEY_EQUIPMENT, equipment);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // equipment is set only when the extra is present, and initTopBar and a query-enabled
        // onStart both read it, so callers must always pass it.
        Serializable serializable = getIntent().getSerializableExtra(KEY_EQUIPMENT);
        if (serializable != null) {
            equipment = (FamilyInfoData.Equipment) serializable;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (queryEnabled) {
            // The manager is pointed at this device's house, room and id before this activity is
            // registered to receive its results.
            DeviceQueryManager.getInstance().init(equipment.getHouseId(), equipment.getRoomId(), equipment.getId());
            DeviceQueryManager.getInstance().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (queryEnabled) {
            DeviceQueryManager.getInstance().unregister(this);
        }
    }

    /**
     * EventBus calls this on the main thread only while the activity is registered. A payload that
     * carries equipment goes to onQuery and closes the progress indicator opened by enableQuery,
     * if it is still showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceQueryDataEvent(DeviceQueryData data) {
        if (data != null && data.getEquipment() != null) {
            onQuery(data.getEquipment());
            if (toastUtils.isShowing()) {
                toastUtils.dismiss();
            }
        }
    }

    /**
     * Hook for subclasses to update their views from queried device state; empty by default.
     */
    protected void onQuery(DeviceQueryData.Equipment equipment) {
    }

    /**
     * Must be called before onStart, for example in a subclass onCreate, or no registration
     * happens until the next start. It also shows a progress indicator that stays up until a query
     * result arrives.
     */
    protected void enableQuery() {
        queryEnabled = true;
        toastUtils.showProgress("");
    }

    /**
     * Runs the shared top bar setup with the equipment name and a settings label, and hides the
     * settings button in landscape. It then styles by type: air and table water filter types get a
     * colored background with white text and back icon, and floor heating changes the status bar
     * color. Smart mirror adds a scan icon as a second right button, and audio clears the bar
     * background and whitens its text.
     */
    protected void initTopBar() {
        initTopBar(equipment.getName(), R.string.setting);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            tvRight.setVisibility(View.GONE);
        }
        switch (equipment.getEquipmentType()) {

            case "AirFilter":
            case "TableWaterFilter":
            case "AirCondition":
            case "CAC":
                // The inner switch only picks the background color; both branches then share
                // setWhite.
                switch (equipment.getEquipmentType()) {
                    case "AirFilter":
                    case "AirCondition":
                    case "CAC":
                        findViewById(R.id.top_bar_bg).setBackgroundColor(getResources().getColor(R.color.color_primary));
                        break;
                    case "TableWaterFilter":
                        findViewById(R.id.top_bar_bg).setBackgroundColor(getResources().getColor(R.color.green_water));
                        break;
                }
                setWhite();
                break;

            case "FloorHeating":
                // 地暖状态栏
                setStatusBar(R.color.color_primary, false);
                break;
            case "SmartMirror":
                setIvRight2(R.drawable.nav_scan);
                break;
            case "Audio":
                tvRight.setTextColor(Color.WHITE);
                tvTitle.setTextColor(Color.WHITE);
                findViewById(R.id.top_bar_bg).setBackground(null);
                int color = getResources().getColor(R.color.white);
                Drawable drawable = getResources().getDrawable(R.drawable.common_back_normal);
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTint(drawable, color);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the second right-hand icon and routes its clicks to onRight2Click.
     */
    private void setIvRight2(int imageId) {
        ImageView ivRight2 = (ImageView) findViewById(R.id.ivRight2);
        ivRight2.setVisibility(View.VISIBLE);
        ivRight2.setImageResource(imageId);
        ivRight2.setOnClickListener(v -> onRight2Click());
    }

    private void setTvRight2(int text) {
        TextView tvRight2 = (TextView) findViewById(R.id.tvRight2);
        tvRight2.setVisibility(View.VISIBLE);
        tvRight2.setText(text);
        tvRight2.setOnClickListener(v -> onRight2Click());
    }

    private void setWhite() {
        tvRight.setTextColor(Color.WHITE);
        tvTitle.setTextColor(Color.WHITE);
        ivBack.setImageResource(R.drawable.ic_nav_back_white);
    }

    /**
     * Hook for the second right-hand button; empty unless a subclass overrides it.
     */
    protected void onRight2Click() {
    }

    @Override
    protected void onRightClick() {
        // The equipment goes to the settings screen, and the request code ties the returned result
        // back to this screen.
        Intent intent = new Intent(BaseDeviceActivity.this, DeviceSettingActivity.class);
        intent.putExtra(KEY_EQUIPMENT, equipment);
        startActivityForResult(intent, REQUEST_CODE_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result carrying a name updates both the equipment object and the visible
        // title, so the new name is kept when this equipment is passed on again.
        if (requestCode == REQUEST_CODE_SETTING && resultCode == RESULT_OK && data != null) {
            String rename = data.getStringExtra(KEY_RENAME);
            if (tvTitle != null && rename != null && equipment != null) {
                equipment.setName(rename);
                tvTitle.setText(rename);
            }
        }
    }


}

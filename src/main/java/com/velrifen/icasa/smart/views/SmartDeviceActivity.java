/*
 * Base for the per-device editors of a smart rule, with two modes picked by whether
 * SmartStateManager holds a SmartDevice. Add mode builds a new condition from that device; edit
 * mode returns the condition SmartCreateActivity set before opening the editor. Subclasses call
 * getSmartConditionData, change its value, then pass it to setSmartConditionData, which in add
 * mode appends it to the conditions or results and navigates onward, and in edit mode returns to
 * SmartCreateActivity.
 */
package com.velrifen.icasa.smart.views;

import android.content.Intent;

import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.smart.constant.SmartDevice;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartConditionValueData;
import com.velrifen.icasa.utils.ActivityCustomManager;

public class SmartDeviceActivity extends BaseActivity {

    /**
     * 返回智能条件
     */
    protected SmartConditionData getSmartConditionData() {
        SmartConditionData smartConditionData;
        if (SmartStateManager.getInstance().getSmartDevice() != null) {//添加模式，从SmartDevice生成
            smartConditionData = new SmartConditionData();
            SmartDevice smartDevice = SmartStateManager.getInstance().getSmartDevice();
            smartConditionData.setType(smartDevice.getType());
            smartConditionData.setAddr(smartDevice.getDeviceAddr());
            smartConditionData.setDevicename(smartDevice.getDeviceName());
            smartConditionData.setRoomId(smartDevice.getRoomId());
            smartConditionData.setRoomname(smartDevice.getRoomName());
            smartConditionData.setHostId(smartDevice.getHostId());
            // The value starts empty, so a subclass fills only the fields its device uses.
            smartConditionData.setValue(new SmartConditionValueData());
        } else {//修改模式，从SmartConditionData获取
            smartConditionData = SmartStateManager.getInstance().getSmartConditionData();
        }
        return smartConditionData;
    }

    /**
     * 设置智能条件
     */
    protected void setSmartConditionData(SmartConditionData data) {
        if (SmartStateManager.getInstance().getSmartDevice() != null) {//说明是添加模式，需要跳转
            // Device 0 comes from SmartCreateActivity.openAdd for a condition; any other value
            // adds the item to the execute results.
            if (SmartStateManager.getInstance().getAddUiState().getDevice() == 0) {//添加条件
                SmartStateManager.getInstance().getSmartData().getCondition().add(data);
            } else {//添加动作
                SmartStateManager.getInstance().getSmartData().getResult().add(data);
            }

            //先干掉智能和设备
            ActivityCustomManager.getAppManager().finishActivityTo(MainActivity.class, SmartCreateActivity.class);

            // After a first add, add UI state (2, 1) reopens the add screen to choose an execute
            // action.
            if (SmartStateManager.getInstance().isFirstAdd()) {//第一次添加
                //跳转至选择类似的智能列表
                SmartStateManager.getInstance().setAddUiState(2, 1);
                startActivity(new Intent(this, SmartAddActivity.class));
            } else {
                //直接跳转至智能创建界面
                SmartStateManager.getInstance().getCreateUIState().setState(1);
                // A new SmartCreateActivity is started only when the current activity is
                // MainActivity; otherwise nothing is started here.
                if (ActivityCustomManager.getAppManager().getCurrentActivity() instanceof MainActivity) {//如果在主页面
                    startActivity(new Intent(this, SmartCreateActivity.class));
                }
            }
        } else {//修改状态不需要跳转
            //直接跳转至智能创建界面
            SmartStateManager.getInstance().getCreateUIState().setState(1);
            ActivityCustomManager.getAppManager().finishActivityTo(SmartCreateActivity.class);
        }
    }

}

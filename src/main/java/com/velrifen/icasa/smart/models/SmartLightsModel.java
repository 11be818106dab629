/*
 * Builds the on/off choice state for up to three light channels of a device from the shared state
 * in SmartStateManager. from reads the condition data held there: if it already gives a state for
 * a channel, only the first such channel is shown, with its open or close icon marked. If no
 * channel has a state, the available channels are shown, and any channel that the stored
 * SmartData's condition or result list already sets for the same device address is disabled. The
 * model is a snapshot; later changes in the manager are only picked up by calling from again.
 */
package com.velrifen.icasa.smart.models;

import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.smart.constant.SmartDevice;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartConditionValueData;
import com.velrifen.icasa.smart.datas.SmartData;

public class SmartLightsModel {
    /**
     * Same tri-state numbers from uses as literals: -1 for no state chosen, 1 for open, 0 for
     * close.
     */
    public static final int LIGHT_DEFAULT = -1;
    public static final int LIGHT_OPEN = 1;
    public static final int LIGHT_CLOSE = 0;
    private int lightNum;
    private int light1Visibility;
    private int light2Visibility;
    private int light3Visibility;
    /**
     * Drawable ids for the open and close choices; both start as the forward arrow and one is
     * swapped for the check mark when a state is chosen.
     */
    private int lightOpenId;
    private int lightCloseId;
    /**
     * All three flags start true in from and are cleared for a channel that a matching condition
     * or result entry already sets.
     */
    private boolean light1Enable;//当只有 条件的时候
    private boolean light2Enable;
    private boolean light3Enable;

    public static SmartLightsModel from(int lightNum) {
        int light01 = -1;//初始值 不区分开关
        int light02 = -1;
        int light03 = -1;
        SmartConditionData data = SmartStateManager.getInstance().getSmartConditionData();
        if (data != null) {
            // A state string counts as 1 only when it equals "1"; any other non-null value gives 0
            // and null gives -1, so "0" and "on" both give 0. data.getValue() must be non-null
            // here.
            light01 = data.getValue().getState() != null ? (data.getValue().getState().equals("1") ? 1 : 0) : -1;
            light02 = data.getValue().getState2() != null ? (data.getValue().getState2().equals("1") ? 1 : 0) : -1;
            // The third channel is read only for types "Light3" or "RelayPannel"; for other types
            // light03 stays -1 even if getState3 holds a value.
            if (data.getType().equals("Light3") || data.getType().equals("RelayPannel")) {
                light03 = data.getValue().getState3() != null ? (data.getValue().getState3().equals("1") ? 1 : 0) : -1;
            }
        }

        SmartLightsModel model = new SmartLightsModel();
        model.setLightNum(lightNum);
        model.setLight1Visibility(View.GONE);
        model.setLight2Visibility(View.GONE);
        model.setLight3Visibility(View.GONE);

        model.setLight1Enable(true);
        model.setLight2Enable(true);
        model.setLight3Enable(true);

        model.setLightOpenId(R.drawable.common_img_forward);
        model.setLightCloseId(R.drawable.common_img_forward);
        // All three at -1 means no channel has a state yet.
        if (light01 == -1 && light02 == -1 && light03 == -1) {//三个都没选
            model.setLight1Visibility(View.VISIBLE);
            model.setLight2Visibility(View.VISIBLE);
            // Slots 1 and 2 are shown for any lightNum, slot 3 only when lightNum is exactly 3.
            if (lightNum == 3) {
                model.setLight3Visibility(View.VISIBLE);
            }
            // Disabling runs only when a device is set, and then getSmartData() and its condition
            // and result lists must be non-null.
            SmartDevice device = SmartStateManager.getInstance().getSmartDevice();
            if (device != null) {
                SmartData smartData = SmartStateManager.getInstance().getSmartData();
                for (SmartConditionData condition : smartData.getCondition()
                        ) {
                    // A condition with a null address never matches, since equals is called on the
                    // device's address, which must itself be non-null.
                    if (device.getDeviceAddr().equals(condition.getAddr())) {
                        SmartConditionValueData value = condition.getValue();
                        if (value != null){
                            if (value.getState() != null) {
                                model.setLight1Enable(false);
                            }
                            if (value.getState2() != null) {
                                model.setLight2Enable(false);
                            }
                            if (value.getState3() != null) {
                                model.setLight3Enable(false);
                            }
                        }

                    }

                }
                // The same check over the result list, so a channel set in either list ends up
                // disabled.
                for (SmartConditionData condition : smartData.getResult()
                        ) {
                    if (device.getDeviceAddr().equals(condition.getAddr())) {
                        SmartConditionValueData value = condition.getValue();
                        if (value != null) {
                            if (value.getState() != null) {
                                model.setLight1Enable(false);
                            }
                            if (value.getState2() != null) {
                                model.setLight2Enable(false);
                            }
                            if (value.getState3() != null) {
                                model.setLight3Enable(false);
                            }
                        }
                    }

                }
            }


        } else {
            // Only the first channel with a state is shown; for example light01 = -1, light02 = 0,
            // light03 = 1 shows slot 2 with the close icon checked and ignores light03.
            if (light01 != -1) {
                model.setLight1Visibility(View.VISIBLE);
                if (light01 == 1) {
                    model.setLightOpenId(R.drawable.common_check_seleced);
                } else {
                    model.setLightCloseId(R.drawable.common_check_seleced);
                }
            } else if (light02 != -1) {
                model.setLight2Visibility(View.VISIBLE);
                if (light02 == 1) {
                    model.setLightOpenId(R.drawable.common_check_seleced);
                } else {
                    model.setLightCloseId(R.drawable.common_check_seleced);
                }
            } else if (light03 != -1) {
                model.setLight3Visibility(View.VISIBLE);
                if (light03 == 1) {
                    model.setLightOpenId(R.drawable.common_check_seleced);
                } else {
                    model.setLightCloseId(R.drawable.common_check_seleced);
                }

            }
        }
        return model;

    }

    public int getLightNum() {
        return lightNum;
    }

    public void setLightNum(int lightNum) {
        this.lightNum = lightNum;
    }

    public int getLight1Visibility() {
        return light1Visibility;
    }

    public void setLight1Visibility(int light1Visibility) {
        this.light1Visibility = light1Visibility;
    }

    public int getLight2Visibility() {
        return light2Visibility;
    }

    public void setLight2Visibility(int light2Visibility) {
        this.light2Visibility = light2Visibility;
    }

    public int getLight3Visibility() {
        return light3Visibility;
    }

    public void setLight3Visibility(int light3Visibility) {
        this.light3Visibility = light3Visibility;
    }

    public int getLightOpenId() {
        return lightOpenId;
    }

    public void setLightOpenId(int lightOpenId) {
        this.lightOpenId = lightOpenId;
    }

    public int getLightCloseId() {
        return lightCloseId;
    }

    public void setLightCloseId(int lightCloseId) {
        this.lightCloseId = lightCloseId;
    }

    public boolean isLight1Enable() {
        return light1Enable;
    }

    public void setLight1Enable(boolean light1Enable) {
        this.light1Enable = light1Enable;
    }

    public boolean isLight2Enable() {
        return light2Enable;
    }

    public void setLight2Enable(boolean light2Enable) {
        this.light2Enable = light2Enable;
    }

    public boolean isLight3Enable() {
        return light3Enable;
    }

    public void setLight3Enable(boolean light3Enable) {
        this.light3Enable = light3Enable;
    }
}

/*
 * Maps the light-adjust panel's numeric states 1 to 6 to display names from the adjust_light_panel
 * string array, where state n sits at array index n-1.
 */
package com.velrifen.icasa.smart.constant;

import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.StringUtil;

/**
 * 调验光面板
 */

public class SmartAdjustLightPanel {


    /**
     * 调验光面板状态名称列表
     */
    public static final String[] getNameList(){
        return StringUtil.getStringArray(R.array.adjust_light_panel);
    }

    /**
     * 根据状态获取名称
     */
    public static final String getNameFromState(int state){
        if(isStateValid(state)){
            // For example state 3 reads index 2; a state outside 1 to 6 yields an empty string
            // instead of indexing the array.
            return getNameList()[getPositionFromState(state)];
        }else {
            return "";
        }
    }

    /**
     * 根据状态获取位置
     * @param state     状态
     * @return          位置
     */
    public static final int getPositionFromState(int state){
        return state - 1;
    }

    /**
     * 根据位置获取状态
     * @param position  位置
     * @return          状态
     */
    public static final int getStateFromPosition(int position){
        return position + 1;
    }

    /**
     * 状态是否有效
     */
    public static final boolean isStateValid(int state){
        // The range is fixed here and is not checked against the string array's length.
        return state >= 1 && state <= 6;
    }
}

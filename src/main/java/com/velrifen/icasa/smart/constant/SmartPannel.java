/*
 * Maps a zero-based scene position to a one-based name and state: position 0 gives the
 * device_scene text plus "1", and state 1.
 */
package com.velrifen.icasa.smart.constant;

import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.StringUtil;

public class SmartPannel {

    public static final String getNameFromPosition(int position) {
        return StringUtil.getString(R.string.device_scene) + (position + 1);
    }

    public static final int getStateFromPosition(int position) {
        return position + 1;
    }
}

/*
 * Maps protocol codes to display names using parallel arrays, where the name at an index belongs
 * to the protocol at the same index in the matching protocols array. The alarm arrays are read
 * from string-array resources when the class is first loaded. Both lookups return "" when no code
 * matches.
 */
package com.velrifen.icasa.info.constants;

import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.StringUtil;

public class InfoCenterConstants {
    //common
    public static final String CATEGORY_SYSTEM_PROTOCOL_ALL = "0";
    //alarm category
    public static final String CATEGORY_ALARM_NAMES[] = StringUtil.getStringArray(R.array.txt_alarm_short_names);
    public static final String CATEGORY_ALARM_PROTOCOLS[] = StringUtil.getStringArray(R.array.txt_alarm_names);
    //system category
    public static final String CATEGORY_SYSTEM_NAMES[] = {StringUtil.getString(R.string.family_setting)};
    public static final String CATEGORY_SYSTEM_PROTOCOLS[] = {"1"};

    public static final String getAlarmNameFromProtocol(String protocol) {
        // The loop is bounded by the names array, so the protocols array must be at least as long.
        for (int i = 0; i < CATEGORY_ALARM_NAMES.length; i++) {
            if (CATEGORY_ALARM_PROTOCOLS[i].equals(protocol)) return CATEGORY_ALARM_NAMES[i];
        }
        return "";
    }

    /**
     * Only "1" matches, returning the family_setting string; CATEGORY_SYSTEM_PROTOCOL_ALL ("0")
     * gets "".
     */
    public static final String getSystemNameFromProtocol(String protocol) {
        for (int i = 0; i < CATEGORY_SYSTEM_NAMES.length; i++) {
            if (CATEGORY_SYSTEM_PROTOCOLS[i].equals(protocol)) return CATEGORY_SYSTEM_NAMES[i];
        }
        return "";
    }
}

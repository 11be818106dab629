/*
 * Defines the type strings that identify devices and a list of types that are controlled without
 * connecting to a gateway, with a lookup over that list. DEVICE_GROUP sorts the types into named
 * categories. isNoHostDevice scans NO_HOST_DEVICES with case-sensitive matching. device_groups is
 * filled once in a static block, and each entry pairs a string-array resource id with an array of
 * types, in the order a caller iterating the list will see.
 */
package com.velrifen.icasa.constants;

import android.text.TextUtils;

import com.velrifen.icasa.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceType {
    /**
     * Each constant is the raw type string, and isNoHostDevice matches with String.equals, so
     * spelling and case must be exact; for example "Doorbell" and "Downlight" are single words.
     */
    public static final String GATEWAY = "Gateway";
    public static final String PANNEL = "Pannel";
    public static final String CURTAIN_SENSOR = "CurtainSensor";
    public static final String WATER = "Water";

    public static final String SOS="SOS";

    public static final String CAC = "CAC";
    public static final String AIR_CONDITION = "AirCondition";
    public static final String WH_SYSTEM = "WHSystem";

    /**
     * This literal starts with a digit, unlike the other type strings.
     */
    public static final String EIGNT_ADD_ONE = "8Add1";

    public static final String WIFI_GATEWAY = "WifiGateway";

    // 混合灯的类型
    public static final String LIGHT1 = "Light1";
    public static final String LIGHT2 = "Light2";
    public static final String LIGHT3 = "Light3";

    // 智能四合一面板
    public static final String FOUR_IN_ONE = "RelayPannel";

    // 智能窗帘的类型
    public static final String CURTAIN = "Curtain";
    public static final String CURTAIN_SWITCH = "CurtainSwitch";
    public static final String CURTAIN_SWITCH2 = "CurtainSwitch2";
    // 智能温控器类型
    public static final String AIR_SYSTEM = "AirSystem";
    public static final String FLOOR_HEATING = "FloorHeating";


    public static final String PROJECTOR = "Projector";
    public static final String DVD = "DVD";
    public static final String TV = "TV";
    public static final String IPTV = "IPTV";

    public static final String LIGHT_ADJUST = "LightAdjust";
    public static final String LIGHT_ADJUST_PANNEL = "LightAdjustPannel";

    public static final String EXIST = "Exist";
    public static final String LOCK = "Lock";
    public static final String GSM = "Gsm";

    public static final String CH4CO = "Ch4CO";
    public static final String SMOKE = "Smoke";

    public static final String SOCKET = "Socket";

    public static final String CAMERA = "Camera";

    public static final String DOOR_BELL = "Doorbell";
    public static final String WIFIWISE = "WifiWise";
    public static final String O3 = "O3";

    public static final String SKIN = "Skin";
    public static final String BLOOD_SUGAR = "BloodSugar";
    public static final String BLOOD_PRESSURE = "BloodPressure";
    public static final String SCALE = "Scale";
    public static final String SMART_MIRROR = "SmartMirror";
    public static final String TABLE_WATER_FILTER = "TableWaterFilter";

    /**
     * 仅控制指令， 而不能连接GateWay 的设备
     * 该数组存储 设备type
     */
    public static final String[] NO_HOST_DEVICES = new String[]{

            // 只能控制，不能连接网关的设备
            SKIN, BLOOD_SUGAR, BLOOD_PRESSURE, SCALE, SMART_MIRROR, CAMERA,
            DOOR_BELL,WIFIWISE,O3,WIFI_GATEWAY
    };

    /**
     * 设备是否是只能控制，而不能连接GateWay 的设备
     */
    public static final boolean isNoHostDevice(String type) {
        // A null or empty type never matches, so the method returns false before touching the
        // array.
        if (TextUtils.isEmpty(type))
            return false;

        // Linear scan over the ten entries using case-sensitive equals, so "camera" would not
        // match CAMERA.
        for (String no_host_type : NO_HOST_DEVICES) {
            if (no_host_type.equals(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * These constants are declared after NO_HOST_DEVICES and are not in it, so isNoHostDevice
     * returns false for them; they do appear in the groups below.
     */
    public static final String AIR_SENSOR = "AirSensor";

    public static final String ACOUSTO_OPTIC_ALARM = "AcoustoOpticAlarm";
    public static final String RAY_SENSOR = "RaySensor";
    public static final String DOWN_LIGHT = "Downlight";
    public static final String AIR_FILTER = "AirFilter";
    public static final String AUDIO = "Audio";
    public static final String SOV = "Sov";

    /**
     * Pairs a category name resource with the device types it covers; in this code, instances are
     * made only through from.
     */
    public static final class DEVICE_GROUP {
        public String[] types;
        public int nameResId;

        /**
         * Stores the given array reference rather than a copy, so the group shares the static
         * arrays declared below.
         */
        public static DEVICE_GROUP from(int name, String[] devices) {
            DEVICE_GROUP group = new DEVICE_GROUP();
            group.nameResId = name;
            group.types = devices;
            return group;
        }

        /**
         * Across these sixteen arrays, every type constant above appears exactly once. CAMERA and
         * DOOR_BELL sit under monitoring, WIFIWISE under media, O3 under air purifying and
         * WIFI_GATEWAY under gateways, even though NO_HOST_DEVICES lists them too.
         */
        public static final String[] GATEWAY_GROUP = new String[]{GATEWAY, WIFI_GATEWAY};
        public static final String[] HEALTH_EQUIPMENT_GROUP = new String[]{SKIN, BLOOD_SUGAR, BLOOD_PRESSURE, SCALE};
        public static final String[] SMART_MIRROR_GROUP = new String[]{SMART_MIRROR};
        public static final String[] AIR_PURIFIE_GROUP = new String[]{AIR_FILTER,O3};
        public static final String[] WATER_PURIFIE_GROUP = new String[]{TABLE_WATER_FILTER};
        public static final String[] SWITCH_GROUP = new String[]{LIGHT1, LIGHT2, LIGHT3,LIGHT_ADJUST};
        public static final String[] LIGHT_GROUP = new String[]{DOWN_LIGHT};
        public static final String[] TEMPE_CONTROLER_GROUP = new String[]{AIR_CONDITION, CAC, WH_SYSTEM,FLOOR_HEATING,AIR_SYSTEM};
        public static final String[] MONITOR_CONTROLER_GROUP = new String[]{CAMERA, DOOR_BELL};
        public static final String[] CURTAIN_CONTROLER_GROUP = new String[]{CURTAIN,CURTAIN_SWITCH,CURTAIN_SWITCH2};
        public static final String[] POWER_CONTROLER_GROUP = new String[]{SOCKET};
        public static final String[] GENERAL_CONTROLER_GROUP = new String[]{PANNEL,LIGHT_ADJUST_PANNEL, FOUR_IN_ONE , EIGNT_ADD_ONE};
        public static final String[] MEDIA_CONTROLER_GROUP = new String[]{TV, DVD, IPTV, AUDIO, PROJECTOR, WIFIWISE};

        public static final String[] GAS_MONITOR_GROUP = new String[]{CH4CO, SMOKE, AIR_SENSOR};
        public static final String[] SAFETY_WARNING_GROUP = new String[]{EXIST, GSM, CURTAIN_SENSOR,WATER, SOV, SOS, ACOUSTO_OPTIC_ALARM, RAY_SENSOR};
        public static final String[] SAFETY_GROUP = new String[]{LOCK};

        /**
         * A mutable shared list filled by the static block below; its order is the insertion order
         * there, not the order in which the arrays are declared.
         */
        public static List<DEVICE_GROUP> device_groups = new ArrayList<>();

        static {
            // Java runs static initializers in textual order, so this block must stay below the
            // group arrays; placed above them, it would add null type arrays. Insertion starts
            // with gateways and ends with water purifiers.
            device_groups.add(DEVICE_GROUP.from(R.array.gateway_device_type_name, GATEWAY_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.switch_device_type_name, SWITCH_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.lighting_device_type_name, LIGHT_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.curtain_control_device_type_name, CURTAIN_CONTROLER_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.power_manage_device_type_name, POWER_CONTROLER_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.general_service_device_type_name, GENERAL_CONTROLER_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.gas_monitor_device_type_name, GAS_MONITOR_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.safety_warning_device_type_name, SAFETY_WARNING_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.safety_device_type_name, SAFETY_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.monitor_control_device_type_name, MONITOR_CONTROLER_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.media_control_device_type_name, MEDIA_CONTROLER_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.tempe_control_device_type_name, TEMPE_CONTROLER_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.smartmirror_device_type_name, SMART_MIRROR_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.health_equipment_device_type_name, HEALTH_EQUIPMENT_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.air_purifie_device_type_name, AIR_PURIFIE_GROUP));
            device_groups.add(DEVICE_GROUP.from(R.array.water_purifie_device_type_name, WATER_PURIFIE_GROUP));
        }
    }
}

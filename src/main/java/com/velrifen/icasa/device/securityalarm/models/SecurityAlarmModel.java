/*
 * Holds the display state of one security-alarm device screen: label resources, switch and alarm
 * flags, battery and status text, and which of four sections are shown. from() turns an equipment
 * type string into default values and a TypeVisibility. TypeVisibility decides each section's
 * visibility by whether the type appears in that section's fixed list. The view model later
 * changes the values through the setters, while visibility stays as it was built.
 */
package com.velrifen.icasa.device.securityalarm.models;

import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.StringUtil;

public class SecurityAlarmModel {
    private TypeVisibility visibility;
    private int switchResId;
    private boolean switchChecked;
    private boolean alarmOn;
    private String powerValue;
    private int statusResId;
    private String statusValue;

    /**
     * equipmentType must be non-null, since equals is called on it. Defaults are switch off, alarm
     * off and power "100". Gsm gets a status row labelled txt_status with the closed text. Every
     * other type gets the illumination label with "0Lx", though that row is shown only for types
     * in STATUS_VISIBILITY.
     */
    public static SecurityAlarmModel from(String equipmentType) {
        SecurityAlarmModel model = new SecurityAlarmModel();
        // TypeVisibility is an inner class, so it needs an enclosing instance; model.new ties it
        // to this model.
        model.setVisibility(model.new TypeVisibility(equipmentType));
        // Only AcoustoOpticAlarm labels its switch text_switch; all other types use
        // defence_model_config.
        model.setSwitchResId(equipmentType.equals("AcoustoOpticAlarm") ? R.string.text_switch : R.string.defence_model_config);
        model.setSwitchChecked(false);
        model.setAlarmOn(false);
        model.setPowerValue("100");
        if (equipmentType.equals("Gsm")) {
            model.setStatusResId(R.string.txt_status);
            model.setStatusValue(StringUtil.getString(R.string.txt_close));
        } else {
            model.setStatusResId(R.string.intensity_of_illumination);
            model.setStatusValue("0Lx");
        }

        return model;
    }

    public TypeVisibility getVisibility() {
        return visibility;
    }

    public void setVisibility(TypeVisibility visibility) {
        this.visibility = visibility;
    }

    public int getSwitchResId() {
        return switchResId;
    }

    public void setSwitchResId(int switchResId) {
        this.switchResId = switchResId;
    }

    public boolean isSwitchChecked() {
        return switchChecked;
    }

    public void setSwitchChecked(boolean switchChecked) {
        this.switchChecked = switchChecked;
    }

    public boolean isAlarmOn() {
        return alarmOn;
    }

    public void setAlarmOn(boolean alarmOn) {
        this.alarmOn = alarmOn;
    }

    public String getPowerValue() {
        return powerValue;
    }

    public void setPowerValue(String powerValue) {
        this.powerValue = powerValue;
    }

    public int getStatusResId() {
        return statusResId;
    }

    public void setStatusResId(int statusResId) {
        this.statusResId = statusResId;
    }

    public String getStatusValue() {
        return statusValue;
    }

    public void setStatusValue(String statusValue) {
        this.statusValue = statusValue;
    }

    /**
     * Works out View.VISIBLE or View.GONE for each of four sections, once, in the constructor. A
     * type listed in a section's array makes that section visible; any other type, including null,
     * leaves it GONE.
     */
    public class TypeVisibility {
        private final String[] SWITCH_VISIBILITY = {"Exist", "Gsm", "CurtainSensor", "Sov", "AcoustoOpticAlarm"};
        private final String[] ALARM_VISIBILITY = {"Exist", "Gsm", "CurtainSensor", "Water", "SOS"};
        private final String[] POWER_VISIBILITY = {"Exist", "Gsm", "CurtainSensor", "Water"};
        private final String[] STATUS_VISIBILITY = {"Gsm", "RaySensor"};

        private int switchVisibility = View.GONE;
        private int alarmVisibility = View.GONE;
        private int powerVisibility = View.GONE;
        private int statusVisibility = View.GONE;

        /**
         * For example, "Water" is only in ALARM_VISIBILITY and POWER_VISIBILITY, so alarm and
         * power show while switch and status stay GONE. "RaySensor" shows only status, and "Gsm",
         * listed in all four arrays, shows every section.
         */
        public TypeVisibility(String equipmentType) {
            for (String value : SWITCH_VISIBILITY) {
                if (value.equals(equipmentType)) {
                    switchVisibility = View.VISIBLE;
                    break;
                }
            }
            for (String value : ALARM_VISIBILITY) {
                if (value.equals(equipmentType)) {
                    alarmVisibility = View.VISIBLE;
                    break;
                }
            }
            for (String value : POWER_VISIBILITY) {
                if (value.equals(equipmentType)) {
                    powerVisibility = View.VISIBLE;
                    break;
                }
            }
            for (String value : STATUS_VISIBILITY) {
                if (value.equals(equipmentType)) {
                    statusVisibility = View.VISIBLE;
                    break;
                }
            }
        }

        public int getSwitchVisibility() {
            return switchVisibility;
        }

        public int getAlarmVisibility() {
            return alarmVisibility;
        }

        public int getPowerVisibility() {
            return powerVisibility;
        }

        public int getStatusVisibility() {
            return statusVisibility;
        }

        /**
         * Boolean forms of the same state, which the view model uses to decide which fields an
         * update may change.
         */
        public boolean getSwitchVisible() {
            return switchVisibility == View.VISIBLE;
        }

        public boolean getAlarmVisible() {
            return alarmVisibility == View.VISIBLE;
        }

        public boolean getPowerVisible() {
            return powerVisibility == View.VISIBLE;
        }

        public boolean getStatusVisible() {
            return statusVisibility == View.VISIBLE;
        }

    }
}

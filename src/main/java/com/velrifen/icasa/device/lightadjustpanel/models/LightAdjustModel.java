/*
 * Holds a light panel device's identity and current mode, built either from family equipment info
 * or from a device query result. Both factories copy address, name and type. The family version
 * always starts in OFF, while the query version parses the reported state string as a mode number
 * and copies the cold rate. The nested Value carries the mode plus cold and warm rates, and the
 * view model changes its mode in place.
 */
package com.velrifen.icasa.device.lightadjustpanel.models;

import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.lightadjustpanel.annotations.LightAdjustState;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;

public class LightAdjustModel {
    private String type;
    private String name;
    private String addr;
    /**
     * Neither factory nor toString touches this field, so it stays null unless it is set directly.
     */
    private String addrRaySense;
    private Value value;

    public static LightAdjustModel from(FamilyInfoData.Equipment equipment) {
        LightAdjustModel model = new LightAdjustModel();
        model.setAddr(equipment.getAddress());
        model.setName(equipment.getName());
        model.setType(equipment.getEquipmentType());
        Value v = new Value();
        // OFF, value 6, is the default mode until a query reports otherwise.
        v.setState(LightAdjustState.OFF);
        model.setValue(v);
        return model;
    }

    public static LightAdjustModel from(DeviceQueryData.Equipment equipment) {
        LightAdjustModel model = new LightAdjustModel();
        model.setAddr(equipment.getAddress());
        model.setName(equipment.getName());
        model.setType(equipment.getEquipmentType());
        Value v = new Value();
        // A query with no state object also falls back to OFF, so a device that reports nothing
        // shows as off.
        if (equipment.getState() == null) {
            v.setState(LightAdjustState.OFF);
        } else {
            // The state string must be an integer; for example, "3" gives WARM, and non-numeric
            // text makes parseInt throw. warmRate is not copied, so it stays 0.
            v.setState(Integer.parseInt(equipment.getState().getState()));
            v.setColdRate(equipment.getState().getColdRate());
        }
        model.setValue(v);
        return model;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public Value getValue() {
        return value;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    public String getAddrRaySense() {
        return addrRaySense;
    }

    public void setAddrRaySense(String addrRaySense) {
        this.addrRaySense = addrRaySense;
    }

    @Override
    public String toString() {
        return "LightAdjustModel{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", addr='" + addr + '\'' +
                ", value=" + value +
                '}';
    }

    public static class Value {
        /**
         * Mode as a LightAdjustState constant; coldRate and warmRate default to 0 when not set.
         */
        private int state;
        private int coldRate;
        private int warmRate;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getColdRate() {
            return coldRate;
        }

        public void setColdRate(int coldRate) {
            this.coldRate = coldRate;
        }

        public int getWarmRate() {
            return warmRate;
        }

        public void setWarmRate(int warmRate) {
            this.warmRate = warmRate;
        }

        @Override
        public String toString() {
            return "Value{" +
                    "state=" + state +
                    ", coldRate=" + coldRate +
                    ", warmRate=" + warmRate +
                    '}';
        }
    }
}

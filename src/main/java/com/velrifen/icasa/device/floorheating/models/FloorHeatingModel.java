/*
 * Turns a queried equipment record into a flat, mutable view of one floor heater: name, type,
 * address, power, target and measured temperatures, and the anti-freezing settings. Instances come
 * only from fromDevice, since the constructor is private; keyId is never set there and stays 0
 * until setKeyId is called. Heater fields are filled only for equipment of type "FloorHeating",
 * and a record with no state is first given a default state. equals and hashCode cover all twelve
 * fields.
 */
package com.velrifen.icasa.device.floorheating.models;

import android.text.TextUtils;

import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.floorheating.annotations.FloorHeaterType;

import java.util.Objects;

public class FloorHeatingModel {
    private int keyId;
    private String name;

    private String type;
    private String addr;

    private int heaterType;

    private boolean state;
    private int setTemp;
    private int actTemp;
    private boolean antiFreezing;
    private int setHeaterTemp;
    private int setAntiTemp;
    private int actHeaterTemp;

    private FloorHeatingModel() {
    }

    /**
     * Any other equipment type yields a model with only name, type and address set, every numeric
     * field 0 and both flags false.
     */
    public static FloorHeatingModel fromDevice(DeviceQueryData.Equipment equipment) {
        FloorHeatingModel model = new FloorHeatingModel();
        model.setName(equipment.getName());
        model.setType(equipment.getEquipmentType());
        model.setAddr(equipment.getAddress());
        if (equipment.getEquipmentType().equals("FloorHeating")) {
            if (equipment.getState() == null) {
                // The default state is written back onto the equipment itself, so the caller's
                // record no longer has a null state after this call.
                equipment.setState(generateFalseValueOfDeviceStatus());
            }
            DeviceQueryData.State status = equipment.getState();
            model.setHeaterType(status.getHeaterType());
            // Only the exact string "1" counts as on; "0" or any other value gives false.
            model.setState(status.getState().equals("1"));
            String temp = status.getSetTemp();
            // TextUtils.isEmpty treats both null and "" as empty, and either gives 0; otherwise
            // the text is parsed as a double and truncated toward zero, so "22.7" becomes 22 and
            // "-0.5" becomes 0.
            if (!TextUtils.isEmpty(temp)) {
                model.setSetTemp((int) Double.parseDouble(temp));
            } else {
                model.setSetTemp(0);
            }
            temp = status.getActTemp();
            if (!TextUtils.isEmpty(temp)) {
                model.setActTemp((int) Double.parseDouble(temp));
            } else {
                model.setActTemp(0);
            }
            // Water heaters (TYPE_WATER) skip these, so their anti-freezing flag stays false and
            // their heater and anti-freeze temperatures stay 0; other heater types, TYPE_OLD
            // included, copy them. The flag is on only when the raw value is exactly 1.
            if (status.getHeaterType() != FloorHeaterType.TYPE_WATER) {
                model.setAntiFreezing(status.getAntifreezing() == 1);
                model.setSetHeaterTemp(status.getSetHeaterTemp());
                model.setSetAntiTemp(status.getSetAntiTemp());
                model.setActHeaterTemp(status.getActHeaterTemp());
            }
        }
        return model;
    }

    /**
     * Builds the state used for a record that has none. Traced through fromDevice it gives an off
     * heater of type 0 (TYPE_OLD) with set, actual, heater and anti-freeze temperatures of 5;
     * antifreezing 5 is not 1, so the flag comes out false.
     */
    private static DeviceQueryData.State generateFalseValueOfDeviceStatus() {
        DeviceQueryData.State state = new DeviceQueryData.State();
        state.setActHeaterTemp(5);
        state.setActTemp("5");
        state.setAntifreezing(5);
        state.setSetAntiTemp(5);
        state.setSetHeaterTemp(5);
        state.setHeaterType(0);
        state.setState("0");
        state.setSetTemp("5");
        return state;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHeaterType() {
        return heaterType;
    }

    public void setHeaterType(int floorHeaterType) {
        this.heaterType = floorHeaterType;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isAntiFreezing() {
        return antiFreezing;
    }

    public void setAntiFreezing(boolean antiFreezing) {
        this.antiFreezing = antiFreezing;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddr() {
        return this.addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public int getSetHeaterTemp() {
        return setHeaterTemp;
    }

    public void setSetHeaterTemp(int setHeaterTemp) {
        this.setHeaterTemp = setHeaterTemp;
    }

    public int getSetTemp() {
        return setTemp;
    }

    public void setSetTemp(int setTemp) {
        this.setTemp = setTemp;
    }

    public int getSetAntiTemp() {
        return setAntiTemp;
    }

    public void setSetAntiTemp(int setAntiTemp) {
        this.setAntiTemp = setAntiTemp;
    }

    public int getActTemp() {
        return actTemp;
    }

    public void setActTemp(int actTemp) {
        this.actTemp = actTemp;
    }

    public int getActHeaterTemp() {
        return actHeaterTemp;
    }

    public void setActHeaterTemp(int actHeaterTemp) {
        this.actHeaterTemp = actHeaterTemp;
    }

    /**
     * Compares every field, keyId included, matching name, type and address null-safely through
     * Objects.equals; hashCode hashes the same twelve fields, so equal models hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FloorHeatingModel that = (FloorHeatingModel) o;
        return keyId == that.keyId &&
                heaterType == that.heaterType &&
                state == that.state &&
                setTemp == that.setTemp &&
                actTemp == that.actTemp &&
                antiFreezing == that.antiFreezing &&
                setHeaterTemp == that.setHeaterTemp &&
                setAntiTemp == that.setAntiTemp &&
                actHeaterTemp == that.actHeaterTemp &&
                Objects.equals(name, that.name) &&
                Objects.equals(type, that.type) &&
                Objects.equals(addr, that.addr);
    }

    @Override
    public int hashCode() {
        return Objects.hash(keyId, name, type, addr, heaterType, state, setTemp, actTemp, antiFreezing, setHeaterTemp, setAntiTemp, actHeaterTemp);
    }
}

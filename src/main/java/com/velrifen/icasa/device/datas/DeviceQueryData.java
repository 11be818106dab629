/*
 * Models the answer of the device lookup: one Equipment with its ids, type and a State of current
 * values, filled in when the response is parsed. Request.request sends the house, room and device
 * ids and hands the parsed object to a Response. The poller posts this same object as its event.
 * Equipment and State are Serializable, which lets them travel in an Intent or Bundle.
 */
package com.velrifen.icasa.device.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * One device with its current values (API FindEquipment); also the EventBus event that
 * DeviceQueryManager posts to the device screens.
 */
public class DeviceQueryData {
    /**
     * Only set by parsing, since no setter exists; it stays null if the response has no equipment,
     * so callers should check it.
     */
    private Equipment equipment;

    public Equipment getEquipment() {
        return equipment;
    }

    /**
     * All ids here are Strings, unlike the family model, where the house id needs converting.
     */
    public static class Equipment implements Serializable {
        private String id;
        private String name;
        private String address;
        private String equipmentType;
        private String houseId;
        private String roomId;
        private String hostId;
        /**
         * The only field of Equipment that has a setter.
         */
        private State state;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getHostId() {
            return hostId;
        }

        public State getState() {
            return state;
        }

        public void setState(State state) {
            this.state = state;
        }
    }

    /**
     * Values of all device kinds; each kind fills only its own fields.
     */
    public static class State implements Serializable {
        /**
         * The String fields read null when the response leaves them out, so a missing value can be
         * told apart from an empty or zero one.
         */
        private String state;
        private String state2;
        private String state3;
        private String coeff;
        /**
         * The int fields read 0 when the response omits them, so 0 cannot be told apart from a
         * missing value.
         */
        private int coldRate;
        private int set;
        // gas, smoke and air sensors
        private String co;
        private String ch4;
        private String smoke;
        private String pm25;
        private String humid;
        private String temp;
        private String hcho;
        private String co2;
        private String voc;
        // security sensors
        private String position;
        private String ray;
        private String powerPercent;
        // floor heating
        private int heaterType;
        private String setTemp;
        private String actTemp;
        private int antifreezing;
        private int setHeaterTemp;
        private int setAntiTemp;
        private int actHeaterTemp;
        // socket: current, power, voltage, energy
        private String I;
        private String P;
        private String U;
        private String energy;

        public String getState() {
            return state;
        }

        /**
         * Overwrites only the main state and leaves state2 and state3 as they were received.
         */
        public void setState(String state) {
            this.state = state;
        }

        public String getState2() {
            return state2;
        }

        public String getState3() {
            return state3;
        }

        public String getCoeff() {
            return coeff;
        }

        public int getColdRate() {
            return coldRate;
        }

        public int getSet() {
            return set;
        }

        public String getCo() {
            return co;
        }

        public String getCh4() {
            return ch4;
        }

        public String getSmoke() {
            return smoke;
        }

        public String getPm25() {
            return pm25;
        }

        public String getHumid() {
            return humid;
        }

        public String getTemp() {
            return temp;
        }

        public String getHcho() {
            return hcho;
        }

        public String getCo2() {
            return co2;
        }

        public String getVoc() {
            return voc;
        }

        public String getPosition() {
            return position;
        }

        public String getRay() {
            return ray;
        }

        public String getPowerPercent() {
            return powerPercent;
        }

        public int getHeaterType() {
            return heaterType;
        }

        public void setHeaterType(int heaterType) {
            this.heaterType = heaterType;
        }

        public String getSetTemp() {
            return setTemp;
        }

        public void setSetTemp(String setTemp) {
            this.setTemp = setTemp;
        }

        public String getActTemp() {
            return actTemp;
        }

        public void setActTemp(String actTemp) {
            this.actTemp = actTemp;
        }

        public int getAntifreezing() {
            return antifreezing;
        }

        public void setAntifreezing(int antifreezing) {
            this.antifreezing = antifreezing;
        }

        public int getSetHeaterTemp() {
            return setHeaterTemp;
        }

        public void setSetHeaterTemp(int setHeaterTemp) {
            this.setHeaterTemp = setHeaterTemp;
        }

        public int getSetAntiTemp() {
            return setAntiTemp;
        }

        public void setSetAntiTemp(int setAntiTemp) {
            this.setAntiTemp = setAntiTemp;
        }

        public int getActHeaterTemp() {
            return actHeaterTemp;
        }

        public void setActHeaterTemp(int actHeaterTemp) {
            this.actHeaterTemp = actHeaterTemp;
        }

        public String getI() {
            return I;
        }

        public String getP() {
            return P;
        }

        public String getU() {
            return U;
        }

        public String getEnergy() {
            return energy;
        }
    }

    /**
     * onSuccess(String) is emptied so that only the parsed onSuccessRsp matters; subclasses still
     * supply onSuccessRsp and onFail.
     */
    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccess(String json) {
        }
    }

    public static class Request {
        private static Map<String, Object> getMap(String houseId, String roomId, String equipmentId) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            map.put("roomId", roomId);
            map.put("equipmentId", equipmentId);
            return map;
        }

        /**
         * The type parameter ties the parsed result to DeviceQueryData.
         */
        public static void request(String houseId, String roomId, String equipmentId, Response<DeviceQueryData> response) {
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.FindEquipment.name(), getMap(houseId, roomId, equipmentId));
            // If no call is built, the response never fires, so a caller waiting on it waits
            // forever.
            if (call != null) call.enqueue(response);
        }
    }
}

/*
 * Holds the room and house from a device-list reply and sends the device-list query. Request
 * builds a parameter map and enqueues the call from RetrofitReq, with the caller's Response as the
 * callback. Response is the callback base: it leaves the raw-string success hook empty, so
 * subclasses handle the typed result in onSuccessRsp, as HomeRoomViewModel does.
 */
package com.velrifen.icasa.home.home.data;

import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.GeneralResult;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class DeviceListData {
    private FamilyInfoData.Room room;
    private FamilyInfoData.House house;

    public FamilyInfoData.Room getRoom() {
        return room;
    }

    public void setRoom(FamilyInfoData.Room room) {
        this.room = room;
    }

    public FamilyInfoData.House getHouse() {
        return house;
    }

    public void setHouse(FamilyInfoData.House house) {
        this.house = house;
    }

    public static class Request{

        /**
         * Both ids go in under fixed keys, and a null id is still put, since HashMap allows null
         * values.
         */
        private static Map<String, Object> getMap(String houseId, String roomId) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            map.put("roomId", roomId);

            return map;
        }


        public static void request(String houseId, String roomId,
                                   Response<DeviceListData> response) {
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.ShowHouseOrRoomId.name(), getMap(houseId, roomId));
            // When getUrl yields no call, nothing is sent and the callback is never invoked.
            if (call != null) {
                call.enqueue(response);
            }
        }
        /**
         * This uses the same endpoint as request but sends only the house id, so the map has no
         * roomId key.
         */
        private static Map<String, Object> getMyDeviceMap(String houseId) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            return map;
        }
        public static void requestMyDevice(String houseId,Response<DeviceListData> response){
            Call<GeneralResult> call = RetrofitReq.getInstance().getUrl(ApiTable.API.ShowHouseOrRoomId.name(), getMyDeviceMap(houseId));
            if (call != null) {
                call.enqueue(response);
            }
        }
    }

    public abstract static class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccess(String response) {
        }
    }

}

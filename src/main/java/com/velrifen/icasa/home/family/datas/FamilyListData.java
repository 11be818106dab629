/*
 * Fetches the user's houses with one request that has no parameters, API GetUserHousesDetail. Each
 * entry is mirrored as a House with a name, an address, and room and device counts. Response
 * provides an empty onSuccess(String), so subclasses need not override it.
 */
package com.velrifen.icasa.home.family.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * 用户的家庭列表
 */
public class FamilyListData {
    private List<House> houses;

    public List<House> getHouses() {
        return houses;
    }

    public static class Request {
        public static void request(Response response) {
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.GetUserHousesDetail.name(), new HashMap<>());
            // A null call means nothing is sent and the Response is not called from here.
            if (call != null) {
                call.enqueue(response);
            }
        }
    }

    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccess(String response) {
        }
    }

    public static class House {
        private String houseId;
        private String houseName;
        private String houseAdress;
        /**
         * Both counts are ints and stay 0 when not set.
         */
        private int roomSize;
        private int equipmentSize;

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getHouseAdress() {
            return houseAdress;
        }

        public int getRoomSize() {
            return roomSize;
        }

        public int getEquipmentSize() {
            return equipmentSize;
        }
    }
}

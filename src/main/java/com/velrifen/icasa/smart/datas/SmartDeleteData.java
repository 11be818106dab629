/*
 * Builds the body of a request that removes smart bindings for one or more hosts, then sends it
 * asynchronously. Host ids are wrapped in Host objects and appended to hostIds. Request flattens
 * the whole object into a map through a Gson round trip, picks the endpoint from SmartStateManager
 * flags and enqueues the caller's Response on the resulting call.
 */
package com.velrifen.icasa.smart.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SmartDeleteData {

    private String id;
    /**
     * The setters create this list lazily, so it stays null, and Gson leaves the key out, until at
     * least one host id is added.
     */
    private List<Host> hostIds;
    private String reaction;
    private String modeId;

    public List<Host> getHostIds() {
        return hostIds;
    }

    /**
     * Appends instead of replacing: calling with "a" then "b" leaves two Host entries. Duplicates
     * are kept and a null id is ignored.
     */
    public void setHostIds(String hostId) {
        if (hostId == null) {
            return;
        }
        if (this.hostIds == null) {
            this.hostIds = new ArrayList<>();
        }
        Host host = new Host();
        host.setHostId(hostId);
        this.hostIds.add(host);
    }

    /**
     * Appends one Host per element in list order. A null or empty list leaves hostIds unchanged,
     * but null elements inside a non-empty list are still added.
     */
    public void setHostIds(List<String> hostIds) {
        if (hostIds == null || hostIds.size() == 0) {
            return;
        }
        if (this.hostIds == null) {
            this.hostIds = new ArrayList<>();
        }

        for (String id : hostIds) {
            Host host = new Host();
            host.setHostId(id);
            this.hostIds.add(host);
        }

    }

    public String getReaction() {
        return reaction;
    }

    public void setReaction(String reaction) {
        this.reaction = reaction;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public static abstract class Response<T> extends ReqCallback<T> {

        @Override protected void onSuccessRsp(T data) {

        }

    }

    public static class Request {

        private static Map<String, Object> getMap(SmartDeleteData data) {
            Gson gson = new Gson();
            Map<String, Object> map = gson.fromJson(gson.toJson(data), HashMap.class);
            return map;

        }

        public static void request(SmartDeleteData data, Response response) {
            String API;
            // RemoveBind is used when any of the three condition flags is set; otherwise the same
            // map goes to A83.
            if (SmartStateManager.getInstance().isLightCondition()
                || SmartStateManager.getInstance().isCurtainSwitchCondition()
                || SmartStateManager.getInstance().isLightAdjustPanelCondition()) {
                API = ApiTable.API.RemoveBind.name();
            } else {
                API = ApiTable.API.A83.name();
            }
            // If getUrl returns null, nothing is sent and the callback is never invoked.
            Call  call = RetrofitReq.getInstance().getUrl(API, getMap(data));
            if (call != null) {
                call.enqueue(response);
            }
        }

    }

    /**
     * Inner class, so each Host is created through an enclosing SmartDeleteData, as both
     * setHostIds overloads do.
     */
    public class Host {
        private String hostId;

        public String getHostId() {
            return hostId;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }
    }

}

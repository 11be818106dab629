/*
 * Converts a smart scene (SmartData) into a manual-mode payload and sends it through one of two
 * endpoints, A59 via request or A58 via activate. from copies the scene's id, name and timestamp
 * into a Mode and groups every result entry into ModeDevice lists keyed by host id. Request
 * flattens the whole object into a map through a Gson round trip and enqueues the caller's
 * Response. Mode and ModeDevice are inner classes, so they are created through an enclosing
 * SmartManualData instance.
 */
package com.velrifen.icasa.smart.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.utils.GsonNoDouble;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SmartManualData {
    private Mode mode;
    private String hostId;

    public final static SmartManualData from(SmartData data) {
        // A scene with no result entries produces null, so callers must check before sending.
        if (data.getResult().size() == 0) {
            return null;
        }
        SmartManualData manual = new SmartManualData();
        Mode mode = manual.new Mode();
        manual.setMode(mode);
        mode.setModeId(data.getModeId());
        mode.setName(data.getName());
        mode.setTimestamp(data.getTimestamp());

        // Collects distinct host ids in first-seen order. The top-level hostId comes from
        // data.getManualHostId(), not from a condition, and is only assigned once at least one
        // result exists.
        List<String> hostIds = new ArrayList<>();
        for (SmartConditionData condition : data.getResult()) {
            if (!hostIds.contains(condition.getHostId())) {
                if (manual.getHostId() == null) {
                    manual.setHostId(data.getManualHostId());
                }
                hostIds.add(condition.getHostId());
            }
        }

        // Group the result devices by their host
        Map<String, List<ModeDevice>> listMap = new HashMap<>(hostIds.size());
        // Each host gets its own list, built by rescanning all results. Example: results on hosts
        // h1, h2, h1 give hostIds [h1, h2] and a map h1 -> [first, third], h2 -> [second]. The
        // HashMap does not keep that host order.
        for (String item : hostIds) {
            List<ModeDevice> list = new ArrayList<>();
            for (SmartConditionData condition : data.getResult()) {
                if (!condition.getHostId().equals(item)) {
                    continue;
                }
                ModeDevice modeDevice = manual.new ModeDevice();
                modeDevice.deviceAddr = condition.getAddr();
                modeDevice.devicename = condition.getDevicename();
                modeDevice.devicetype = condition.getType();
                // The condition's value object is passed unchanged as the device params.
                modeDevice.params = condition.getValue();
                modeDevice.roomId = condition.getRoomId();
                modeDevice.roomName = condition.getRoomname();
                modeDevice.hostId = condition.getHostId();
                list.add(modeDevice);
            }
            listMap.put(item, list);
        }
        mode.setDevicelist(listMap);

        return manual;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public static abstract class Response<T> extends ReqCallback<T> {

        @Override protected void onSuccess(String result) {
        }
    }

    public static class Request {

        /**
         * Serializes with a plain Gson, then parses the JSON back into a HashMap with the Gson
         * from GsonNoDouble.getGson(), so nested Mode and ModeDevice objects become nested maps.
         */
        private static Map<String, Object> getMap(SmartManualData data) {
            Gson gson = new Gson();
            Map<String, Object> map = GsonNoDouble.getGson().fromJson(gson.toJson(data), HashMap.class);
            return map;
        }

        public static void request(SmartManualData data, Response response) {
            Call  call = RetrofitReq.getInstance().getUrl(ApiTable.API.A59.name(), getMap(data));
            if (call != null) {
                call.enqueue(response);
            }
        }

        /**
         * Sends the same map as request, but to endpoint A58; as there, a null call means nothing
         * is sent.
         */
        public static void activate(SmartManualData data, Response response) {
            Call  call = RetrofitReq.getInstance().getUrl(ApiTable.API.A58.name(), getMap(data));
            if (call != null) {
                call.enqueue(response);
            }
        }

    }

    /**
     * One entry per result condition. from assigns its fields directly rather than through the
     * setters.
     */
    public class ModeDevice {
        private String deviceAddr;
        private String devicename;
        private String devicetype;
        private SmartConditionValueData params;
        private String roomId;
        private String roomName;
        private String hostId;

        public String getDeviceAddr() {
            return deviceAddr;
        }

        public void setDeviceAddr(String deviceAddr) {
            this.deviceAddr = deviceAddr;
        }

        public String getDevicename() {
            return devicename;
        }

        public void setDevicename(String devicename) {
            this.devicename = devicename;
        }

        public String getDevicetype() {
            return devicetype;
        }

        public void setDevicetype(String devicetype) {
            this.devicetype = devicetype;
        }

        public SmartConditionValueData getParams() {
            return params;
        }

        public void setParams(SmartConditionValueData params) {
            this.params = params;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getHostId() {
            return hostId;
        }

        public void setHostId(String hostId) {
            this.hostId = hostId;
        }
    }

    public class Mode {
        private String name;
        /**
         * Defaults to "global"; from never changes it, so every converted mode carries that room
         * id.
         */
        private String roomId = "global";
        private long timestamp;
        private String modeId;
        private Map<String, List<ModeDevice>> devicelist;

        public Map<String, List<ModeDevice>> getDevicelist() {
            return devicelist;
        }

        public void setDevicelist(Map<String, List<ModeDevice>> devicelist) {
            this.devicelist = devicelist;
        }

        public String getModeId() {
            return modeId;
        }

        public void setModeId(String modeId) {
            this.modeId = modeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }
    }

}

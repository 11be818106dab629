/*
 * Turns an edited SmartData into the request body for saving an automatic scene, then sends it.
 * from() copies the plain fields, reduces the repeat list to either a weekly repeat or a single
 * trigger time, and regroups the condition, result and manual-scene lists by gateway host id.
 * Request serializes the object to a Map through Gson, chooses the endpoint and an identifier from
 * the checks in SmartStateManager, and queues the call with the caller's callback.
 */
package com.velrifen.icasa.smart.datas;

import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.utils.GsonNoDouble;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

//自动场景的创建信息
public class SmartAutoData implements Serializable {
    /**
     * Written into the body only when request() sends to BindDevices; the classification of the
     * first condition decides which one is used.
     */
    public static final String IDENTIFIER_LIGHT = "identifier_lightBoundLight";
    public static final String IDENTIFIER_CURTAIN = "identifier_curtainSwitchBoundCurtain";
    public static final String IDENTIFIER_LIGHT_ADJUST_PANEL = "identifier_lightAdjustPannelBound";

    private Integer id;
    private String name;
    /**
     * Serialized under the JSON key "switch", which is a Java keyword and so cannot be the field
     * name.
     */
    @SerializedName(value = "switch")
    private String on;
    private String type;
    private List<Map<String, String>> repeat;
    private String triggerTime; //触发时间
    private long taskTimeStamp;
    private String allHostId;
    private String reaction;
    private List<Map<String, SmartDataEffectiveTime>> effectiveTime;
    private String conditionStatus;
    private Map<String, List<SmartConditionData>> condition; //条件
    private Map<String, List<SmartConditionData>> result; //结果
    private Map<String, String> modeId;
    private String identifier;

    /**
     * type and repeat take effect only when both are set and repeat is non-empty. With TYPE_REPEAT
     * the whole list is kept; any other type keeps only the first value of the first map as
     * triggerTime, plus the task timestamp. Example: type "delay" with repeat [{"2":"08:30"}]
     * gives triggerTime "08:30" and repeat null.
     */
    public static SmartAutoData from(SmartData smartData) {
        SmartAutoData data = new SmartAutoData();
        data.setId(smartData.getId());
        data.setName(smartData.getName());
        data.setOn(smartData.getOn());
        data.setType(smartData.getType());
        data.setAllHostId(smartData.getAllHostId());
        data.setReaction(smartData.getReaction());
        if (smartData.getType() != null && smartData.getRepeat() != null && smartData.getRepeat().size() > 0) {
            if (smartData.getType().equals(SmartData.TYPE_REPEAT)) {
                data.setRepeat(smartData.getRepeat());
            } else {
                data.setTriggerTime(smartData.getRepeat().get(0).values().iterator().next());
                data.setTaskTimeStamp(smartData.getTaskTimeStamp());
            }
        }
        data.setEffectiveTime(smartData.getEffectiveTime());
        data.setConditionStatus(smartData.getConditionStatus());
        data.setCondition(initMap(smartData.getCondition()));
        data.setResult(initMap(smartData.getResult()));
        data.setModeId(initModeId(smartData.getModeIds()));
        return data;
    }

    /**
     * Groups manual-scene ids by gateway and joins several ids of one host with commas in list
     * order, e.g. host H with modes 3 then 5 gives {H: "3,5"}. Null or empty input gives null
     * rather than an empty map.
     */
    private static Map<String, String> initModeId(List<SmartAutoManualData> autoManualDatas) {
        if (autoManualDatas==null || autoManualDatas.size()==0){
            return null;
        }

        Map<String,String> map = new HashMap<>();
        for (SmartAutoManualData data:autoManualDatas){
            String modeIds = map.get(data.getHostId());
            if (modeIds==null){
                map.put(data.getHostId(),data.getModeId());
            } else {
                map.put(data.getHostId(),modeIds+","+data.getModeId());
            }
        }
        return map;
    }

    //拆分网关
    private static Map<String, List<SmartConditionData>> initMap(List<SmartConditionData> datas) {
        // The first pass collects distinct host ids and the second gives each host its items in
        // list order, e.g. [a@H1, b@H2, c@H1] becomes {H1:[a,c], H2:[b]}.
        List<String> hostIds = new ArrayList<>();
        for (SmartConditionData data : datas) {
            if(!hostIds.contains(data.getHostId())){
                hostIds.add(data.getHostId());
            }
        }
        Map<String, List<SmartConditionData>> map = new HashMap<>();
        for(String hostId : hostIds){
            List<SmartConditionData> list = new ArrayList<>();
            for (SmartConditionData data : datas) {
                if(!data.getHostId().equals(hostId)){
                    continue;
                }
                list.add(data);
            }
            map.put(hostId,list);
        }
        // An empty input leaves no hosts, so null is returned instead of an empty map; the
        // SmartData getters supply empty lists rather than null.
        if(map.size()==0){
            return null;
        }
        return map;
    }



    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOn() {
        return on;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Map<String, String>> getRepeat() {
        return repeat;
    }

    public void setRepeat(List<Map<String, String>> repeat) {
        this.repeat = repeat;
    }

    public String getTriggerTime() {
        return triggerTime;
    }

    public void setTriggerTime(String triggerTime) {
        this.triggerTime = triggerTime;
    }

    public long getTaskTimeStamp() {
        return taskTimeStamp;
    }

    public void setTaskTimeStamp(long taskTimeStamp) {
        this.taskTimeStamp = taskTimeStamp;
    }

    public String getAllHostId() {
        return allHostId;
    }

    public void setAllHostId(String allHostId) {
        this.allHostId = allHostId;
    }

    public String getReaction() {
        return reaction;
    }

    public void setReaction(String reaction) {
        this.reaction = reaction;
    }

    public List<Map<String, SmartDataEffectiveTime>> getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(List<Map<String, SmartDataEffectiveTime>> effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getConditionStatus() {
        return conditionStatus;
    }

    public void setConditionStatus(String conditionStatus) {
        this.conditionStatus = conditionStatus;
    }

    public Map<String, List<SmartConditionData>> getCondition() {
        return condition;
    }

    public void setCondition(Map<String, List<SmartConditionData>> condition) {
        this.condition = condition;
    }

    public Map<String, List<SmartConditionData>> getResult() {
        return result;
    }

    public void setResult(Map<String, List<SmartConditionData>> result) {
        this.result = result;
    }

    public Map<String, String> getModeId() {
        return modeId;
    }

    public void setModeId(Map<String, String> modeId) {
        this.modeId = modeId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Supplies an empty onSuccessRsp, so a success body is ignored unless a subclass overrides it.
     */
    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccessRsp(T data) {

        }
    }

    public static class Request {


        //转成接口请求的Map
        private static Map<String, Object> getMap(SmartAutoData data) {
            // The JSON round trip makes the map use the serialized names, such as "switch", and
            // Gson omits null fields by default; the parse goes through GsonNoDouble rather than
            // plain Gson.
            String json = new Gson().toJson(data);
            return (Map<String, Object>)GsonNoDouble.getGson().fromJson(json, HashMap.class);
        }

        /**
         * The endpoint is decided from the SmartData held by SmartStateManager, not from this
         * argument, so that draft must describe the same scene. Checks run in order and the first
         * match wins: light-adjust panel, then light, then curtain switch, each sent to
         * BindDevices with its identifier; otherwise A4 is used and identifier is left unchanged.
         */
        public static void request(SmartAutoData data, Response reqCallback) {
            //如果条件为灯，或者条件为四路单控
            Call call = null;
            String api = null;
            if (SmartStateManager.getInstance().isLightAdjustPanelCondition()) { //调光面板绑定
                api = ApiTable.API.BindDevices.name();
                data.setIdentifier(IDENTIFIER_LIGHT_ADJUST_PANEL);
            } else if (SmartStateManager.getInstance().isLightCondition()) { //添加灯和开关面板
                api = ApiTable.API.BindDevices.name();
                data.setIdentifier(IDENTIFIER_LIGHT);
            } else if (SmartStateManager.getInstance().isCurtainSwitchCondition()) { //窗帘开关绑定窗帘
                api = ApiTable.API.BindDevices.name();
                data.setIdentifier(IDENTIFIER_CURTAIN);
            } else {
                api = ApiTable.API.A4.name();
            }
            // The identifier is set before getMap so that it appears in the serialized body.
            call = RetrofitReq.getInstance().getUrl(api, getMap(data));

            // When getUrl returns null nothing is sent and the callback never fires.
            if (call != null) {
                call.enqueue(reqCallback);
            }
        }
    }
}

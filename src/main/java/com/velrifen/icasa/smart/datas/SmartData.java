/*
 * Editable model of one scene, serving both manual scenes and automatic ones built from
 * conditions, results, a timer and effective hours. Timer and effective hours are lists of
 * one-entry maps from a weekday key to a time or a SmartDataEffectiveTime; the set... helpers
 * build those lists and the get... helpers read back the keys and the first value. The condition,
 * result and modeIds getters create empty lists on demand so callers can call size() directly. It
 * also derives a default display name and the gateway host ids a scene involves.
 */
package com.velrifen.icasa.smart.datas;

import android.text.TextUtils;

import com.velrifen.icasa.R;
import com.velrifen.icasa.smart.constant.SmartAdjustLightPanel;
import com.velrifen.icasa.smart.constant.SmartDevice;
import com.velrifen.icasa.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SmartData implements Serializable {

    public static final String CONDITION_STATUS_AND = "and";
    public static final String CONDITION_STATUS_OR = "or";
    /**
     * SmartAutoData.from keeps the whole repeat list only for TYPE_REPEAT and reduces any other
     * type to a single trigger time.
     */
    public static final String TYPE_REPEAT = "repeat";
    public static final String TYPE_DELAY = "delay";
    public static final String ON_ON = "on";
    public static final String ON_OFF = "off";

    private Integer id;
    private String name;
    private String on = ON_ON;
    private String type;
    private List<Map<String, String>> repeat; //时间控制
    private String allHostId;
    private long taskTimeStamp;
    private List<Map<String, SmartDataEffectiveTime>> effectiveTime; //生效时间段
    private String conditionStatus;
    private List<SmartConditionData> condition; //条件
    private List<SmartConditionData> result; //结果
    private String reaction;
    private String identifier;

    //以下属性与界面无关
    private String keyId;
    private long timestamp;
    private String hostId;
    private String modeId; //手动场景的场景id
    /**
     * A non-empty list makes isAutoManualExist true, and SmartAutoData.from groups these entries
     * by host id into its modeId map.
     */
    private List<SmartAutoManualData> modeIds;  //手动场景的场景ids 转自动场景用


    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getReaction() {
        return reaction;
    }

    public void setReaction(String reaction) {
        this.reaction = reaction;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getModeId() {
        return modeId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getHostId() {
        return hostId;
    }

    public void setHostId(String hostId) {
        this.hostId = hostId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getAllHostId() {
        return allHostId;
    }

    public void setAllHostId(String allHostId) {
        this.allHostId = allHostId;
    }

    public List<SmartAutoManualData> getModeIds() {
        if (modeIds == null) {
            modeIds = new ArrayList<>();
        }
        return modeIds;
    }

    public void setModeIds(List<SmartAutoManualData> modeIds) {
        this.modeIds = modeIds;
    }

    //获取临时的场景名
    public String getTempName() {
        // Builds "<trigger>-<action>". The trigger is the timer label when timed, otherwise the
        // first condition's device name plus state, otherwise the manual label. The action is the
        // first result's device and state, or the first linked manual scene's name when there are
        // no results; with neither, no dash is added. Example: condition "Lamp" with state "1" and
        // result "Fan" with set "0" give "Lamp(open)-Fan(close)", with the labels taken from
        // resources.
        String tempName = "";
        if (type != null && repeat != null && repeat.size() > 0) {
            tempName += StringUtil.getString(R.string.timer_operation);
        } else {
            if (getCondition().size() > 0) {
                SmartConditionData data = getCondition().get(0);
                tempName += data.getDevicename() + getTempNameState(data);
            } else {
                tempName += StringUtil.getString(R.string.manual_operation);
            }
        }

        if (getResult().size() > 0) {
            SmartConditionData data = getResult().get(0);
            tempName += "-" + data.getDevicename() + getTempNameState(data);
        } else if (getModeIds().size()>0){
            tempName += "-" + getModeIds().get(0).getModeName();
        }

        return tempName;
    }

    /**
     * Returns a parenthesized label, or "" when the value or the needed field is missing. Special
     * types are handled first: Pannel appends its state number after the scene label, RelayPannel
     * shows only the scene label, LightAdjustPannel and Downlight map the numeric state through
     * SmartAdjustLightPanel, and CurtainSwitch2 checks key 1 before key 2.
     */
    private String getTempNameState(SmartConditionData data) {
        if (data.getValue() == null) {
            return "";
        }
        if (data.getType().equals("Pannel")) { //四路遥控器
            if (data.getValue().getState() != null) {
                return "(" + StringUtil.getString(R.string.device_scene) + data.getValue().getState() + ")";
            }
            return "";
        }

        if (data.getType().equals("RelayPannel")) { //四路遥控器
            if (data.getValue().getState() != null) {
                return "(" + StringUtil.getString(R.string.device_scene) + ")";
            }
            return "";
        }

        if (data.getType().equals("LightAdjustPannel") || data.getType().equals("Downlight")) {
            if (data.getValue().getState()!=null){
                // Integer.valueOf throws NumberFormatException if the state is not an integer
                // string.
                return "(" + SmartAdjustLightPanel.getNameFromState(Integer.valueOf(data.getValue().getState())) + ")";
            }
            return "";
        }

        if (data.getType().equals("CurtainSwitch2")) { //窗帘开关
            if (data.getValue().getState1()!=null){
                return "(" + StringUtil.getString(R.string.curtain_switch1) + ")";
            }
            if (data.getValue().getState2()!=null){
                return "(" + StringUtil.getString(R.string.curtain_switch2) + ")";
            }
            return "";
        }

        // For all other types, a result of 1 from SmartDevice.getCondition swaps the open/close
        // labels for alarm/recover.
        int action = SmartDevice.getCondition(data.getType());
        String openName = StringUtil.getString(action == 1 ? R.string.alarm : R.string.open);
        String closeName = StringUtil.getString(action == 1 ? R.string.recover : R.string.txt_close);;
        //灯
        String state = data.getValue().getState(); //灯、恢复是不变的
        // The first non-null of state, state2 and state3 is used, where "1" gives the open label
        // and any other value the close label; set is consulted by the same rule only when all
        // three are null.
        if (state == null) {
            state = data.getValue().getState2(); //开关
            if (state == null) {
                state = data.getValue().getState3(); //喷水
            }
        }
        if (state != null) {
            return "(" + (state.equals("1") ? openName : closeName) + ")";
        } else { //灯
            if (data.getValue().getSet() != null) {
                return "(" + (data.getValue().getSet().equals("1") ? openName : closeName) + ")";
            } else {
                return "";
            }
        }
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

    public boolean isTime() {
        return getType() != null && getRepeat() != null && getRepeat().size() > 0;
    }

    public boolean isAutoManualExist(){
        return getModeIds().size() > 0;
    }

    public void clearTime() {
        setType(null);
        setRepeat(null);
    }

    /**
     * Collects every weekday key across all maps in list order, returning null rather than an
     * empty array when there is no repeat.
     */
    public String[] getRepeatWeeks() {
        if (repeat != null && repeat.size() > 0) {
            List<String> list = new ArrayList<>();
            for (Map<String, String> map : repeat) {
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    list.add(key);
                }
            }
            return list.toArray(new String[list.size()]);
        }
        return null;
    }

    /**
     * setRepeatWeeks and setRepeatOnce write the same time into every map, so the first value
     * found stands for all; "00:00" when none is set.
     */
    public String getRepeatTime() {
        if (repeat != null && repeat.size() > 0) {
            for (Map<String, String> map : repeat) {
                Collection<String> values = map.values();
                for (String s : values) {
                    return s;
                }
            }
        }
        return "00:00";
    }

    public void setRepeat(List<Map<String, String>> repeat) {
        this.repeat = repeat;
    }

    /**
     * Builds one single-entry map per weekday, all holding the same time; e.g. {"0","2"} with
     * "07:00" gives [{"0":"07:00"},{"2":"07:00"}].
     */
    public void setRepeatWeeks(String[] weeks, String time) {
        repeat = new ArrayList<>(weeks.length);
        for (String week : weeks) {
            Map<String, String> map = new HashMap<>();
            map.put(week, time);
            repeat.add(map);
        }
    }

    /**
     * Empty text or a missing colon leaves repeat and the timestamp untouched; a non-numeric hour
     * or minute makes Integer.valueOf throw.
     */
    public void setRepeatOnce(String time) {
        if (TextUtils.isEmpty(time)) {
            return;
        }
        int index = time.indexOf(":");
        if (index < 0) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time.substring(0, index)));
        calendar.set(Calendar.MINUTE, Integer.valueOf(time.substring(index + 1)));
        calendar.set(Calendar.SECOND, 0);
        //一次性定时只有一个重复项
        repeat = new ArrayList<>(1);
        int curDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 through Saturday 7; adding 5 modulo 7 renumbers Monday as 0
        // through Sunday as 6 (Monday 2 gives 0, Sunday 1 gives 6).
        curDay = (curDay + 5) % 7;
        // A time not later than now rolls to the next day: the weekday index wraps from 6 to 0 and
        // the timestamp, in seconds, gains 86400. Example: "08:30" set at 10:00 on a Wednesday
        // gives index 2, moved to 3.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            //设置时间当天已过去，延迟到第二天对应的时间执行
            curDay++;
            curDay = curDay % 7;
            setTaskTimeStamp((calendar.getTimeInMillis()) / 1000L + (24L * 3600L));
        } else {
            setTaskTimeStamp((calendar.getTimeInMillis()) / 1000L);
        }
        Map<String, String> map = new HashMap<>();
        map.put(String.valueOf(curDay), time);
        repeat.add(map);
    }

    public List<Map<String, SmartDataEffectiveTime>> getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(List<Map<String, SmartDataEffectiveTime>> effectiveTime) {
        this.effectiveTime = effectiveTime;
    }


    public long getTaskTimeStamp() {
        return taskTimeStamp;
    }

    public void setTaskTimeStamp(long taskTimeStamp) {
        this.taskTimeStamp = taskTimeStamp;
    }


    /**
     * One SmartDataEffectiveTime object is shared under every weekday key, so changing it through
     * one map changes all of them.
     */
    public void setEffectiveTimes(String[] weeks, String startTime, String endTime) {
        SmartDataEffectiveTime time = new SmartDataEffectiveTime(startTime, endTime);
        effectiveTime = new ArrayList<>(weeks.length);
        for (String week : weeks) {
            Map<String, SmartDataEffectiveTime> map = new HashMap<>();
            map.put(week, time);
            effectiveTime.add(map);
        }
    }

    public String[] getEffectiveWeeks() {
        if (effectiveTime != null && effectiveTime.size() > 0) {
            List<String> list = new ArrayList<>();
            for (Map<String, SmartDataEffectiveTime> map : effectiveTime) {
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    list.add(key);
                }
            }
            return list.toArray(new String[list.size()]);
        }
        return null;
    }


    /**
     * Defaults of "00:00" here and "24:00" in getEffectiveEndTime make an unset window read as the
     * whole day.
     */
    public String getEffectiveStartTime() {
        if (effectiveTime != null && effectiveTime.size() > 0) {
            for (Map<String, SmartDataEffectiveTime> map : effectiveTime) {
                Collection<SmartDataEffectiveTime> values = map.values();
                for (SmartDataEffectiveTime value : values) {
                    return value.getStartTime();
                }
            }
        }
        return "00:00";
    }

    public String getEffectiveEndTime() {
        if (effectiveTime != null && effectiveTime.size() > 0) {
            for (Map<String, SmartDataEffectiveTime> map : effectiveTime) {
                Collection<SmartDataEffectiveTime> values = map.values();
                for (SmartDataEffectiveTime value : values) {
                    return value.getEndTime();
                }
            }
        }
        return "24:00";
    }

    /**
     * Prefers the explicit hostId, falls back to the first result's host, and gives "" when
     * neither exists.
     */
    public String getManualHostId() {
        if (!TextUtils.isEmpty(hostId)) {
            return hostId;
        }
        if (result != null && result.size() > 0) {
            return result.get(0).getHostId();
        }
        return "";
    }

    /**
     * Result hosts are listed before condition hosts, so that order survives the de-duplication
     * below.
     */
    public List<String> getAutoHostIds() {
        List<String> hostIds = new ArrayList<>();
        if (result != null && result.size() > 0) {
            for (SmartConditionData data : result) {
                hostIds.add(data.getHostId());
            }
        }
        if (condition != null && condition.size() > 0) {
            for (SmartConditionData data : condition) {
                hostIds.add(data.getHostId());
            }
        }
        //网关去重
        for (int i = hostIds.size() - 1; i >= 0; i--) {
            // Walks from the end and removes an entry when an equal id appears earlier, keeping
            // each host's first occurrence in place; e.g. [H1, H2, H1] becomes [H1, H2]. Going
            // backwards leaves the indexes below i valid after remove(i).
            String hostId = hostIds.get(i);
            for (int j = i - 1; j >= 0; j--) {
                if (hostId.equals(hostIds.get(j))) {
                    hostIds.remove(i);
                    break;
                }
            }
        }
        return hostIds;
    }

    public String getConditionStatus() {
        return conditionStatus;
    }

    public void setConditionStatus(String conditionStatus) {
        this.conditionStatus = conditionStatus;
    }

    /**
     * The list is stored on first access, so callers edit the live field and their changes persist
     * in the scene.
     */
    public List<SmartConditionData> getCondition() {
        if (condition == null) {
            condition = new ArrayList<>();
        }
        return condition;
    }

    public void setCondition(List<SmartConditionData> condition) {
        this.condition = condition;
    }

    public List<SmartConditionData> getResult() {
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    public void setResult(List<SmartConditionData> result) {
        this.result = result;
    }
}

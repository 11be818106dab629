/*
 * Sends Zigbee lock requests to a device through the instance's postToDevice. Each request is a
 * method name plus alternating attribute keys and values. Calls return at once. Replies come only
 * through handleMessage, which passes each event body to the app listener without inspecting it.
 */
package com.brivaro.icvss.core.module.zigbee;

import com.brivaro.icvss.api.ICVSSListener;
import com.brivaro.icvss.core.iface.CallService;
import com.brivaro.icvss.core.impl.CoreEvent;
import com.brivaro.icvss.core.impl.ICVSSEngineImpl;
import com.brivaro.icvss.core.impl.ICVSSInstanceImpl;
import com.brivaro.icvss.utils.Method;

import org.json.JSONArray;

/**
 * Zigbee door locks paired with a doorbell: list them, open one with its password, and page
 * through or delete their messages (openings) and alarms. Replies reach the listener as they are.
 */
public class ZigbeeModule implements CallService {
    private final ICVSSInstanceImpl core;
    private final ICVSSListener listener;

    public ZigbeeModule(ICVSSInstanceImpl core, ICVSSEngineImpl engine, ICVSSListener listener) {
        this.core = core;
        this.listener = listener;
    }

    @Override
    public void handleMessage(CoreEvent event) {
        listener.onMeaasgeResponse(event.body);
    }

    public void getLockList(String devId) {
        send(devId, Method.METHOD_LOCKLIST);
    }

    public void openLock(String devId, String lockId, String pwd) {
        send(devId, Method.METHOD_ZIGBEE_OPEN_LOCK, Method.ATTR_LID, lockId, Method.ATTR_SETTINGS_PWD, pwd);
    }

    public void getLockMsgList(String devId, String lockId, long start, long end, int offset, int limit) {
        // start/end bound the time range and offset/limit select one page within it; all four are
        // sent as given, without checks.
        send(devId, Method.METHOD_LOCK_MSG_LIST, Method.ATTR_LID, lockId, Method.ATTR_START, start, Method.ATTR_END, end,
                Method.ATTR_OFFSET, offset, Method.ATTR_LIMIT, limit);
    }

    public void getLockAlarmList(String devId, String lockId, long start, long end, int offset, int limit) {
        send(devId, Method.METHOD_LOCK_ALARM_LIST, Method.ATTR_LID, lockId, Method.ATTR_START, start, Method.ATTR_END, end,
                Method.ATTR_OFFSET, offset, Method.ATTR_LIMIT, limit);
    }

    public void deleteLockMsg(String devId, String lockId, int type, String[] ids) {
        // ids are wrapped in a JSON array, so {a1, a2} goes out as ["a1","a2"]; type is sent under
        // ATTR_DELETE_NO.
        send(devId, Method.METHOD_LOCK_MSG_DEL, Method.ATTR_LID, lockId, Method.ATTR_DELETE_NO, type, Method.ATTR_ALARM_AID, new JSONArray(java.util.Arrays.asList(ids)));
    }

    public void deleteLockAlarm(String devId, String lockId, int type, String[] ids) {
        // Same request shape as deleteLockMsg, sent under the alarm delete method.
        send(devId, Method.METHOD_LOCK_ALARM_DEL, Method.ATTR_LID, lockId, Method.ATTR_DELETE_NO, type, Method.ATTR_ALARM_AID, new JSONArray(java.util.Arrays.asList(ids)));
    }

    /**
     * keyValues must alternate key and value; postToDevice receives them in exactly this order.
     */
    private void send(String devId, String method, Object... keyValues) {
        core.postToDevice(devId, method, keyValues);
    }
}

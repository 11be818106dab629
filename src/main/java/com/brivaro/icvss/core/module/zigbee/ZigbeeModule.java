package com.brivaro.icvss.core.module.zigbee;

import com.brivaro.icvss.api.ICVSSListener;
import com.brivaro.icvss.core.iface.CallService;
import com.brivaro.icvss.core.iface.ICVSSRoleType;
import com.brivaro.icvss.core.impl.CoreEvent;
import com.brivaro.icvss.core.impl.EngineTask;
import com.brivaro.icvss.core.impl.ICVSSEngineImpl;
import com.brivaro.icvss.core.impl.ICVSSInstanceImpl;
import com.brivaro.icvss.utils.ELog;
import com.brivaro.icvss.utils.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Zigbee door locks paired with a doorbell: list them, open one with its password, and page
 * through or delete their messages (openings) and alarms. Replies reach the listener as they are.
 */
public class ZigbeeModule implements CallService {
    private static final String TAG = "zigbee";
    private final ICVSSInstanceImpl core;
    private final ICVSSEngineImpl engine;
    private final ICVSSListener listener;
    private ICVSSRoleType roleType;

    public ZigbeeModule(ICVSSInstanceImpl core, ICVSSEngineImpl engine, ICVSSListener listener) {
        this.core = core;
        this.engine = engine;
        this.listener = listener;
    }

    @Override
    public void setRoleType(ICVSSRoleType roleType) {
        this.roleType = roleType;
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
        send(devId, Method.METHOD_LOCK_MSG_LIST, Method.ATTR_LID, lockId, Method.ATTR_START, start, Method.ATTR_END, end,
                Method.ATTR_OFFSET, offset, Method.ATTR_LIMIT, limit);
    }

    public void getLockAlarmList(String devId, String lockId, long start, long end, int offset, int limit) {
        send(devId, Method.METHOD_LOCK_ALARM_LIST, Method.ATTR_LID, lockId, Method.ATTR_START, start, Method.ATTR_END, end,
                Method.ATTR_OFFSET, offset, Method.ATTR_LIMIT, limit);
    }

    public void deleteLockMsg(String devId, String lockId, int type, String[] ids) {
        send(devId, Method.METHOD_LOCK_MSG_DEL, Method.ATTR_LID, lockId, Method.ATTR_DELETE_NO, type, Method.ATTR_ALARM_AID, new JSONArray(java.util.Arrays.asList(ids)));
    }

    public void deleteLockAlarm(String devId, String lockId, int type, String[] ids) {
        send(devId, Method.METHOD_LOCK_ALARM_DEL, Method.ATTR_LID, lockId, Method.ATTR_DELETE_NO, type, Method.ATTR_ALARM_AID, new JSONArray(java.util.Arrays.asList(ids)));
    }

    /** @param keyValues attribute names, each followed by its value */
    private void send(final String devId, final String method, final Object... keyValues) {
        final JSONObject msg = new JSONObject();
        try {
            msg.put(Method.METHOD, method);
            msg.put(Method.ATTR_TO, devId);
            for (int i = 0; i < keyValues.length; i += 2) {
                msg.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            ELog.e(TAG, method, ": ", e);
        }
        engine.post(new EngineTask() {
            @Override
            public void run() {
                try {
                    msg.put(Method.ATTR_FROM, core.getLocalUid());
                    core.sendToDevice(msg.toString());
                } catch (Exception e) {
                    ELog.e(TAG, method, " not sent: ", e);
                }
            }

            @Override
            public String getName() {
                return method;
            }
        });
    }
}

package com.brivaro.icvss.core.module.alarm;

import com.brivaro.icvss.api.ICVSSListener;
import com.brivaro.icvss.core.iface.CallService;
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
 * Alarm and ring records of a device, kept by the server: list pages of them and delete them.
 * Replies and new alarms go to the listener as they are.
 */
public class AlarmModule implements CallService {
    private static final String TAG = "alarm";
    private final ICVSSInstanceImpl core;
    private final ICVSSEngineImpl engine;
    private ICVSSListener listener;

    public AlarmModule(ICVSSInstanceImpl core, ICVSSEngineImpl engine) {
        this.core = core;
        this.engine = engine;
    }

    public void setListener(ICVSSListener listener) {
        this.listener = listener;
    }

    /**
     * @param limit  records per page, 0 for the server's page size
     * @param offset records to skip
     * @param type   0 alarm records, 1 ring records
     */
    public void queryList(String devId, long start, long end, int limit, int offset, int type) {
        JSONObject msg = new JSONObject();
        try {
            msg.put(Method.METHOD, type == 0 ? Method.METHOD_ALARM_ALMLIST : Method.METHOD_ALARM_RINGLIST);
            msg.put(Method.ATTR_BUDDY_BID, devId);
            msg.put(Method.ATTR_START, start);
            msg.put(Method.ATTR_END, end);
            msg.put(Method.ATTR_LIMIT, limit);
            msg.put(Method.ATTR_OFFSET, offset);
        } catch (JSONException e) {
            ELog.e(TAG, "query list: ", e);
        }
        send(msg);
    }

    public void deleteAlarms(int type, String[] ids, String devId) {
        delete(Method.METHOD_DELETE_ALARM, type, ids, devId);
    }

    public void deleteRingRecords(int type, String[] ids, String devId) {
        delete(Method.METHOD_DELETE_RING, type, ids, devId);
    }

    private void delete(String method, int type, String[] ids, String devId) {
        JSONObject msg = new JSONObject();
        try {
            msg.put(Method.METHOD, method);
            msg.put(Method.ATTR_BUDDY_BID, devId);
            msg.put(Method.ATTR_DELETE_NO, type);
            JSONArray aids = new JSONArray();
            for (String id : ids) {
                aids.put(id);
            }
            msg.put(Method.ATTR_ALARM_AID, aids);
        } catch (JSONException e) {
            ELog.e(TAG, "delete: ", e);
        }
        send(msg);
    }

    private void send(final JSONObject msg) {
        engine.post(new EngineTask() {
            @Override
            public void run() {
                try {
                    msg.put(Method.ATTR_FROM, core.getLocalUid());
                    core.sendToDevice(msg.toString());
                } catch (Exception e) {
                    ELog.e(TAG, "send failed: ", e);
                }
            }

            @Override
            public String getName() {
                return msg.optString(Method.METHOD);
            }
        });
    }

    @Override
    public void handleMessage(CoreEvent event) {
        listener.onMeaasgeResponse(event.body);
    }
}

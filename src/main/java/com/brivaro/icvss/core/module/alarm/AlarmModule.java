/*
 * Sends alarm-record requests through postToDevice with a null first argument, unlike
 * SettingsModule, which passes the device id there; here the device id travels in the buddy
 * attribute. queryList picks the list method from type, and both deletes share one builder that
 * differs only by method. Replies the engine hands over come back through handleMessage and are
 * passed on unchanged.
 */
package com.brivaro.icvss.core.module.alarm;

import com.brivaro.icvss.api.ICVSSListener;
import com.brivaro.icvss.core.iface.CallService;
import com.brivaro.icvss.core.impl.CoreEvent;
import com.brivaro.icvss.core.impl.ICVSSEngineImpl;
import com.brivaro.icvss.core.impl.ICVSSInstanceImpl;
import com.brivaro.icvss.utils.Method;

import org.json.JSONArray;

import java.util.Arrays;

/**
 * Alarm and ring records of a device, kept by the server: list pages of them and delete them.
 * Replies and new alarms go to the listener as they are.
 */
public class AlarmModule implements CallService {
    private final ICVSSInstanceImpl core;
    /**
     * Set after construction; handleMessage needs it set before any reply arrives.
     */
    private ICVSSListener listener;

    /**
     * The engine argument is not kept.
     */
    public AlarmModule(ICVSSInstanceImpl core, ICVSSEngineImpl engine) {
        this.core = core;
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
        // Any type other than 0 asks for ring records; for example, type 2 gets the ring list.
        core.postToDevice(null, type == 0 ? Method.METHOD_ALARM_ALMLIST : Method.METHOD_ALARM_RINGLIST,
                Method.ATTR_BUDDY_BID, devId, Method.ATTR_START, start, Method.ATTR_END, end,
                Method.ATTR_LIMIT, limit, Method.ATTR_OFFSET, offset);
    }

    public void deleteAlarms(int type, String[] ids, String devId) {
        delete(Method.METHOD_DELETE_ALARM, type, ids, devId);
    }

    public void deleteRingRecords(int type, String[] ids, String devId) {
        delete(Method.METHOD_DELETE_RING, type, ids, devId);
    }

    private void delete(String method, int type, String[] ids, String devId) {
        // ids becomes a JSON array, so {"a","b"} is sent as ["a","b"]; type goes under the
        // delete-number attribute.
        core.postToDevice(null, method, Method.ATTR_BUDDY_BID, devId, Method.ATTR_DELETE_NO, type,
                Method.ATTR_ALARM_AID, new JSONArray(Arrays.asList(ids)));
    }

    @Override
    public void handleMessage(CoreEvent event) {
        listener.onMeaasgeResponse(event.body);
    }
}

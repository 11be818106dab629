// Stand-in for the iCasa cloud's message APIs (/alarmHouse/show1, /systemMessageHouse/show, /applyHouse/update_status_v1): alarm and system messages in memory.
package com.velrifen.stub.cloud;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InfoApi {
    /** SystemInfoData.Message types and Extra statuses as the app reads them. */
    static final int TYPE_ADD_MEMBER = 1001;
    static final int TYPE_TRANSFER_ADMIN = 1002;
    static final int STATUS_WAIT_CONFIRM = 0;
    static final int STATUS_USER_AGREE = 1;
    static final int STATUS_USER_REFUSE = 2;

    static class Alarm {
        String id;
        String houseId;
        String roomName;
        String type;
        String message;
        boolean alarming;
        /** "yyyy-MM-dd HH:mm:ss" */
        String produceTime;
    }

    static class Message {
        String id;
        int type;
        String houseId;
        String fromUid;
        String toUid;
        String detail;
        long time;
        int status;
    }

    /** newest last */
    private static final List<Alarm> ALARMS = new ArrayList<>();
    private static final List<Message> MESSAGES = new ArrayList<>();

    public static void register(CloudServer server) {
        server.onReset(InfoApi::reset);
        HomeApi.on(server, "/alarmHouse/show1", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = ALARMS.size() - 1; i >= 0; i--) {
                Alarm a = ALARMS.get(i);
                if (visible(r, a.houseId) && matches(r.param("type"), a.type)
                        && inDate(r, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(a.produceTime))) {
                    Map<String, Object> detail = new LinkedHashMap<>();
                    detail.put("producetime", a.produceTime);
                    detail.put("message", a.message);
                    detail.put("alarming", a.alarming ? "1" : "0");
                    detail.put("houseName", HomeApi.houseName(a.houseId));
                    detail.put("roomname", a.roomName);
                    detail.put("type", a.type);
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("alarmId", a.id);
                    m.put("detail", detail);
                    list.add(m);
                }
            }
            return page(r, "alarms", list);
        });
        HomeApi.on(server, "/systemMessageHouse/show", r -> {
            String uid = r.uid();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = MESSAGES.size() - 1; i >= 0; i--) {
                Message msg = MESSAGES.get(i);
                String type = r.param("type");
                boolean typeOk = type == null || type.isEmpty() || "0".equals(type) || type.equals(String.valueOf(msg.type / 1000));
                String houseId = r.param("houseId");
                boolean houseOk = houseId == null || houseId.isEmpty() || houseId.equals(msg.houseId);
                if ((msg.toUid.equals(uid) || msg.fromUid.equals(uid)) && typeOk && houseOk && inDate(r, new Date(msg.time * 1000))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("msgId", msg.id);
                    m.put("msgType", msg.type);
                    m.put("houseId", msg.houseId);
                    m.put("houseName", HomeApi.houseName(msg.houseId));
                    m.put("timestamp", msg.time);
                    m.put("fromUser", user(msg.fromUid));
                    m.put("toUser", user(msg.toUid));
                    m.put("detail", msg.detail);
                    Map<String, Object> extra = new LinkedHashMap<>();
                    extra.put("applyStatus", 2);
                    extra.put("status", msg.status);
                    m.put("extra", extra);
                    list.add(m);
                }
            }
            return page(r, "msgList", list);
        });
        HomeApi.on(server, "/applyHouse/update_status_v1", r -> {
            for (Message msg : MESSAGES) {
                if (msg.type == TYPE_ADD_MEMBER && msg.status == STATUS_WAIT_CONFIRM && msg.toUid.equals(r.uid())
                        && msg.houseId.equals(r.param("houseId")) && msg.fromUid.equals(r.param("applyUserId"))) {
                    msg.status = "1".equals(r.param("updateStatus")) ? STATUS_USER_AGREE : STATUS_USER_REFUSE;
                    return CloudServer.ok();
                }
            }
            throw new CloudError(3001, "no open invitation");
        });
    }

    // ---- public store

    private static void reset() {
        synchronized (HomeApi.class) {
            ALARMS.clear();
            MESSAGES.clear();
        }
    }

    public static void addAlarm(String houseId, String roomName, String type, String message, boolean alarming) {
        addAlarm(houseId, roomName, type, message, alarming,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
    }

    /** produceTime: "yyyy-MM-dd HH:mm:ss" */
    public static void addAlarm(String houseId, String roomName, String type, String message, boolean alarming, String produceTime) {
        synchronized (HomeApi.class) {
            Alarm a = new Alarm();
            a.id = CloudServer.id();
            a.houseId = houseId;
            a.roomName = roomName;
            a.type = type;
            a.message = message;
            a.alarming = alarming;
            a.produceTime = produceTime;
            ALARMS.add(a);
        }
    }

    /** The admin's invitation of a user into a house, waiting for the user's reply. */
    public static void addApplication(String houseId, String fromUid, String toUid) {
        add(TYPE_ADD_MEMBER, houseId, fromUid, toUid, null);
    }

    static void addTransfer(String houseId, String fromUid, String toUid) {
        add(TYPE_TRANSFER_ADMIN, houseId, fromUid, toUid, "You are now the admin of " + HomeApi.houseName(houseId));
    }

    /** True when the user accepted an invitation into the house. */
    static boolean agreed(String houseId, String uid) {
        for (Message msg : MESSAGES) {
            if (msg.type == TYPE_ADD_MEMBER && msg.status == STATUS_USER_AGREE && msg.houseId.equals(houseId) && msg.toUid.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    private static void add(int type, String houseId, String fromUid, String toUid, String detail) {
        synchronized (HomeApi.class) {
            Message msg = new Message();
            msg.id = CloudServer.id();
            msg.type = type;
            msg.houseId = houseId;
            msg.fromUid = fromUid;
            msg.toUid = toUid;
            msg.detail = detail;
            msg.time = System.currentTimeMillis() / 1000;
            MESSAGES.add(msg);
        }
    }

    // ---- helpers

    /** A given houseId must be one of the user's; none means all of them. */
    private static boolean visible(CloudRequest r, String houseId) {
        String wanted = r.param("houseId");
        if (wanted != null && !wanted.isEmpty() && !wanted.equals(houseId)) {
            return false;
        }
        return HomeApi.isMember(houseId, r.uid());
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    /** year / month / day as the app sends them; an empty month or day matches any. */
    private static boolean inDate(CloudRequest r, Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return same(r.param("year"), c.get(Calendar.YEAR)) && same(r.param("month"), c.get(Calendar.MONTH) + 1)
                && same(r.param("day"), c.get(Calendar.DATE));
    }

    private static boolean same(String wanted, int value) {
        return wanted == null || wanted.isEmpty() || Integer.parseInt(wanted.replace("\"", "")) == value;
    }

    private static String page(CloudRequest r, String key, List<Map<String, Object>> list) {
        int start = Integer.parseInt(r.param("start"));
        int size = Integer.parseInt(r.param("size"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ret", 0);
        m.put("msg", "success");
        m.put(key, list.subList(Math.min(start, list.size()), Math.min(start + size, list.size())));
        return CloudServer.json(m);
    }

    private static Map<String, Object> user(String uid) {
        CloudServer.User u = CloudServer.get().user(uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", uid);
        m.put("name", u != null ? u.name : null);
        m.put("mobile", u != null ? u.mobile : null);
        m.put("avatarUrl", u != null ? u.avatarUrl : null);
        return m;
    }
}

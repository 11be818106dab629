/*
 * Holds the system message list returned by the system message endpoint and builds its request the
 * same way as the alarm data, but without the alarmTime key. Message turns raw fields into what a
 * row shows: getMsg builds the text, getStatus maps the apply state held in Extra to a localized
 * label, and getAvatarUrl picks whose picture to show. Whether the current user sent the message
 * decides the wording, the avatar and whether a pending request shows a status. That is judged by
 * comparing the sender id with AuthServer.USERID.
 */
package com.velrifen.icasa.info.datas;

import android.text.TextUtils;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.http.api.ApiTable;
import com.velrifen.icasa.http.resp.ReqCallback;
import com.velrifen.icasa.http.service.RetrofitReq;
import com.velrifen.icasa.utils.StringUtil;
import com.velrifen.icasa.utils.TimeUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SystemInfoData {

    private List<Message> msgList;

    public List<Message> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<Message> msgList) {
        this.msgList = msgList;
    }

    public static class Request {

        /**
         * Uses the same date rules as the alarm request. A time of length 4 sends the year text
         * with empty month and day; lengths 7 and 10 are parsed into a numeric year, month
         * (Calendar.MONTH plus 1) and day; other lengths add no date keys. The raw time string
         * itself is not sent.
         */
        private static Map<String, Object> getMap(String time, String houseId, String type, String start, String size) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            map.put("userId", AuthServer.USERID);
            map.put("type", type);
            map.put("start", start);
            map.put("size", size);
            Calendar calendar = Calendar.getInstance();
            if (time.length() == 4) {
                // yyyy
                map.put("year", time);
                map.put("month", "");
                map.put("day", "");
            } else if (time.length() == 7) {
                // yyyy-MM
                calendar.setTime(TimeUtil.getTimeFromString(time, "yyyy-MM"));
                map.put("year", calendar.get(Calendar.YEAR));
                map.put("month", calendar.get(Calendar.MONTH) + 1);
                map.put("day", "");
            } else if (time.length() == 10) {
                // yyyy-MM-dd
                calendar.setTime(TimeUtil.getTimeFromString(time, "yyyy-MM-dd"));
                map.put("year", calendar.get(Calendar.YEAR));
                map.put("month", calendar.get(Calendar.MONTH) + 1);
                map.put("day", calendar.get(Calendar.DATE));
            }
            return map;
        }

        public static void request(String time, String houseId, String type, String start, String size, Response response) {
            // When getUrl returns null, the request is dropped and the response gets no callback.
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.SystemMessageShow.name(), getMap(time, houseId, type, start, size));
            if (call != null) {
                call.enqueue(response);
            }
        }
    }

    /**
     * Supplies an empty onSuccessRsp; callers subclass this and override it to receive the result.
     */
    public static abstract class Response<T> extends ReqCallback<T> {
        @Override
        protected void onSuccessRsp(T t) {

        }
    }

    public class Message {

        /**
         * TYPE_ADD_MEMBER is the only type with its own text and status handling in getMsg and
         * getStatus; every other type falls back to the detail text.
         */
        public static final int TYPE_ADD_MEMBER = 1001;
        public static final int TYPE_TRANSFER_ADMIN = 1002;

        public static final int TYPE_SHARE = 2001;
        public static final int TYPE_CANCEL_SHARE = 2002;
        public static final int TYPE_PERMISSION = 2003;
        public static final int TYPE_CANCEL_PERMISSION = 2004;


        private String msgId;
        private int msgType;
        private String houseId;
        private String houseName;
        private int timestamp;
        private User fromUser;
        private User toUser;
        private String detail;
        private Extra extra;
        private ToUserExtra toUserExtra;

        /**
         * False when there is no sender. When a sender exists, its id must be non-null, because
         * equals is called on it.
         */
        public boolean isFromCurrentUser() {
            return (fromUser != null && fromUser.id.equals(AuthServer.USERID));
        }

        /**
         * Shows the other party: the recipient's avatar for messages the current user sent,
         * otherwise the sender's. Returns null when that user is missing.
         */
        public String getAvatarUrl() {
            if (isFromCurrentUser()) {
                return toUser != null ? toUser.getAvatarUrl() : null;
            }
            return fromUser != null ? fromUser.getAvatarUrl() : null;
        }

        public String getMsg() {
            String msg = null;
            if (msgType == TYPE_ADD_MEMBER) {
                // Writes the default into the field, so later getHouseName calls also return the
                // localized "family" text.
                if (TextUtils.isEmpty(houseName)) {
                    houseName = StringUtil.getString(R.string.family);
                }
                // The sender sees the invite text filled with the recipient's name (or their
                // mobile number when the name is empty) and the house. The recipient sees the
                // admin-invite text with only the house name. toUser must be set for messages the
                // current user sent.
                if (isFromCurrentUser()) {
                    String userName = toUser.getName();
                    if (StringUtil.isEmpty(userName)) {
                        userName = toUser.getMobile();
                    }
                    msg = String.format(StringUtil.getString(R.string.txt_invite_join), userName, houseName);
                } else {
                    msg = String.format(StringUtil.getString(R.string.txt_admin_invite_me_join), houseName);
                }
            }
            // Other types fall back to detail, or to the numeric type as text when detail is
            // empty, so the result is never null.
            if (msg == null) {
                msg = TextUtils.isEmpty(detail) ? String.valueOf(msgType) : detail;
            }
            return msg;
        }

        /**
         * Maps Extra.getStatus, not applyStatus, through the apply_status array, which needs at
         * least five entries: user agree 0, admin agree 1, either refuse 2, either cancel 3,
         * pending 4. For example, status 5 (admin refuse) gives stringArray[2], the same as status
         * 2. Returns "" for other message types, a missing extra or an unlisted status.
         */
        public String getStatus() {
            String status = "";
            if (msgType == TYPE_ADD_MEMBER && getExtra() != null) {
                String[] stringArray = BaseApplication.getContext().getResources().getStringArray(R.array.apply_status);
                int applyStatus = getExtra().getStatus();
                switch (applyStatus) {
                    case Extra.STATUS_USER_AGREE:
                        status = stringArray[0];
                        break;
                    case Extra.STATUS_ADMIN_AGREE:
                        status = stringArray[1];
                        break;
                    case Extra.STATUS_ADMIN_REFUSE:
                    case Extra.STATUS_USER_REFUSE:
                        status = stringArray[2];
                        break;
                    case Extra.STATUS_ADMIN_CANCEL:
                    case Extra.STATUS_USER_CANCEL:
                        status = stringArray[3];
                        break;
                    case Extra.STATUS_WAIT_CONFIRM:
                        // A pending request shows a label only to its sender. For the recipient
                        // this returns null, unlike the "" of the other cases without a label.
                        if (isFromCurrentUser()) {
                            status = stringArray[4];
                        } else {
                            status = null;
                        }
                        break;
                }
            }
            return status;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public User getFromUser() {
            return fromUser;
        }

        public void setFromUser(User fromUser) {
            this.fromUser = fromUser;
        }

        public User getToUser() {
            return toUser;
        }

        public void setToUser(User toUser) {
            this.toUser = toUser;
        }

        public Extra getExtra() {
            return extra;
        }

        public void setExtra(Extra extra) {
            this.extra = extra;
        }

        public ToUserExtra getToUserExtra() {
            return toUserExtra;
        }

        public void setToUserExtra(ToUserExtra toUserExtra) {
            this.toUserExtra = toUserExtra;
        }
    }

    public class User {

        private String id;
        private String name;
        private String mobile;
        private String avatarUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

    }

    public class Extra {

        /**
         * Codes for the status field that Message.getStatus maps to labels; the user and admin
         * variants of refuse and of cancel share a label.
         */
        public static final int STATUS_WAIT_CONFIRM = 0;
        public static final int STATUS_USER_AGREE = 1;
        public static final int STATUS_USER_REFUSE = 2;
        public static final int STATUS_USER_CANCEL = 3;
        public static final int STATUS_ADMIN_AGREE = 4;
        public static final int STATUS_ADMIN_REFUSE = 5;
        public static final int STATUS_ADMIN_CANCEL = 6;

        private int applyStatus;
        private int status;

        public int getApplyStatus() {
            return applyStatus;
        }

        public void setApplyStatus(int applyStatus) {
            this.applyStatus = applyStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public class ToUserExtra {
    }

}

/*
 * Holds the alarm list returned by the alarm message endpoint and builds the request for it.
 * Request.request turns the caller's period, house, type and paging values into a parameter map
 * and enqueues an asynchronous call with the given Response, which receives the result. Detail
 * splits the raw producetime and comma-separated message fields into the date, time and text
 * pieces a row shows. It also turns the alarming flag into a localized label.
 */
package com.velrifen.icasa.info.datas;

import android.text.TextUtils;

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

public class AlarmInfoData {

    private List<Alarm> alarms;


    public List<Alarm> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<Alarm> alarms) {
        this.alarms = alarms;
    }

    public static class Request {

        /**
         * The length of time picks the date keys. Four characters (yyyy) send the text as year
         * with empty month and day; seven (yyyy-MM) and ten (yyyy-MM-dd) are parsed and sent as
         * numbers. Any other length sends no year, month or day keys.
         */
        private static Map<String, Object> getMap(String time,String houseId, String type, String start, String size) {
            Map<String, Object> map = new HashMap<>();
            map.put("houseId", houseId);
            // The user id is read from AuthServer's static field at the moment the map is built.
            map.put("userId", AuthServer.USERID);
            //alarmTime = yyyy-MM or yyyy-MM-dd or yyyy
            map.put("alarmTime", time);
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
                // Calendar.MONTH counts from 0, so the fifth month is sent as 5 only because of
                // the +1.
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

        public static void request(String time,String houseId, String type, String start, String size, Response response) {
            // getUrl may return null; then nothing is sent and the response is never called.
            Call call = RetrofitReq.getInstance().getUrl(ApiTable.API.AlarmMessageShow.name(), getMap(time,houseId, type, start, size));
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

    public class Alarm {

        private String alarmId;
        private Detail detail;

        public Detail getDetail() {
            return detail;
        }

        public void setDetail(Detail detail) {
            this.detail = detail;
        }

        public String getAlarmId() {
            return alarmId;
        }

        public void setAlarmId(String alarmId) {
            this.alarmId = alarmId;
        }
    }

    public class Detail {
        private String producetime;

        private String message;

        private String alarming;
        private String houseName;
        private String roomname;
        private String type;
        private String ymd;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * For text longer than 10 characters, returns everything from index 10, so "yyyy-MM-dd
         * HH:mm:ss" yields " HH:mm:ss" with its leading space. Shorter text is returned whole, and
         * null or empty text gives "".
         */
        public String getProducetime() {
            if (TextUtils.isEmpty(producetime)) {
                return "";
            } else if (producetime.length() > 10) {
                return producetime.substring(10);
            } else {
                return producetime;
            }
        }

        /**
         * Counterpart of getProducetime: returns the first 10 characters, which for yyyy-MM-dd
         * HH:mm:ss is the date part. Shorter text comes back whole.
         */
        public String getYmd() {
            if (TextUtils.isEmpty(producetime)) {
                return "";
            } else if (producetime.length() > 10) {
                return producetime.substring(0, 10);
            } else {
                return producetime;
            }
        }


        public void setProducetime(String producetime) {
            this.producetime = producetime;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Builds a title from the comma-separated message. Three or four parts give the first
         * part, and five parts give the second with the first in brackets ("a,b,c,d,e" gives
         * "b(a)"). Any other count gives "unknown". String.split drops trailing empty parts, so
         * "a,b,," counts as two.
         */
        public String getMessage1() {
            if (TextUtils.isEmpty(message)) {
                return "";
            }
            String[] parts = message.split(",");
            String message = "unknown";
            switch (parts.length) {
                case 3:
                    message = parts[0];
                    break;
                case 4:
                    message = parts[0];
                    break;
                case 5:
                    message = parts[1] + "(" + parts[0] + ")";
                    break;
                default:
                    break;
            }
            return message;
        }

        /**
         * Builds the body text from the same split. Three parts give parts[1], four give
         * parts[1]+parts[2], and five give parts[2]+parts[3] ("a,b,c,d,e" gives "cd"). Any other
         * count returns the first part, which is the whole message when it has no comma.
         */
        public String getMessage2() {
            if (TextUtils.isEmpty(message)) {
                return "";
            }
            String[] parts = message.split(",");
            String message = parts[0];
            switch (parts.length) {
                case 4:
                    message = parts[1] + parts[2];
                    break;
                case 5:
                    message = parts[2] + parts[3];
                    break;
                case 3:
                    message = parts[1];
                    break;
                default:
                    break;
            }
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Only the exact value "1" maps to the alarming label; null, empty or any other value maps
         * to the restore label.
         */
        public String getAlarming() {
            if (!TextUtils.isEmpty(alarming) && alarming.equals("1")) {
                return StringUtil.getString(R.string.historical_alarm_adapter_alarming);
            }
            return StringUtil.getString(R.string.historical_alarm_adapter_restore);
        }

        public void setAlarming(String alarming) {
            this.alarming = alarming;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

    }


}

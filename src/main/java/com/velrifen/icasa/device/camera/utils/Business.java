/*
 * Wraps the camera cloud's JSON API behind a singleton that runs every call on one background
 * thread, so requests go one at a time in submission order. Two shared caches tie the calls
 * together. Channels stored by putChannels are what every channel-based query resolves a uuid
 * against, and recordings stored by queryRecordList are what getRecordStream later looks up by id.
 * Each channel request copies the token last stored by userToken, so userToken must have run
 * first. clear resets both caches and the account together.
 */
package com.velrifen.icasa.device.camera.utils;

import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrifen.icasa.device.camera.infos.AlarmMessageInfo;
import com.velrifen.icasa.device.camera.infos.ChannelInfo;
import com.velrifen.icasa.device.camera.infos.RecordInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 乐橙开放平台业务: the camera cloud (JSON over HTTP at URL) for the channels of the admin's
 * cameras, their recordings, alarm messages and stream addresses. Calls run off the main thread;
 * answers reach the caller's Handler with what 0 on success, -1 with the cloud's message otherwise.
 */
public class Business {

    // camera cloud address; the camera cloud stand-in points it at itself
    public static String URL = "https://openapi.lechange.cn";

    // the newest this many recordings of a range are listed
    private static final int MAX_RECORDS = 100;
    /**
     * Pattern for the cloud's recording times; text that doesn't match makes parse throw, and the
     * whole list fails through the catch.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static Business instance;

    /**
     * One thread serves all calls, which keeps requests in order but means a slow request delays
     * every later one.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Gson mGson = new Gson();
    // channel uuid -> channel, of the devices asked for since the last clear
    private final Map<String, ChannelInfo> mChannels = new ConcurrentHashMap<>();
    // RecordInfo id -> recording, of the lists fetched
    private final Map<String, RecordInfo> mRecords = new ConcurrentHashMap<>();
    /**
     * Written only by userToken and clear; volatile so the Business executor sees values written
     * from the LeChangeInstance executor thread.
     */
    private volatile String mPhone;
    private volatile String mToken;

    /**
     * Created lazily under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized Business getInstance() {
        if (instance == null) {
            instance = new Business();
        }
        return instance;
    }

    /**
     * A null uuid returns null instead of reaching the map, because ConcurrentHashMap throws on a
     * null key.
     */
    public ChannelInfo getChannel(String uuid) {
        return uuid == null ? null : mChannels.get(uuid);
    }

    /**
     * Asks the cloud how many recordings the channel has in the range; the two message args become
     * queryRecordList's index bounds. For a count of 250, arg2 is max(1, 250 - 100 + 1) = 151,
     * giving indexes 151..250. For a count of 40 it clamps to 1, and a count of 0 also yields 1.
     */
    public void queryRecordNum(String uuid, String startTime, String endTime, Handler handler) {
        mExecutor.execute(() -> {
            try {
                Map<String, Object> params = channelParams(uuid);
                params.put("beginTime", startTime);
                params.put("endTime", endTime);
                // A missing count field throws here and is reported through fail as what -1.
                int count = post("queryRecordNum", params).get("count").getAsInt();
                // arg1 the count, arg2 the first of the newest MAX_RECORDS (numbered from 1, oldest first)
                handler.obtainMessage(0, count, Math.max(1, count - MAX_RECORDS + 1)).sendToTarget();
            } catch (Exception e) {
                fail(handler, e);
            }
        });
    }

    /**
     * Recordings beginIndex..endIndex (from 1, oldest first) of the range, given newest first.
     */
    public void queryRecordList(String uuid, String startTime, String endTime, int beginIndex, int endIndex,
                                Handler handler) {
        mExecutor.execute(() -> {
            try {
                Map<String, Object> params = channelParams(uuid);
                params.put("beginTime", startTime);
                params.put("endTime", endTime);
                // The range is sent as "begin-end", e.g. "151-250".
                params.put("queryRange", beginIndex + "-" + endIndex);
                // A new formatter is made per call because SimpleDateFormat is not thread-safe; it
                // parses in the device's default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
                List<RecordInfo> list = new ArrayList<>();
                for (JsonElement e : post("queryRecords", params).getAsJsonArray("records")) {
                    JsonObject o = e.getAsJsonObject();
                    RecordInfo info = new RecordInfo(uuid, o.get("recordId").getAsString(),
                            sdf.parse(o.get("beginTime").getAsString()).getTime(),
                            sdf.parse(o.get("endTime").getAsString()).getTime(),
                            "Event".equals(o.get("type").getAsString())
                                    ? RecordInfo.RecordEventType.Event : RecordInfo.RecordEventType.Normal);
                    // Each recording is cached before the answer is sent, so getRecordStream can
                    // find it by the id the UI passes on. If a later entry fails to parse, the
                    // ones already cached stay while the handler gets what -1; entries build up
                    // until clear.
                    mRecords.put(info.getId(), info);
                    list.add(info);
                }
                // Reverses the cloud's order before handing the list over.
                Collections.reverse(list);
                handler.obtainMessage(0, list).sendToTarget();
            } catch (Exception e) {
                fail(handler, e);
            }
        });
    }

    /**
     * The newest count alarm messages of the range, newest first.
     */
    public void queryAlarmMessageList(String uuid, String startTime, String endTime, int count, Handler handler) {
        mExecutor.execute(() -> {
            try {
                // Looked up first so an unknown uuid fails before any request is made.
                ChannelInfo channel = channel(uuid);
                Map<String, Object> params = channelParams(uuid);
                params.put("beginTime", startTime);
                params.put("endTime", endTime);
                params.put("count", count);
                List<AlarmMessageInfo> list = new ArrayList<>();
                for (JsonElement e : post("getAlarmMessage", params).getAsJsonArray("alarms")) {
                    JsonObject o = e.getAsJsonObject();
                    List<String> pictures = new ArrayList<>();
                    // Each alarm must carry picurlArray, alarmId, localDate and thumbUrl; one
                    // missing field fails the whole list.
                    for (JsonElement url : o.getAsJsonArray("picurlArray")) {
                        pictures.add(url.getAsString());
                    }
                    // The device code and key come from the cached channel, not from the cloud's
                    // answer.
                    list.add(new AlarmMessageInfo(o.get("alarmId").getAsString(), channel.getDeviceCode(),
                            channel.getDeviceKey(), o.get("localDate").getAsString(),
                            o.get("thumbUrl").getAsString(), pictures));
                }
                handler.obtainMessage(0, list).sendToTarget();
            } catch (Exception e) {
                fail(handler, e);
            }
        });
    }

    /**
     * Deletes by alarm id and the current token alone, with no channel lookup; success is an empty
     * what 0 message.
     */
    public void deleteAlarmMessage(AlarmMessageInfo info, Handler handler) {
        mExecutor.execute(() -> {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("token", mToken);
                params.put("alarmId", info.getAlarmId());
                post("deleteAlarmMessage", params);
                handler.sendEmptyMessage(0);
            } catch (Exception e) {
                fail(handler, e);
            }
        });
    }

    /**
     * The live stream address of the channel (obj of what 0).
     */
    public void getLiveStream(String uuid, Handler handler) {
        mExecutor.execute(() -> {
            try {
                handler.obtainMessage(0, post("getLiveStream", channelParams(uuid)).get("url").getAsString())
                        .sendToTarget();
            } catch (Exception e) {
                fail(handler, e);
            }
        });
    }

    /**
     * The stream address of a recording listed before (obj of what 0).
     */
    public void getRecordStream(String recordId, Handler handler) {
        mExecutor.execute(() -> {
            try {
                // Only recordings listed since the last clear are known; any other id fails
                // without contacting the cloud.
                RecordInfo record = mRecords.get(recordId);
                if (record == null) {
                    throw new IOException("no recording " + recordId);
                }
                // The recording's channel must still be cached as well, because the request needs
                // its device code and index.
                Map<String, Object> params = channelParams(record.getChannelUuid());
                params.put("recordId", record.getRecordID());
                handler.obtainMessage(0, post("getRecordStream", params).get("url").getAsString()).sendToTarget();
            } catch (Exception e) {
                fail(handler, e);
            }
        });
    }

    // ---- account and channels, for LeChangeInstance (called off the main thread)

    /**
     * The token of the camera account of that phone, asked once per phone.
     */
    String userToken(String phone) throws IOException {
        // Fetches again when there is no token yet or the phone changed; repeated calls with the
        // same phone reuse the cached token without a request.
        if (mToken == null || !phone.equals(mPhone)) {
            Map<String, Object> params = new HashMap<>();
            params.put("phone", phone);
            mToken = post("userToken", params).get("userToken").getAsString();
            mPhone = phone;
        }
        return mToken;
    }

    /**
     * Channels with an existing uuid are overwritten; nothing is removed here.
     */
    void putChannels(List<ChannelInfo> channels) {
        for (ChannelInfo channel : channels) {
            mChannels.put(channel.getUuid(), channel);
        }
    }

    /**
     * After this, the next userToken call fetches again, and channel and recording lookups fail
     * until channels are listed again.
     */
    void clear() {
        mChannels.clear();
        mRecords.clear();
        mToken = null;
        mPhone = null;
    }

    /**
     * One call of the camera cloud: {"params":{..}} to URL/openapi/method, its
     * {"result":{"code","msg","data"}} answered; a code other than "0" throws with msg.
     */
    JsonObject post(String method, Map<String, Object> params) throws IOException {
        // Each call opens a new connection to URL + "/openapi/" + method, so changing the static
        // URL redirects all later calls.
        HttpURLConnection connection = (HttpURLConnection) new URL(URL + "/openapi/" + method).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // With output enabled, HttpURLConnection sends the request as a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            Map<String, Object> body = new HashMap<>();
            body.put("params", params);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(mGson.toJson(body).getBytes("UTF-8"));
            }
            JsonObject result;
            // getInputStream throws IOException for HTTP error statuses, so those never reach the
            // code check below.
            try (InputStream in = connection.getInputStream()) {
                result = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject()
                        .getAsJsonObject("result");
            }
            // Example: {"result":{"code":"0","data":{"count":3}}} returns {"count":3}. Any other
            // code throws IOException carrying msg, which callers turn into a what -1 message.
            if (!"0".equals(result.get("code").getAsString())) {
                throw new IOException(result.get("msg").getAsString());
            }
            // A success without data returns an empty object, so callers such as
            // deleteAlarmMessage need no check; callers that read a field from it still throw.
            return result.has("data") ? result.getAsJsonObject("data") : new JsonObject();
        } finally {
            // Disconnects in finally, so failed calls also release the connection.
            connection.disconnect();
        }
    }

    private ChannelInfo channel(String uuid) throws IOException {
        ChannelInfo channel = getChannel(uuid);
        if (channel == null) {
            throw new IOException("no channel " + uuid);
        }
        return channel;
    }

    /**
     * Sends the token userToken last stored; channelId goes as text, e.g. index 2 becomes "2".
     */
    private Map<String, Object> channelParams(String uuid) throws IOException {
        ChannelInfo channel = channel(uuid);
        Map<String, Object> params = new HashMap<>();
        params.put("token", mToken);
        params.put("deviceId", channel.getDeviceCode());
        params.put("channelId", String.valueOf(channel.getIndex()));
        return params;
    }

    /**
     * The message text can be null when the exception has none; the handler gets it as obj of what
     * -1.
     */
    private static void fail(Handler handler, Exception e) {
        handler.obtainMessage(-1, e.getMessage()).sendToTarget();
    }
}

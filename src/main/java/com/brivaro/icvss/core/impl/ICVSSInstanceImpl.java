/*
 * Wires the core messaging, call, transport, alarm, settings and lock modules around one engine
 * thread and exposes them through the public user and device interfaces. open() must run first: it
 * initializes the native globals, starts the engine, builds each module in dependency order, and
 * maps every incoming message method name to the module that handles it. Almost every public
 * method then forwards to one module, sometimes reordering arguments or fixing constants.
 * postToDevice() builds a JSON message on the caller's thread and sends it from the engine thread
 * over the server connection. close() tears down calls, transport and user state, then joins the
 * engine and releases the globals.
 */
package com.brivaro.icvss.core.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Surface;

import com.brivaro.icvss.BuildConfig;
import com.brivaro.icvss.api.ICVSSApiCallback;
import com.brivaro.icvss.api.ICVSSDeviceInstance;
import com.brivaro.icvss.api.ICVSSListener;
import com.brivaro.icvss.api.ICVSSUserInstance;
import com.brivaro.icvss.api.ServerUrls;
import com.brivaro.icvss.core.iface.CallService;
import com.brivaro.icvss.core.iface.ICVSSRoleType;
import com.brivaro.icvss.core.module.alarm.AlarmModule;
import com.brivaro.icvss.core.module.call.CallManager;
import com.brivaro.icvss.core.module.call.CallPolicy;
import com.brivaro.icvss.core.module.settings.AlarmSettingInfo;
import com.brivaro.icvss.core.module.settings.SettingsModule;
import com.brivaro.icvss.core.module.transport.P2pModule;
import com.brivaro.icvss.core.module.user.Buddy;
import com.brivaro.icvss.core.module.user.UserManager;
import com.brivaro.icvss.core.module.zigbee.ZigbeeModule;
import com.brivaro.icvss.jni.Global;
import com.brivaro.icvss.jni.VideoCall;
import com.brivaro.icvss.nio.base.SimpleWebSocket;
import com.brivaro.icvss.utils.ClientInfo;
import com.brivaro.icvss.utils.ELog;
import com.brivaro.icvss.utils.Method;
import com.brivaro.icvss.websocket.WSClient;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single object behind the user, device and call-service roles. Its module fields are null until
 * open() runs, so any forwarding method called before open() throws NullPointerException, except
 * getConnectionState() and isLoggedIn(), which check for that.
 */
public class ICVSSInstanceImpl implements ICVSSDeviceInstance, ICVSSUserInstance, CallService{
    protected static final String TAG = "core";
    //主要模块
    private ICVSSListener listener;            //监听回调接口
    /**
     * Created first in open() because the transport, call and settings modules all take it in
     * their constructors.
     */
    private UserManager userModule;            //用户模块
    private AlarmModule alarmModule;           //告警模块
    /**
     * Built from the user module, and itself handed to the call module, so it must exist before
     * callModule is constructed.
     */
    private P2pModule p2pModule;               //传输模块（p2p打洞，turn中转)
    private SettingsModule settingsModule;     //设置模块
    private ZigbeeModule zigbeeModule;         //zigbee模块
    /**
     * Receives the call policy chosen from the role in open(); backs the accept, hang-up, audio
     * and snapshot methods.
     */
    private CallManager callModule;            //呼叫模块
    /**
     * Runs as its own thread; started in open(), and stopped and joined in close().
     */
    private ICVSSEngineImpl engine;            //核心引擎线程
    /**
     * Copied from the server config in open() and pushed into the transport, call, settings and
     * zigbee modules; setRole() cannot change it later.
     */
    private ICVSSRoleType roleType;            //角色类型
    /**
     * Null until the first sound-change request, which creates it and keeps it for later requests.
     */
    private VideoCall videoCall = null;        //用于语音变声
    private String pendingCallId = null;
    //-----------------------------core---------------------------------//

    /**
     * 初始化
     * @param urls   指定服务器的域名/ip/端口
     * @param listener 用户实现的事件接口表
     * @throws java.lang.NullPointerException
     */
    @Override
    public void open(ServerUrls urls, ICVSSListener listener)  {
        // Both arguments are checked before anything is initialized, so a null config or listener
        // leaves the instance untouched apart from the logged error.
        if (urls == null) {
            ELog.e(TAG, "icvss open is failed, icvss config is null");
            throw new NullPointerException();
        }
        if (listener == null) {
            ELog.e(TAG, "icvss open is failed, icvss listener is null");
            throw new NullPointerException();
        }

        // 初始化全局对象
        Global.initGlobal();

        // 创建ICVSS 引擎
        engine = new ICVSSEngineImpl();
        // The call service is attached before start(), while every message handler below is
        // registered after the engine thread is already running.
        engine.setCallService(this);
        engine.start();

        // Stored before the modules are built because the user, call and alarm modules read this
        // field; the settings and zigbee modules receive the same object through the parameter.
        this.listener = listener;

        // 初始化账号模块
        this.roleType = urls.roleType;
        // The host and role come straight from the config; this instance is passed as the call
        // service, and the engine is passed for posting work.
        userModule = new UserManager(urls.host, urls.roleType, this, engine, this.listener);
        // Each registration maps one incoming message method name to the module that handles it;
        // the names below form the whole routing table for the user module, including keep-alive
        // ping and pong.
        engine.registerHandler("bdylist", userModule);
        engine.registerHandler("addbdy", userModule);
        engine.registerHandler("rmbdy_req", userModule);
        engine.registerHandler("bdyadd", userModule);
        engine.registerHandler("addbdy_req", userModule);
        engine.registerHandler("on_addbdy_req", userModule);
        engine.registerHandler("on_addbdy_resp", userModule);
        engine.registerHandler("addbdy_result", userModule);
        engine.registerHandler("on_addbdy_result", userModule);
        engine.registerHandler("rmbdy_result", userModule);
        engine.registerHandler("on_bdy_removed", userModule);
        engine.registerHandler("refresh", userModule);
        engine.registerHandler("devst", userModule);
        engine.registerHandler("awymsg", userModule);
        engine.registerHandler("setnick", userModule);
        engine.registerHandler("repass", userModule);
        engine.registerHandler("devupg", userModule);
        engine.registerHandler("upgrade_result", userModule);
        engine.registerHandler("ping", userModule);
        engine.registerHandler("pong", userModule);
        engine.registerHandler("upload_log", userModule);
        engine.registerHandler("upload_log_done", userModule);
        engine.registerHandler("getok", userModule);
        engine.registerHandler("camera_switch", userModule);
        engine.registerHandler("switch_phone", userModule);

        // 初始化传输模块
        p2pModule = new P2pModule(this, engine, userModule);
        // The transport module gets the same role as the user module, so hole punching and relay
        // run with matching role settings.
        p2pModule.setRoleType(this.roleType);
        // Punch, turn, LAN and relay messages all go to the transport module.
        engine.registerHandler("punch", p2pModule);
        engine.registerHandler("turn", p2pModule);
        engine.registerHandler("lan", p2pModule);
        engine.registerHandler("relay", p2pModule);

        // 初始化呼叫模块
        callModule = new CallManager(this, engine, userModule, p2pModule);
        callModule.setListener(this.listener);
        callModule.setRoleType(this.roleType);
        // The policy depends only on the role: a CLIENT calls out, hears ringback and is limited
        // to one call at a time; any other role only receives calls, without ringback, and
        // maxCallCount keeps whatever CallPolicy starts with. Neither side answers automatically.
        CallPolicy callPolicy = new CallPolicy();
        if (ICVSSRoleType.CLIENT == this.roleType) {
            callPolicy.asCaller = true;
            callPolicy.autoAnswer = false;
            callPolicy.ringback = true;
            callPolicy.maxCallCount = 1;
        } else {
            callPolicy.asCallee = true;
            callPolicy.ringback = false;
            callPolicy.autoAnswer = false;
        }
        callModule.setPolicy(callPolicy);
        // File transfer messages share the call module's handler with call signalling.
        engine.registerHandler("call", callModule);
        engine.registerHandler("filetrans", callModule);

        // 初始化告警模块
        alarmModule = new AlarmModule(this, engine);
        alarmModule.setListener(this.listener);
        engine.registerHandler("newalm", alarmModule);
        engine.registerHandler("almlist", alarmModule);
        engine.registerHandler("ringlist", alarmModule);
        engine.registerHandler("delalm", alarmModule);
        engine.registerHandler("delring", alarmModule);

        // 初始化设置模块
        settingsModule = new SettingsModule(this, engine, userModule, listener);
        settingsModule.setRoleType(this.roleType);
        engine.registerHandler("alarm_enable", settingsModule);
        engine.registerHandler("alarm_enable_result", settingsModule);
        engine.registerHandler("alarm_get", settingsModule);
        engine.registerHandler("alarm_get_result", settingsModule);
        engine.registerHandler("alarm_set", settingsModule);
        engine.registerHandler("alarm_set_result", settingsModule);
        engine.registerHandler("db_light_enable", settingsModule);
        engine.registerHandler("db_light_enable_result", settingsModule);
        engine.registerHandler("battery_low", settingsModule);
        engine.registerHandler("storage_low", settingsModule);
        engine.registerHandler("deviceinfo", settingsModule);
        engine.registerHandler("deviceinfo_result", settingsModule);
        engine.registerHandler("change_wifi", settingsModule);
        engine.registerHandler("change_wifi_result", settingsModule);
        engine.registerHandler("battery_status", settingsModule);
        engine.registerHandler("wifi_status", settingsModule);
        engine.registerHandler("pir_enable_alarm", settingsModule);
        engine.registerHandler("sync_alarm_settings", settingsModule);
        engine.registerHandler("sync_doorbell_settings", settingsModule);
        engine.registerHandler("restart_device",settingsModule);
        engine.registerHandler("restart_device_result",settingsModule);
        engine.registerHandler("set_doorbell_ring",settingsModule);
        engine.registerHandler("set_doorbell_ring_result",settingsModule);
        engine.registerHandler("get_433_devices",settingsModule);
        engine.registerHandler("get_433_devices_result",settingsModule);
        engine.registerHandler("add_433_device",settingsModule);
        engine.registerHandler("add_433_device_result",settingsModule);
        engine.registerHandler("del_433_device",settingsModule);
        engine.registerHandler("del_433_device_result",settingsModule);
        engine.registerHandler("update_433_device",settingsModule);
        engine.registerHandler("update_433_device_result",settingsModule);
        engine.registerHandler("wake_up_t1_r700_result",settingsModule);
        engine.registerHandler("set_ringtone_r700_result",settingsModule);
        engine.registerHandler("set_ringvol_r700_result",settingsModule);
        engine.registerHandler("camera_resolution_r700_result",settingsModule);
        engine.registerHandler("lcd_timeout_r700_result",settingsModule);
        engine.registerHandler("lcd_lum_r700_result",settingsModule);
        engine.registerHandler("alarm_enable_r700_result",settingsModule);
        engine.registerHandler("automatic_alarm_time_r700_result",settingsModule);
        engine.registerHandler("alarm_sensitivity_r700_result",settingsModule);
        engine.registerHandler("alarm_mode_r700_result",settingsModule);
        engine.registerHandler("alarm_ringtone_r700_result",settingsModule);
        engine.registerHandler("alarm_ringvol_r700_result",settingsModule);
        engine.registerHandler("linger_alm_time_r700_result",settingsModule);
        engine.registerHandler("alarm_light_switch_r700_result",settingsModule);
        engine.registerHandler("play_answer_tone_result", settingsModule);
        engine.registerHandler("msg", settingsModule);
        engine.registerHandler("open_smart_lock_result", settingsModule);
        engine.registerHandler("open_smart_lock_response", settingsModule);
        engine.registerHandler("set_lock_off_remind_result", settingsModule);
        engine.registerHandler("set_smart_lock_temp_response", settingsModule);
        engine.registerHandler("set_smart_lock_temp_passwd_result", settingsModule);
        engine.registerHandler("update_confirm_r700_result", settingsModule);
        engine.registerHandler("restore_devices_r700_result", settingsModule);
        engine.registerHandler("remote_restart_r700_result", settingsModule);
        engine.registerHandler("rm_device_r700_result", settingsModule);
        engine.registerHandler("set_doorbell_ring_vol_result", settingsModule);
        engine.registerHandler("set_sleep_state_result", settingsModule);
        engine.registerHandler("deviceinfo_r700_result", settingsModule);

        // 初始化ZigBee模块
        zigbeeModule = new ZigbeeModule(this, engine, listener);
        zigbeeModule.setRoleType(this.roleType);
        engine.registerHandler("lockmsg", zigbeeModule);
        engine.registerHandler("new_lockmsg", zigbeeModule);
        engine.registerHandler("dellockmsg", zigbeeModule);
        engine.registerHandler("lockmsglist", zigbeeModule);
        engine.registerHandler("zigbee_devlist", zigbeeModule);
        engine.registerHandler("zigbee_devlist_result", zigbeeModule);
        engine.registerHandler("zigbee_get_devinfo", zigbeeModule);
        engine.registerHandler("zigbee_get_devinfo_result", zigbeeModule);
        engine.registerHandler("lockalarm", zigbeeModule);
        engine.registerHandler("new_lockalarm", zigbeeModule);
        engine.registerHandler("dellockalarm", zigbeeModule);
        engine.registerHandler("lockalarmlist", zigbeeModule);
        engine.registerHandler("zigbee_open_lock", zigbeeModule);
        engine.registerHandler("zigbee_open_lock_result", zigbeeModule);
        engine.registerHandler("zigbee_reset", zigbeeModule);
        engine.registerHandler("zigbee_reset_result", zigbeeModule);
        engine.registerHandler("locklist", zigbeeModule);
        engine.registerHandler("bindlock",zigbeeModule);
        engine.registerHandler("unbindlock",zigbeeModule);
        engine.registerHandler("setlocknick",zigbeeModule);
    }

    /**
     * 销毁资源
     */
    @Override
    public void close() {
        // Teardown runs in reverse dependency order: calls first, then transport, then the user
        // connection, and the engine is stopped only after that. The alarm, settings and zigbee
        // modules get no close call here. Calling close() without a prior open() throws
        // NullPointerException.
        callModule.close();
        p2pModule.close();
        userModule.close();

        // quit() asks the engine thread to stop and join() blocks the caller until it has
        // finished, so no engine task is still running when the globals are released.
        engine.quit();
        try {
            ELog.v(TAG, "join engine thread\n");
            engine.join();
            ELog.d(TAG, "join engine exit\n");
        } catch (InterruptedException e) {
            // An interrupt while waiting is only printed; Global.finiGlobal() still runs
            // afterwards.
            e.printStackTrace();
        }
        //释放 global
        Global.finiGlobal();
    }

    /**
     * 获取向好友发送消息的连接信息，优先使用局域网连接
     * @return ClientInfo, 无可用连接时为 null
     * */
    public ClientInfo getSender(Buddy buddy)
    {
        // Prefers the buddy's LAN socket and falls back to its server websocket; both paths fill
        // the same three fields. For example, with no LAN socket but an open websocket, the result
        // holds from = local user id, to = buddy uid and that websocket. With neither socket the
        // result is null and the caller must check for it.
        ClientInfo sender = null;
        SimpleWebSocket socket = null;
        socket = buddy.getLanSocket();
        if( socket != null ){
            ELog.i(TAG,"use lan socket");
            sender = new ClientInfo();
            sender.from =  userModule.getUserId();
            sender.to = buddy.getUid();
            sender.webSocket = socket;
        } else {
            // 没有局域网连接时使用 websocket
            socket = buddy.getWebSocket();
            if(  socket != null  )
            {
                sender = new ClientInfo();
                sender.from =  userModule.getUserId();
                sender.to = buddy.getUid();
                sender.webSocket = socket;
            }
            else
                ELog.i(TAG,"no socket, get sender failed ");
        }
        return sender;
    }
    /**
     * 经服务器连接发送消息, 由服务器按 "to" 转给设备
     */
    public void sendToDevice(String text) throws IOException {
        // The user module's server connection is used, and the server forwards by the message's
        // "to" field. With no connection an IOException is thrown and nothing is queued.
        SimpleWebSocket socket = userModule.getWsClient();
        if (socket == null) {
            throw new IOException("not logged in");
        }
        socket.sendMessage(text);
    }

    /**
     * 在引擎线程上发出 method 消息, 附上本地用户Id; devId 为 null 时不带 "to"
     * @param keyValues 属性名, 各跟其值
     */
    public void postToDevice(String devId, final String method, Object... keyValues) {
        // The message is built on the caller's thread; keyValues must alternate String key and
        // value. An odd count throws ArrayIndexOutOfBoundsException and a non-String key throws
        // ClassCastException, and neither is caught here. Example: ("d1", "x", "a", 1) gives
        // method "x", to "d1" and a = 1.
        final JSONObject msg = new JSONObject();
        try {
            msg.put(Method.METHOD, method);
            // org.json's put with a null value removes the key, which is how a null devId produces
            // a message without "to".
            msg.put(Method.ATTR_TO, devId);
            for (int i = 0; i < keyValues.length; i += 2) {
                msg.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // A JSONException is only logged, and the task below is still posted with whatever
            // fields were added before the failure.
            ELog.e(TAG, method, ": ", e);
        }
        // Sending happens on the engine thread, so the local user id is read there at run time
        // rather than when postToDevice() was called.
        engine.post(new EngineTask() {
            @Override
            public void run() {
                try {
                    msg.put(Method.ATTR_FROM, getLocalUid());
                    sendToDevice(msg.toString());
                } catch (Exception e) {
                    // Every send failure, including "not logged in", ends here and is only logged;
                    // the caller gets no result.
                    ELog.e(TAG, method, " not sent: ", e);
                }
            }

            @Override
            public String getName() {
                // The task's name is the message method, for the engine's own use.
                return method;
            }
        });
    }

    /**
     * core 引擎接收来自上层的用户接口调用的消息
     * @param oper
     */
    public void onMessage( String oper){}

    /**
     * 核心模块接收来自下层的事件回调
     * @param event
     */
    @Override
    public void onEvent(CoreEvent event){
    }

    /**
     * 核心模块接收来自下层的异步应答
     * @param uuid
     * @param callback
     */
    public void onCallback(String uuid, ICVSSApiCallback callback){
    }

    /**
     * 停止呼叫模块
     */
    public void stopCalls()
    {
        // Uses the call module's hangAll(), which is a different method from the hangUpAll() that
        // releaseCalls() calls.
        callModule.hangAll();
    }

    /**
     * 注销P2P
     */
    public void stopP2p()
    {
        // Stops only the transport module; the server connection and calls are left as they are.
        p2pModule.stop();
    }

    /**
     * 刷新好友列表
     */
    public void refreshBuddies() {
        // Sends a buddy list request without clearing the cached list, unlike
        // brivaroGetDeviceList().
        userModule.requestBuddyList();
    }

    /**
     * 删除好友列表
     * @param buddyId 好友Id
     */
    public void removeBuddy(String buddyId) {
        // Forwards the removal straight to the user module with no blank-id check.
        userModule.removeBuddy(buddyId);
    }

    /**
     * 发送邀请码
     * @param buddyId   好友Id
     */
    public void requestBuddy(String buddyId) {
       // Despite the name of this method's doc, it only asks the user module to send an add-buddy
       // request for that id.
       userModule.requestAddBuddy(buddyId);
    }

    /**
     * 修改好友名
     * @param buddyId   好友Id
     * @param newName   新好友名
     */
    public void renameBuddy(String buddyId, String newName) 
    {        
        // isBlank treats null, empty and whitespace-only strings alike; invalid input is logged
        // and dropped, and no exception reaches the caller.
        if(StringUtils.isBlank(buddyId)){
            ELog.e(TAG, "buddy uid is null, rename buddy is failed");
            return;
        }               
        if(StringUtils.isBlank(newName)){
            ELog.e(TAG, "newName is null, rename buddy is failed");
            return;
        }
        // setNickName takes the new name first and the buddy id second.
        userModule.setNickName(newName, buddyId);
    }

    /**
     * 更新好友
     * @param buddyId   好友Id
     * @param password 密码
     */
    public void updateBuddy(String buddyId, String password)
    {
        // No validation is done here; blank ids and passwords go to the user module unchanged.
        userModule.updateBuddy(buddyId, password);  
    }

    /**
     * 获取所有的好友
     * @return 好友列表
     */
    public Map<String, Buddy> getBuddies() {
        // The map obtained from the user module is returned as is when non-empty; callers must
        // handle null for an empty list instead of an empty map.
        HashMap<String,Buddy> buddies = userModule.getBuddies();
        if(buddies.size()<=0){
            ELog.i(TAG, "buddy list size is 0");
            return null;
        }
        return buddies;
    }

    /**
     * 接听呼叫
     * @param callId 呼叫Id
     */
    public void acceptCall(String callId, Object display, boolean audioOnly, boolean duplex) {
        // A blank call id is logged and ignored; display, audioOnly and duplex are passed through
        // unchecked.
        if(StringUtils.isBlank(callId)){
            ELog.e(TAG, "callId is null, accept call is failed");
            return;
        }
        callModule.acceptCall(callId, display, audioOnly, duplex);
    }

    /**
     * 挂断呼叫
     * @param callId 呼叫Id
     */
    public void hangUpCall(String callId) {
        // brivaroCloseCall() goes through here too, so it gets the same blank-id check.
        if(StringUtils.isBlank(callId)){
            ELog.e(TAG, "callId is null, hang up is failed");
            return;
        }
        callModule.hangUp(callId);
    }

    /**
     * 释放呼叫资源
     */
    public void releaseCalls() {
        // Ends every call through the call module's hangUpAll(); see stopCalls() for the other
        // variant.
        callModule.hangUpAll();
    }

    /**
     * 获取呼叫状态
     * @return 呼叫状态
     */
    public int getCallStatus() {
        // Returns the number of calls, not a status code, so 0 means there is no call.
        return callModule.getCallCount();
    }

    /**
     * 获取本地用户Id
     */
    public String getLocalUid() {
        return userModule.getUserId();
    }

    /**
     * 获取本地用户名
     */
    public String getUserName() {
        return userModule.getUserName();
    }

    /**
     * 获取连接状态，用户模块未初始化时为 UNKNOWN
     */
    public WSClient.State getConnectionState() {
        // The null check lets this be asked before open(), when it reports UNKNOWN instead of
        // throwing.
        if (userModule != null) {
            return userModule.getState();
        }
        return WSClient.State.UNKNOWN;
    }

    /**
     * 是否已登录，用户模块未初始化时为 false
     */
    public boolean isLoggedIn() {
        // Returns false before open(), unlike brivaroIsLogin(), which needs the user module to
        // exist.
        if (userModule != null) {
            return userModule.isConnected();
        }
        return false;
    }

    /**
     * 获取好友的连接
     * @param buddyId 好友Id
     */
    public SimpleWebSocket getBuddySocket(String buddyId) {
        // Unlike getSender(), this returns only the buddy's websocket from the user module and
        // never a LAN socket.
        return userModule.getWebSocket(buddyId);
    }

    public void connect(String address) throws IOException {
        // Connection errors from the user module surface to the caller as IOException.
        userModule.connect(address);
    }

    @Override
    public Buddy getBuddyByUid(String uid) {
        return userModule.getBuddyByUid(uid);
    }

    public void setPunchServer(String host, int port) {
        // Host and port are set with separate calls, so the punch server is only complete after
        // both.
        p2pModule.setPunchHost(host);
        p2pModule.setPunchPort(port);
    }

    public void setTurnServer(String host, int port) {
        // Same two-step setting as the punch server, for the relay server.
        p2pModule.setTurnHost(host);
        p2pModule.setTurnPort(port);
    }

    /**
     * 开启音频播放
     * @param id 呼叫Id
     */
    public void startAudioPlay(String id) {
        // Starting playback maps to the call module's resume, and stopping it below maps to pause,
        // both per call id.
        callModule.resumeAudioPlay(id);
    }

    /**
     * 停止音频播放
     * @param id 呼叫Id
     */
    public void stopAudioPlay(String id) {
        callModule.pauseAudioPlay(id);
    }

    /**
     * 开启音频录制
     * @param id 呼叫Id
     */
    public void startAudioRecord(String id) {
         // Recording follows the same pattern: start resumes it and stop pauses it for the given
         // call.
         callModule.resumeAudioRecord(id);
    }

    /**
     * 停止音频录制
     * @param id 呼叫Id
     */
    public void stopAudioRecord(String id) {
     callModule.pauseAudioRecord(id);
    }

    /**
     * 向好友发送消息
     * @param buddyId 好友Id
     * @param msgType 消息类型
     * @param name    名字
     * @param path    路径

     */
    public void sendMessage(String buddyId, String msgType, String name, String path, JSONObject json) {

        // All five values go to the user module unchanged; how a message type uses name, path and
        // json is decided there.
        userModule.sendMessage(buddyId, msgType, name, path, json);
    }

    /**
     * P2p打洞
     * @param buddyId 好友Id
     * @param family 地址协议族
     * @param ipv4   ipv4地址
     * @param ipv6   ipv6地址
     */
    public void punchHole(String buddyId, int family, String ipv4, String ipv6, String port)
    {
        // The port is passed as a String, and family picks which of the IPv4 or IPv6 addresses the
        // transport module uses.
        p2pModule.punchHole(buddyId, family, ipv4, ipv6, port);
    }

    public void cancelCall(String callID) {
        // Same hang-up as hangUpCall() but without its blank-id check.
        callModule.hangUp(callID);       
    }

    
    /**
     * 验证用户
     * @param context    上下文
     * @param registerId 消息推送ID
     * @param eqEnv      Eques环境
     * @param eqUid      Eques账户
     * @param eqType     Eques设备类型 */
    @Override
    public void brivaroLogin(Context context, String registerId, String eqEnv, String eqUid, int eqType) {
       // The trailing false is fixed here; every other argument is passed to the user module
       // unchanged.
       userModule.startLogin(context,registerId,eqEnv,eqUid,eqType,false);
    }


    /**
     * 验证用户
     * @return boolean 是否验证成功
     */
    @Override
    public boolean brivaroIsLogin() {
        // Reads the same connected flag as isLoggedIn() but without the null guard.
        return userModule.isConnected();
    }

    /**
     * 生成二维码图
     * @param sn     设备sn码
     * @param secret 加密密码
     * @param prefix 二维码前缀

     * @param size   二维码的尺寸大小

     * @return bitmap 二维码图片
     */
    @Override
    public Bitmap brivaroCreateQrcode(String sn, String secret,String prefix, int eqType, int size,String keyId) {
        Log.e("text_qrcode:"," 生成二维码执行11..."+"role: "+eqType);
        String time_zone,time_code;
        // getRawOffset() is in milliseconds and excludes daylight saving, so dividing by 60000
        // gives the standard offset in minutes, e.g. 480 for UTC+8.
        int timeZone = TimeZone.getDefault().getRawOffset()/(1000*60);
        time_code = String.valueOf(timeZone);
        // The sign is reversed from the offset: 480 becomes "-480", and -300 becomes "+300"
        // through the negation in the else branch.
        if(timeZone >= 0){
            time_zone = "-"+time_code;
        }else {
            time_zone = "+"+ (-timeZone);
        }
        Log.e("text_qrcode:"," timeStr: "+time_zone);
        // The array already holds the ";" separators, so join adds nothing between parts, giving
        // prefix;sn;secret; StringUtils.join writes a null element as an empty string.
        String qrstr = StringUtils.join(new String[]{prefix, ";", sn,";",secret});
        Log.e("text_qrcode:"," qrstr length: "+qrstr.length());
        // Type 9 and the listed types both prepend the time zone and append keyId when it is
        // non-empty; every other type only appends keyId. With prefix P, sn S, secret K, keyId k
        // and offset 480, type 9 gives "-480;P;S;K;k" and type 7 gives "P;S;K;k".
        switch (eqType) {
            case 9:
                if(StringUtils.isNotEmpty(keyId)) {
                    Log.e(TAG, " qrstr length: "+qrstr.length());
                    qrstr = time_zone + ";" + qrstr + ";" + keyId;
                }else{
                    Log.e(TAG, " ketId is null... ");
                    qrstr = time_zone+";"+qrstr;
                }
                break;
            case 39:
            case 41:
            case 44:
            case 46:
            case 52:
            case 1005:
                if(StringUtils.isNotEmpty(keyId)) {
                    Log.e(TAG, " ketId: "+keyId);
                    qrstr = time_zone + ";" + qrstr + ";" + keyId;
                }else{
                    Log.e(TAG, " ketId is null... ");
                    qrstr = time_zone+";"+qrstr;
                }
                break;
            default:
                 if(StringUtils.isNotEmpty(keyId)) {
                     Log.e(TAG, " ketId: "+keyId);
                    qrstr = qrstr + ";" + keyId;
                }
                break;
        }
        Log.e("text_qrcode:"," qrstr length: "+qrstr.length());
        return createQrBitmap(qrstr, size);
    }

    @Override
    public Bitmap brivaroCreateQrcode(String sn, String secret,String keyId,String prefix, int eqType, int size) {
        Log.e("text_qrcode:"," 生成二维码执行22..."+"role: "+eqType);
        String time_zone,time_code;
        // The time zone text is built exactly as in the other overload.
        int timeZone = TimeZone.getDefault().getRawOffset()/(1000*60);
        time_code = String.valueOf(timeZone);
        if(timeZone >= 0){
            time_zone = "-"+time_code;
        }else {
            time_zone = "+"+ (-timeZone);
        }
        Log.e("text_qrcode:"," timeStr: "+time_zone);
        // This overload takes keyId before prefix, and this first value already includes keyId,
        // but every case below rebuilds the string, so it only feeds the length log.
        String qrstr = StringUtils.join(new String[]{prefix, ";", sn,";",secret,";",keyId});
        Log.e("text_qrcode:"," qrstr length: "+qrstr.length());
        // Only 44, 46, 1005 and 9 get the time zone prefix here, so types 39, 41 and 52 fall to
        // the default and encode no time zone, unlike the other overload. An empty keyId drops the
        // trailing part: prefix P, sn S, secret K, offset 480 and type 44 give "-480;P;S;K".
        switch (eqType) {
            case 44:
            case 46:
            case 1005:
                if(StringUtils.isNotEmpty(keyId)) {
                    Log.e(TAG, " qrstr length: "+qrstr.length());
                    qrstr = time_zone + ";" + StringUtils.join(new String[] { prefix,";",sn,";",secret, ";",keyId});
                }else{
                    qrstr = time_zone + ";" + StringUtils.join(new String[] { prefix,";",sn,";",secret });
                    Log.e(TAG, " keyid is null... ");
                }
                break;
            case 9:
                if(StringUtils.isNotEmpty(keyId)) {
                    Log.e(TAG, " qrstr length: "+qrstr.length());
                    qrstr = time_zone + ";" + StringUtils.join(new String[] { prefix, ";",sn,";",secret, ";",keyId });
                }else{
                    qrstr = time_zone + ";" + StringUtils.join(new String[] { prefix, ";",sn,";",secret });
                    Log.e(TAG, " keyid is null... ");
                }
                break;
            default:
                if(StringUtils.isNotEmpty(keyId)) {
                    Log.e(TAG, " qrstr length: "+qrstr.length());
                    qrstr = StringUtils.join(new String[] { prefix, ";",sn,";",secret, ";",keyId });
                }else {
                    qrstr = StringUtils.join(new String[] { prefix, ";",sn,";",secret });
                    Log.e(TAG, " keyid is null... ");
                }
                break;
        }
        Log.e("text_qrcode:"," qrstr length: "+qrstr.length());
        return createQrBitmap(qrstr, size);
    }
    

    /**
     * 响应设备请求者信息的查询邀请
     * @param deviceId 设备Id
     * @param enable   邀请回应
     */
    @Override
    public void brivaroAckAddResponse(String deviceId, int enable) {
        // The enable value is passed through as the reply to the device's add request.
        userModule.respondAddBuddy(deviceId,enable);
    }

    /**
     * 删除设备
     * @param deviceId 设备Id
     */
    @Override
    public void brivaroDelDevice(String deviceId) {
        // Does the same removal as removeBuddy().
        userModule.removeBuddy(deviceId);
    }

    /**
     * 获取设备列表
     */
    @Override
    public void brivaroGetDeviceList() {
        // Clearing the cache first means entries missing from the next list reply are not kept
        // from an earlier list.
        userModule.clearBuddyCache();
        userModule.requestBuddyList();
    }

    /**
     * 获取设备信息
     * @param deviceId   设备Id
     */
    @Override
    public void brivaroGetDeviceInfo(String deviceId) {
        settingsModule.getDeviceInfo(deviceId);
    }

    /**
     * 设置设备昵称
     * @param deviceId   设备Id
     */
    @Override
    public void brivaroSetDeviceNick(String deviceId, String deviceNick) {
        // Argument order flips here, as setNickName takes the nickname first.
        userModule.setNickName(deviceNick,deviceId);
    }

    /**
     * 设置设备配置
     * @param deviceId   设备Id
     * @param pirEnable  PIR控制
     */
    @Override
    public void brivaroSetPirEnable(String deviceId, int pirEnable) {
        // This uses the generic settings call; setPirEnable() below goes to the R700 alarm switch
        // instead.
        settingsModule.setPirEnable(deviceId,pirEnable);
    }

    /**
     * 设置设备配置
     * @param deviceId   设备Id
     * @param doorbellLight 门铃灯
     */
    @Override
    public void brivaroSetDoorbellLight(String deviceId, int doorbellLight) {
        
        settingsModule.setDoorbellLight(deviceId,doorbellLight);
    }
    
    @Override
    public void brivaroSetDoorbellVol(String deviceId, int volLevel) {
        settingsModule.setDoorbellVol(deviceId,volLevel);
    }
    
    @Override
    public void brivaroSetDoorbellSleepMode(String deviceId, int sleepMode) {
        settingsModule.setDoorbellSleepMode(deviceId,sleepMode);
    }
    
    @Override
    public void brivaroSetDoorbellRingtone(String deviceId, int ringtone) {
        settingsModule.setDoorbellRingtone(deviceId,ringtone);
    }

    /**
     * 获取设备Pir配置
     * @param deviceId   设备Id
     */
    @Override
    public void brivaroGetDevicePirInfo(String deviceId) {
        settingsModule.getPirInfo(deviceId);
    }

    /**
     * 设置设备Pir配置
     * @param deviceId   设备Id
     * @param informData  informData 时间间隔
     * @param sensitivity PIR探测距离
     * @param ringerId    告警音乐
     * @param ringerVol   告警音量
     */
    @Override
    public void brivaroSetDevicePirInfo(String deviceId, int informData, int sensitivity, int ringerId, int ringerVol,int captureNum,int videoTime,int format) {
        // Maps the public names onto the settings object: informData becomes senseTime, ringerId
        // the ringtone and ringerVol the volume; captureNum, videoTime and format are copied
        // across under their own names.
        AlarmSettingInfo alarmSettingInfo;
        alarmSettingInfo = new AlarmSettingInfo();
        alarmSettingInfo.setRingtone(ringerId);
        alarmSettingInfo.setSense_sensitivity(sensitivity);
        alarmSettingInfo.setSenseTime(informData);
        alarmSettingInfo.setVolume(ringerVol);
        alarmSettingInfo.setCapture_num(captureNum);
        alarmSettingInfo.setFormat(format);
        alarmSettingInfo.setVideoTime(videoTime);
        settingsModule.setPirInfo(deviceId, alarmSettingInfo);
    }
    
    /**
     * 查询告警消息列表
     * @param deviceId 设备Id
     * @param start    开始时间
     * @param end      结束时间
     * @param page     页码
     */
    @Override
    public void brivaroGetAlarmMessageList(String deviceId, long start, long end, int page) {
        // The trailing 0 selects alarm messages; brivaroGetRingRecordList() passes 1 for ring
        // records through the same query. The 0 before page is fixed as well.
        alarmModule.queryList(deviceId, start, end, 0, page, 0);
    }
    
    /**
     * 获取告警文件下载地址
     * @param msgId 消息Id
     * @param file  文件名字
     * @return url  文件下载地址
     */
    @Override
    public URL brivaroGetAlarmfileUrl(String msgId, String file) {
        // File and thumbnail URLs come from the same builder, so they differ only in the file name
        // passed in.
        return  userModule.buildFileDownUrl(msgId, file);
    }
    
    /**
     * 获取告警缩略图下载地址
     * @param msgId    消息Id
     * @param thumb   缩略图
     * @return url  缩略图下载地址
     */
    @Override
    public URL brivaroGetThumbUrl(String msgId, String thumb) {
        return userModule.buildFileDownUrl(msgId, thumb);
    }
    
    /**
     * 删除告警消息
     * @param deviceId   设备Id
     * @param ids   要删除的消息ID
     * @param type  删除的类型
     */
    @Override
    public void brivaroDelAlarmMessage(String deviceId, String[] ids, int type) {
        // The delete type moves to the first argument for the alarm module.
        alarmModule.deleteAlarms(type, ids, deviceId);
    }
    
    /**
     * 获取门铃录音，拍照记录
     * @param deviceId   设备Id
     * @param start         开始时间
     * @param end           结束时间
     * @param page          页码
     */
    @Override
    public void brivaroGetRingRecordList(String deviceId, long start, long end, int page) {        
        // Same query as the alarm list, with 1 as the last argument instead of 0 to select ring
        // records.
        alarmModule.queryList(deviceId, start, end, 0, page, 1);
    }

    /**
     * 获取ring告警文件URL
     * @param msgId  消息Id
     * @param fileName 文件名
     * @return 文件下载地址
    */
    @Override
    public URL brivaroGetRingPictureUrl(String msgId, String fileName) {
       // Ring pictures use the alarm picture builder, not the file builder used for alarm files
       // and thumbnails.
       return  userModule.buildAlarmPicDownUrl(msgId, fileName);
    }

    /**
     * 删除门铃记录
     * @param deviceId    设备Id
     * @param ids       要删除的消息ID
     * @param type    删除的类型
     */
    @Override
    public void brivaroDelRingRecord(String deviceId, String[] ids, int type) {
        // As with alarms, the type is passed first, then ids and device id.
        alarmModule.deleteRingRecords(type,ids,deviceId);
    }

    /**
     * 打开语音/视频通话
     * @param deviceId  设备Id
     * @param view       显示视频Surface
     * @param maxspeed  P2p最大带宽
     * @param minspeed  P2p最小带宽
     * @param audioOnly 只有音频
     * @param timeout   超时
     * @param policy    语音呢路还是双工
     * @param greeting  问候语
     */
    @Override
    public String brivaroOpenCall(String deviceId, Surface view,int maxspeed,int minspeed, boolean audioOnly,int timeout,boolean policy,boolean greeting) {
        // The device must already be a known buddy; an unknown id returns null and no call is
        // started. Otherwise the call module's return value is passed back as the call id.
        Buddy buddy = userModule.getBuddyByUid(deviceId);
        if( buddy == null ){
            ELog.e(TAG,"error the buddyId not exist");
            return null;
        }
        else
            return callModule.openCall(buddy,view, maxspeed,minspeed,audioOnly,timeout,policy ,greeting);  
    }

    /**
     * 关闭语音/视频通话
     * @param callId    呼叫Id
     */
    @Override
    public void brivaroCloseCall(String callId) {
        hangUpCall(callId);
    }

    /**
     * 开启语音播放 or 关闭语音播放
     * @param enable  开启或关闭
     * @param callId    呼叫Id
     */
    @Override
    public void brivaroAudioPlayEnable(boolean enable, String callId) {
        // Routes to the start or stop helper, which map to resume or pause on the call module.
        if(enable)
            startAudioPlay(callId);
        else
            stopAudioPlay(callId);
    }

    /**
     * 开启语音录制 or 关闭语音录制
     * @param enable  开启或关闭
     * @param callId    呼叫Id
     */
    @Override
    public void brivaroAudioRecordEnable(boolean enable, String callId) {
         // Same switch as playback, applied to recording.
         if(enable)
            startAudioRecord(callId);
        else 
            stopAudioRecord(callId);   
    }

    /**
     * 视频抓拍
     * @param deviceType  设备类型
     * @param callId  呼叫Id
     * @param imageWindth  宽度
     * @param imageHeight  高度

     */
    @Override
    public void brivaroSnapCapture(int deviceType ,String callId,int imageWindth,int imageHeight) {

        // The device type overrides the caller's size, except for 1005, which keeps it. Type 9
        // gives 640x360, 11 gives 864x480, 1004 gives 1280x720, and any other type, e.g. 7, gives
        // 640x480 whatever was passed.
        switch (deviceType) {
            case 9:
                imageWindth=640;
                imageHeight=360;
                break;
            case 11:
                imageWindth=864;
                imageHeight=480;
                break;
            case 1004:
                imageWindth=1280;
                imageHeight=720;
                break;
            case 1005:
                // 使用调用方传入的尺寸
                break;
            default:
                imageWindth=640;
                imageHeight=480;
                break;
        }

        callModule.capturePicture(callId, imageWindth, imageHeight);     
    }

    /**
     * 重启设备
     * @param deviceId 设备ID
     */
    @Override
    public void brivaroRestartDevice(String deviceId) {
        // Uses the generic settings restart; brivaroRemoteRestartDev() goes through a separate
        // R700 call.
        settingsModule.restartDevice(deviceId);
    }

    /**
     * 上传设备日志
     * @param deviceId 设备ID
     */
    @Override
    public void brivaroDeviceLogUpload(String deviceId) {
        // The second argument to uploadLog is fixed at 5 for every device.
        settingsModule.uploadLog(deviceId,5);

    }

    /**
     * 设置设备WiFi配置
     * @param deviceId   设备Id
     * @param ssID WiFi ssID设置
     * @param password  WiFi密码
     */
    @Override
    public void brivaroChangeWifi(String deviceId, String ssID, String password) {
        // SSID and password go unchecked to the settings module.
        settingsModule.changeWifi(deviceId, ssID, password);
    }

    /**
     * 删除该用户下指定ID的好友
     * @param buddyId   好友ID
     */
    @Override
    public void removeBuddiesByBid(String buddyId) {
        // Uses removeBuddyRequest(), a different user module path from removeBuddy().
        userModule.removeBuddyRequest(buddyId);
    }

    /**
     * 生成二维码
     * @param content  二维码内容
     * @param codeSize 二维码尺寸

     * @return bitMap  二维码图片
     */
    private Bitmap createQrBitmap(String content, int codeSize){
        Bitmap bitmap = null;
        // Null or empty content returns null before any encoding; the extra length check matches
        // the empty case.
        if(content == null || "".equals(content) || content.length()<1){
            return null;
        }
        try {

            int length = content.length();
            Hashtable<EncodeHintType, Object> qrParam = new Hashtable<EncodeHintType, Object>();
            // UTF-8 lets non-ASCII content encode, and a margin of 1 keeps the quiet zone around
            // the code narrow.
            qrParam.put(EncodeHintType.CHARACTER_SET, "utf-8");
            qrParam.put(EncodeHintType.MARGIN, 1);

            ErrorCorrectionLevel errInt = null;
            // The level alternates with length: up to 26 characters M, 27 to 32 L, 33 to 42 M,
            // above 42 L. Every non-empty length gets a level, e.g. 30 gives L and 40 gives M.
            if(length <= 26){
                errInt = ErrorCorrectionLevel.M;
            }else if(length <= 32){
                errInt = ErrorCorrectionLevel.L;
            }else if(length<=42){
                errInt = ErrorCorrectionLevel.M;
            }else if(42 < length) {
                errInt = ErrorCorrectionLevel.L;
            }
            qrParam.put(EncodeHintType.ERROR_CORRECTION,errInt);
            QRCodeWriter writer = new QRCodeWriter() ;
            // ZXing scales the code to fill a codeSize by codeSize matrix.
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, codeSize, codeSize, qrParam);
            int[] pixels = new int[codeSize * codeSize];

            // The outer variable walks rows and the inner one columns: matrix.get takes (x, y), so
            // get(pixelY, pixelX) reads column pixelY of row pixelX into row-major index pixelX *
            // codeSize + pixelY.
            for(int pixelX = 0; pixelX < codeSize; pixelX++) {
                for(int pixelY = 0; pixelY < codeSize; pixelY++) {
                    if (matrix.get(pixelY, pixelX)) {
                        // Set modules become opaque black and clear ones opaque white, so the
                        // bitmap has no transparent pixels.
                        pixels[pixelX * codeSize + pixelY] = 0xff000000;
                    } else {
                        pixels[pixelX * codeSize + pixelY] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(codeSize, codeSize, Bitmap.Config.ARGB_8888);
            // A stride of codeSize matches the row-major layout of the pixel array.
            bitmap.setPixels(pixels, 0, codeSize, 0, 0, codeSize, codeSize);

        } catch (WriterException e) {
            bitmap = null;
            Log.e(TAG," createQRBitmap Exception bitMap is Null...");
        }
        return bitmap;
    }

    /**
     * String 转  int
     * @param strValue  字符串符号
     * int      整形数据
     */
    private int parseIntValue(String strValue)
    {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text.
        return Integer.parseInt(strValue);
    }

    /**
     * 设备固件升级通知
     * @param deviceId   设备Id
     */
    @Override
    public void brivaroUpgradeDevice(String deviceId) {
        // Uses the settings module's upgradeDevice(); brivaroNotifyDevUpgrade() calls
        // notifyUpgrade() instead.
        settingsModule.upgradeDevice(deviceId);
    }

    /**
     * 获取云平台SDK 版本
     * @return String sdkVersion    版本号
     */
    @Override
    public String getBrivaroSdkVersion() {
      // The version string comes from the build configuration, not from the server or device.
      return BuildConfig.VERSION_NAME;
    }

    /**
     * 账户登出
     */
    @Override
    public void brivaroUserLogOut() {
        // Logout goes through the user module; the engine and other modules keep running until
        // close().
        userModule.logout();
    }

    /**
     * 获取门铃下所有锁列表的指令
     * @param deviceId   设备Id
     */
    @Override
    public void brivaroGetLockList(String deviceId) {
        // Lock requests are sent through the zigbee module, addressed to the device the locks
        // belong to.
        zigbeeModule.getLockList(deviceId);
    }

    /**
     * 远程开锁
     * @param deviceId   设备Id
     * @param lockId   锁ID
     * @param lockPwd   开锁密码
     */
    @Override
    public void brivaroOpenLock(String deviceId, String lockId, String lockPwd) {
        zigbeeModule.openLock(deviceId,lockId,lockPwd);
    }

    /**
     * 查询锁消息列表
     * @param deviceId   设备Id
     * @param lockId  关联的锁Id
     * @param start   查询消息起始时间（毫秒）
     * @param end      查询消息结束时间（毫秒）
     * @param size
     */
    @Override
    public void brivaroGetLockMsgList(String deviceId, String lockId, long start, long end, int size) {
        // The zigbee call takes page before size, so this overload passes page 0 and the caller's
        // size, e.g. size 20 becomes (…, 0, 20).
        zigbeeModule.getLockMsgList(deviceId,lockId,start,end,0,size);
    }

    /**
     * 查询锁消息列表
     * @param deviceId   设备Id
     * @param lockId  关联的锁Id
     * @param start   查询消息起始时间（毫秒）
     * @param end      查询消息结束时间（毫秒）
     * @param size
     * @param page     页码
     */
    @Override
    public void brivaroGetLockMsgList(String deviceId, String lockId, long start, long end, int size, int page) {
        // Same query with the caller's page; the order is again swapped to page then size.
        zigbeeModule.getLockMsgList(deviceId,lockId,start,end,page,size);
    }

    /**
     * 查询锁告警消息
     * @param deviceId   设备Id
     * @param lockId  关联的锁Id
     * @param start   查询消息起始时间（毫秒）
     * @param end      查询消息结束时间（毫秒）
     * @param size
     */
    @Override
    public void brivaroGetLockAlarmList(String deviceId, String lockId, long start, long end, int size) {
        // Lock alarms follow the lock message pattern, with page fixed at 0.
        zigbeeModule.getLockAlarmList(deviceId,lockId,start,end,0,size);
    }

    /**
     * 查询锁告警消息
     * @param deviceId   设备Id
     * @param lockId  关联的锁Id
     * @param start   查询消息起始时间（毫秒）
     * @param end      查询消息结束时间（毫秒）
     * @param size
     * @param page     页码
     */
    @Override
    public void brivaroGetLockAlarmList(String deviceId, String lockId, long start, long end, int size, int page) {
        // Caller's page is passed ahead of size.
        zigbeeModule.getLockAlarmList(deviceId,lockId,start,end,page,size);
    }

    /**
     * 删除锁消息
     * @param deviceId   设备Id
     * @param lockId  关联的锁Id
     * @param index   删除类型
     * @param ids      消息Id
     */
    @Override
    public void brivaroDelLockMsg(String deviceId, String lockId, int index, String[] ids) {
        // index selects the delete type; ids are the messages to remove.
        zigbeeModule.deleteLockMsg(deviceId,lockId,index,ids);
    }

    /**
     * 删除锁告警消息
     * @param deviceId   设备Id
     * @param lockId  关联的锁Id
     * @param index   删除类型
     * @param ids      消息Id
     */
    @Override
    public void euqesDelLockAlarm(String deviceId, String lockId, int index, String[] ids) {
        // Mirrors brivaroDelLockMsg() for lock alarms.
        zigbeeModule.deleteLockAlarm(deviceId,lockId,index,ids);
    }

    /**
     * 获取设备信息
     * @param deviceId   设备Id
     */
    @Override
    public void getDeviceInfo(String deviceId) {
        // Uses the R700 device info request, not the generic one used by brivaroGetDeviceInfo().
        settingsModule.getDeviceInfoR700(deviceId);
    }

    /**
     * PIR报警开关
     * @param deviceId   设备Id
     * @param enable   PIR报警开关
     */
    @Override
    public void setPirEnable(String deviceId, int enable) {
        // This is the R700 alarm switch; brivaroSetPirEnable() uses a different settings call.
        settingsModule.setAlarmEnableR700(deviceId,enable);
    }

    /**
     * 设置门铃铃声
     * @param deviceId   设备Id
     * @param ringtone   门铃铃声id
     */
    @Override
    public void setDoorRingTone(String deviceId, int ringtone) {
        // This and the setters below all map to R700-specific settings calls, whose replies are
        // the *_r700_result names registered in open().
        settingsModule.setRingtoneR700(deviceId,ringtone);
    }

    /**
     * 设置门铃音量
     * @param deviceId   设备Id
     * @param bellVol   门铃音量
     */
    @Override
    public void setBellVol(String deviceId, int bellVol) {
        settingsModule.setRingVolR700(deviceId,bellVol);
    }

    /**
     * 设置自动报警时长
     * @param deviceId   设备Id
     * @param autoAlarmTime  自动报警时间
     */
    @Override
    public void setAutoAlarmTime(String deviceId, int autoAlarmTime) {
        settingsModule.setAutoAlarmTimeR700(deviceId,autoAlarmTime);
    }

    /**
     * 设置告警灵敏度
     * @param deviceId   设备Id
     * @param alarmSensitivity  告警灵敏度
     */
    @Override
    public void setAlarmSensitivity(String deviceId, int alarmSensitivity) {
        settingsModule.setAlarmSensitivityR700(deviceId,alarmSensitivity);
    }

    /**
     * 设置告警模式
     * @param deviceId   设备Id
     * @param mode   告警模式
     */
    @Override
    public void setAlarmMode(String deviceId, int mode) {
        settingsModule.setAlarmModeR700(deviceId,mode);
    }

    /**
     * 设置留守告警提示音
     * @param deviceId   设备Id
     * @param tone  留守告警提示音
     */
    @Override
    public void setStayWarningTone(String deviceId, int tone) {
        // The stay warning tone is sent as the R700 alarm ringtone.
        settingsModule.setAlarmRingtoneR700(deviceId,tone);
    }

    /**
     * 设置留守告警提音量
     * @param deviceId   设备Id
     * @param toneVol   留守告警提音量
     */
    @Override
    public void setStayWarningToneVol(String deviceId, int toneVol) {
        // The stay warning volume maps to the R700 alarm ring volume.
        settingsModule.setAlarmRingVolR700(deviceId,toneVol);
    }

    /**
     * 设置留守告警时长
     * @param deviceId   设备Id
     * @param time   留守告警时长
     */
    @Override
    public void setStayWarningTime(String deviceId, int time) {
        // The stay warning duration maps to the R700 linger alarm time.
        settingsModule.setLingerAlarmTimeR700(deviceId,time);
    }

    /**
     * 设置门铃按键灯开关
     * @param deviceId   设备Id
     * @param lightSwitch  门铃按键灯开关
     */
    @Override
    public void setBellLight(String deviceId, int lightSwitch) {
        // The bell light switch maps to the R700 alarm light switch.
        settingsModule.setAlarmLightSwitchR700(deviceId,lightSwitch);
    }

    /**
     * 设置摄像头质量
     * @param deviceId   设备Id
     * @param cameraResol  分辨率
     */
    @Override
    public void setCameraResol(String deviceId, int cameraResol) {
        settingsModule.setCameraResolutionR700(deviceId,cameraResol);
    }

    /**
     * 设置屏幕超时时长
     * @param deviceId   设备Id
     * @param overTime  超时时长
     */
    @Override
    public void setScreenTimeout(String deviceId, int overTime) {
        // The timeout value goes unchanged to the R700 LCD timeout setting.
        settingsModule.setLcdTimeoutR700(deviceId,overTime);

    }

    /**
     * 设置屏幕亮度
     * @param deviceId   设备Id
     */
    @Override
    public void setScreenLuminance(String deviceId, int screenLum) {
        // Luminance maps to the R700 LCD brightness setting.
        settingsModule.setLcdLumR700(deviceId,screenLum);
    }

    /**
     * 设置设备唤醒
     * @param deviceId   设备Id
     */
    @Override
    public void brivaroWakeUp(String deviceId) {
        // The wake request is R700-specific, answered by wake_up_t1_r700_result.
        settingsModule.wakeUpR700(deviceId);
    }

    /**
     * 获取用户设备下所有设置的URL
     * @param deviceId   设备Id
     */
    @Override
    public String brivaroGetDevSettingDetailsUrl(String deviceId,Long lastTime) {
        // lastTime is a boxed Long and is passed to the URL builder as is, null included.
        return userModule.buildShadowSettingsUrl(deviceId,lastTime);
    }

    /**
     * 获取指定用户设备的设置部分详情
     * @param deviceId   设备Id
     */
    @Override
    public String brivaroGetDevStateDetailsUrl(String deviceId) {
       // Only builds and returns the URL; no request is sent here.
       return userModule.buildShadowStateUrl(deviceId);
    }

    /**
     * 更新设备设置URL
     * @param deviceId   设备Id
     */
    @Override
    public String brivaroUpdateDevSettingsUrl(String deviceId) {
        // Returns the URL for updating settings; the caller performs the request itself.
        return userModule.buildUpdateShadowSettingsUrl(deviceId);
    }

    /**
     * 获取锁消息记录列表URL
     * @param deviceId   设备Id
     * @param start
     * @param end
     * @param page
     * @param size
     */
    @Override
    public String brivaroGetLockMsgListUrl(String deviceId, long start, long end, int size, int page) {
        // size and page go to the builder in the same order they arrive.
        return userModule.buildLockOffRemindRangeUrl(deviceId,start,end,size,page);
    }

    /**
     * 删除锁消息URL
     */
    @Override
    public String brivaroDelLockMsgUrl() {
        // Returns a URL that takes no arguments from the caller.
        return userModule.buildLockOffTokenUrl();
    }

    /**
     * 获取锁告警消息记录列表URL
     * @param deviceId   设备Id
     * @param start
     * @param end
     * @param page
     * @param size
     */
    @Override
    public String brivaroGetLockAlarmListUrl(String deviceId, long start, long end, int size, int page) {
        // Lock alarms use the Alt variant of the lock message range builder.
        return userModule.buildLockOffRemindRangeAltUrl(deviceId,start,end,size,page);
    }

    /**
     * 删除锁告警URL
     */
    @Override
    public String brivaroDelLockAlarmUrl() {
        // Alt variant of the token URL used for lock message deletes.
        return userModule.buildLockOffTokenAltUrl();
    }

    /**
     * 设置锁离线提醒URL
     * @param deviceId   设备Id
     * @param remind   是否开启提醒
     */
    @Override
    public String brivaroSetUnLockRemindUrl(String deviceId, int remind) {
        // The remind flag becomes part of the built URL.
        return userModule.buildLockOffRemindUrl(deviceId,remind);
    }

    /**
     * 创建临时密码
     * @param deviceId   设备Id
     * @param lockId   门锁Id
     */
    @Override
    public void brivaroCreateTemporaryPwd(String deviceId, String lockId) {
        // Requests the temporary password through the settings module, not the zigbee module.
        settingsModule.createTemporaryPwd(deviceId,lockId);
    }

    /**
     * 远程开门锁
     * @param deviceId   设备Id
     * @param lockId   门锁Id
     */
    @Override
    public void brivaroOpenEDevLock(String deviceId, String lockId) {
        // Unlike brivaroOpenLock(), no password is sent; the request goes through the settings
        // module's smart-lock path.
        settingsModule.openSmartLock(deviceId, lockId);
    }

    /**
     * 通知设备升级
     * @param deviceId   设备Id
     */
    @Override
    public void brivaroNotifyDevUpgrade(String deviceId) {
        // Sends the R700 update confirm path, separate from brivaroUpgradeDevice().
        settingsModule.notifyUpgrade(deviceId);
    }

    /**
     * 通知设备恢復出场设置
     * @param deviceId   设备Id
     */
    @Override
    public void brivaroNotifyDevRestore(String deviceId) {
        // Restore is handled by the settings module, answered by restore_devices_r700_result.
        settingsModule.restoreDevice(deviceId);
    }

    /**
     * 远程重启设备
     * @param deviceId   设备Id
     */
    @Override
    public void brivaroRemoteRestartDev(String deviceId) {
        // The R700 restart path, answered by remote_restart_r700_result.
        settingsModule.remoteRestart(deviceId);
    }

    /**
     * 删除门铃
     * @param deviceId   设备Id
     */
    @Override
    public void brivaroDelDev(String deviceId) {
        // Deletes through the settings module, unlike brivaroDelDevice(), which removes the buddy
        // in the user module.
        settingsModule.deleteDevice(deviceId);
    }

    /**
     * 门铃语音交换开启
     * @param deviceId   设备Id
     * @param useTts   是否开启TTS
     */
    @Override
    public void brivaroVoiceReply(String deviceId, int useTts) {
        // The TTS flag is passed as an int, unchanged.
        settingsModule.setVoiceReply(deviceId,useTts);
    }

    /**
     * 语音交换控制
     * @param val 变声设置
     */
    @Override
    public void brivaroChangeSound(int val) {
        // The VideoCall is created on first use and reused by every later change, so the last
        // value set stays in effect on that object.
        if(null == videoCall){
            videoCall = new VideoCall();
        }
        videoCall.setSoundChange(val);
    }

    /**
     * 切换摄像头
     * @param buddyId   设备Id
     */
    @Override
    public void brivaroCameraSwitch(String buddyId) {
        // The camera switch request goes through the user module, which also handles the
        // camera_switch message.
        userModule.switchCamera(buddyId);
    }

    /**
     * 切换电话
     * @param buddyId   设备Id
     * @param status 状态
     */
    @Override
    public void brivaroSwitchPhone(String buddyId, int status) {
        // status is passed unchanged, matching the switch_phone message the user module handles.
        userModule.switchPhone(buddyId,status);
    }

    /**
     * 不支持
     * @param deviceId   设备Id
     */
    public void unsupportedBindAction(String deviceId) {
        // Always throws, whatever the id.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * 不支持
     * @param deviceId   设备Id
     */
    public void unsupportedUnbindAction(String deviceId) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * 设置角色（Client or Device)
     * @param roleType ICVSSRoleType
     */
    @Override
    public void setRole(ICVSSRoleType roleType) {
        // Always throws; the role is fixed in open() from the server config and cannot be changed
        // afterwards.
        throw new UnsupportedOperationException("Not supported yet.");
    }
}

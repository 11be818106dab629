/*
 * Keeps every call session in a concurrent map keyed by session id and drives each through
 * opening, acceptance, transport negotiation and close, exchanging "call" JSON messages over the
 * websocket that connectionManager.getSender picks for the remote buddy. openCall builds a session
 * and posts sendCallOpen, which registers it only after the "open" message is sent. Incoming
 * events go through handleMessage to handleCallMessage, which switches on the message's state. The
 * states "ok" and "update", a finished negotiation and a local acceptCall all end in
 * checkAndAcceptCall, which starts the call once every condition holds. Errors from sessions or
 * negotiation go through closeCall, which reports the code to the listener.
 */
package com.brivaro.icvss.core.module.call;

import android.annotation.SuppressLint;
import android.view.Surface;

import com.brivaro.icvss.api.ICVSSListener;
import com.brivaro.icvss.core.iface.CallService;
import com.brivaro.icvss.core.iface.ICVSSRoleType;
import com.brivaro.icvss.core.iface.Session;
import com.brivaro.icvss.core.impl.CoreEvent;
import com.brivaro.icvss.core.impl.EngineTask;
import com.brivaro.icvss.core.impl.ICVSSEngineImpl;
import com.brivaro.icvss.core.impl.ICVSSInstanceImpl;
import com.brivaro.icvss.core.module.transport.NegotiationCallback;
import com.brivaro.icvss.core.module.transport.P2pModule;
import com.brivaro.icvss.core.module.transport.TransportNegotiation;
import com.brivaro.icvss.core.module.transport.TransportSession;
import com.brivaro.icvss.core.module.user.Buddy;
import com.brivaro.icvss.core.module.user.UserManager;
import com.brivaro.icvss.jni.NativeVideoCallListener;
import com.brivaro.icvss.utils.ClientInfo;
import com.brivaro.icvss.utils.ELog;
import com.brivaro.icvss.websocket.WSClient;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.RandomStringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the CallErrorListener of each session it opens, so session errors come back to
 * onCallError and end in closeCall.
 */
public class CallManager implements CallService, CallErrorListener {
    protected static final String TAG = "Call";
    public static final boolean DEBUG = false;

    /**
     * One shared generator for every session id that openCall makes.
     */
    private static final SecureRandom SESSION_ID_RANDOM = new SecureRandom();

    /**
     * Registers only sessions whose "open" message was sent without error, since sendCallOpen
     * holds the only put; hang up, close and error paths remove entries.
     */
    private ConcurrentHashMap<String, CallSession> sessions;

    /**
     * Role picks the branch in checkAndAcceptCall, whether "try" starts negotiation here, and
     * whether openCall allows only one session.
     */
    private ICVSSRoleType role;
    private ICVSSListener listener = null;
    private boolean useOnlyVoice;

    /**
     * Set by openCall; checkAndAcceptCall copies it into policy.hasDoubleTalk on the CLIENT side.
     */
    private boolean doubleTalk = false; //对讲属性
    /**
     * Set by openCall; the "ok" handler stores it as the session's muted flag and passes it on as
     * openVideoRecord.
     */
    private boolean hasVideoRecord = false; //视频方向属性

    /**
     * Set by openCall; copied into policy.t1Framerate for the remote types that enable T1.
     */
    private int framerate = 15; //设置视频帧率
    private int quality;
    private int sessionType;

    /**
     * Makes a fresh TransportNegotiation for each session that gets a "try" message.
     */
    private P2pModule transportFactory = null;
    /**
     * One policy object shared by every session; checkAndAcceptCall overwrites fields on it before
     * each startCall, and "try" hands it to startNegotiation.
     */
    private CallPolicy policy;
    /**
     * Supplies the ClientInfo (from, to, webSocket) for every outgoing call message and the device
     * link used by ring.
     */
    ICVSSInstanceImpl connectionManager = null;
    private ICVSSEngineImpl engine;
    private UserManager userManager;

    public CallManager(ICVSSInstanceImpl connectionManager, ICVSSEngineImpl engine, UserManager userManager,
                       P2pModule transportFactory) {
        sessions = new ConcurrentHashMap<>();
        policy = new CallPolicy();

        this.connectionManager = connectionManager;
        this.transportFactory = transportFactory;
        this.engine = engine;
        this.userManager = userManager;
    }

    /**
     * Error path used by onCallError, negotiation failure and a failed "update" send. The early
     * return on a closed session avoids a second close message and a second report. The session
     * leaves the map first so that later lookups by sid miss it. A failed send is only printed and
     * the local close still happens.
     */
    private void closeCall(final CallSession session, Result error) {
        ELog.i(TAG, "CallLogs, Call closeCall start-------------> " );
        if (session.isClosed()) {
            ELog.w(TAG, "closeCall, call session is died");
            return;
        }

        sessions.remove(session.getSessionId());

        ClientInfo sender = connectionManager.getSender(session.getRemoteBuddy());

        JSONObject msgJson = new JSONObject();

        try {
            msgJson.put("method", "call");
            msgJson.put("sid", session.getSessionId());
            msgJson.put("from", sender.from);
            msgJson.put("to", sender.to);
            msgJson.put("state", "close");
            sender.webSocket.sendMessage(msgJson.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        session.close();

        try {
            // Reports the error code with a null channel type; the success report comes only from
            // checkAndAcceptCall.
            this.notifyCallResult(error.getCode(), null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     * 用以通知 (请求呼叫成功/失败),接收呼叫成功/失败;
     */
    private void notifyCallResult(long errCode, String channelType) {
        // Builds {"method":"onCallResult","code":..,"type":..} for the listener; a null
        // channelType leaves out the "type" key, because JSONObject.put with a null value removes
        // the mapping.
        try {
            ELog.i(TAG, " onCallResult code: ", errCode);
            JSONObject errMsg = new JSONObject();

            errMsg.put("method", "onCallResult");
            errMsg.put("code", errCode);
            errMsg.put("type", channelType);

            listener.onMeaasgeResponse(errMsg);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public CallPolicy getPolicy() {
        return policy;
    }

    /**
     * Replaces the object that later checkAndAcceptCall calls mutate and that negotiation
     * receives.
     */
    public void setPolicy(CallPolicy policy) {
        this.policy = policy;
    }

    /**
     * Should be set before calls start; with a null role neither role branch in checkAndAcceptCall
     * runs, and policy keeps its previous values.
     */
    @Override
    public void setRole(ICVSSRoleType role) {
        this.role = role;
    }

    public void setListener(ICVSSListener listener) {
        this.listener = listener;
    }

    @Override
    public void hangUpAll() {
        ELog.i(TAG, "hang all calls");
        hangAll();
    }

    /**
     * Logs the entry count, then the id and state of each session.
     */
    public void logCallSessions() {
        Iterator<Map.Entry<String, CallSession>> it = sessions.entrySet().iterator();

        ELog.i(TAG, "call count: ", sessions.size());

        while (it.hasNext()) {
            CallSession callSession = it.next().getValue();
            ELog.i(TAG, "call info: ", callSession.getSessionId(), ", state: ", callSession.getState());
        }
    }

    /**
     * Called after a remote "ok" to keep the answered call and end the others. Every session other
     * than sessionId is removed and sent a close message unless already closed, and close() is
     * then called on it in any case. The task is named "hangAll".
     */
    public void hangMissedCall(final String sessionId) {
        engine.post(new EngineTask() {

            @Override
            public void run() {
                Iterator<Map.Entry<String, CallSession>> it = sessions.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry<String, CallSession> entry = it.next();
                    CallSession session = entry.getValue();

                    if (sessionId.equals(session.getSessionId())){
                        continue;
                    }
                    // Removing from a ConcurrentHashMap while iterating it is allowed, because its
                    // iterators are weakly consistent and do not throw
                    // ConcurrentModificationException.
                    sessions.remove(session.getSessionId());
                    if (!session.isClosed()) {
                        try {
                            ClientInfo sender = connectionManager.getSender(session.getRemoteBuddy());

                            JSONObject msgJson = new JSONObject();

                            msgJson.put("method", "call");
                            msgJson.put("sid", session.getSessionId());
                            msgJson.put("from", sender.from);
                            msgJson.put("to", sender.to);
                            msgJson.put("state", "close");

                            sender.webSocket.sendMessage(msgJson.toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    ELog.i(TAG, "CallLogs, Call hangMissedCall callSession.close start-------------> " );
                    session.close();
                }
            }

            @Override
            public String getName() {
                return "hangAll";
            }
        });
    }

    /**
     * Posts a task that empties the map. For each session it sends a "close" message unless the
     * session is already closed, then calls close(); a failed send does not stop the local close.
     */
    public void hangAll() {
        engine.post(new EngineTask() {

            @Override
            public void run() {
                Iterator<Map.Entry<String, CallSession>> it = sessions.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry<String, CallSession> entry = it.next();
                    CallSession session = entry.getValue();

                    sessions.remove(session.getSessionId());
                    if (!session.isClosed()) {
                        try {
                            ClientInfo sender = connectionManager.getSender(session.getRemoteBuddy());

                            JSONObject msgJson = new JSONObject();

                            msgJson.put("method", "call");
                            msgJson.put("sid", session.getSessionId());
                            msgJson.put("from", sender.from);
                            msgJson.put("to", sender.to);
                            msgJson.put("state", "close");

                            sender.webSocket.sendMessage(msgJson.toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    ELog.i(TAG, "CallLogs, Call hangAll callSession.close start-------------> " );
                    session.close();
                }
            }

            @Override
            public String getName() {
                return "hangAll";
            }
        });
    }


    /**
     * Runs later on the engine, so the session is looked up when the task runs; a missing or
     * closed session is logged and ignored.
     */
    public void pauseAudioRecord(final String sessionId) {
        engine.post(new EngineTask() {

            @Override
            public void run() {
                CallSession session = sessions.get(sessionId);
                if (session == null) {
                    ELog.w(TAG, "session is null, pause audio record failed");
                    return;
                }

                if (session.isClosed()) {
                    ELog.w(TAG, "session is closed, pause audio record failed");
                    return;
                }

                session.pauseRecord(sessionId);
            }

            @Override
            public String getName() {
                return "pauseAudioRecord";
            }
        });
    }

    /**
     * Same lookup and checks as pauseAudioRecord, then resumes recording.
     */
    public void resumeAudioRecord(final String sessionId) {
        engine.post(new EngineTask() {

            @Override
            public void run() {
                CallSession session = sessions.get(sessionId);
                if (session == null) {
                    ELog.w(TAG, "session is null, resume audio record failed");
                    return;
                }

                if (session.isClosed()) {
                    ELog.w(TAG, "session is closed, resume audio record failed");
                    return;
                }

                session.resumeRecord(sessionId);
            }

            @Override
            public String getName() {
                return "resumeAudioRecord";
            }
        });
    }

    /**
     * Same lookup and checks as the record calls, applied to playback.
     */
    public void pauseAudioPlay(final String sessionId) {
        engine.post(new EngineTask() {

            @Override
            public void run() {
                CallSession session = sessions.get(sessionId);
                if (session == null) {
                    ELog.w(TAG, "session is null, pause audio play failed");
                    return;
                }

                if (session.isClosed()) {
                    ELog.w(TAG, "session is closed, pause audio play failed");
                    return;
                }

                session.pausePlay(sessionId);
            }

            @Override
            public String getName() {
                return "pauseAudioPlay";
            }
        });
    }

    /**
     * Same lookup and checks, then resumes playback.
     */
    public void resumeAudioPlay(final String sessionId) {
        engine.post(new EngineTask() {

            @Override
            public void run() {
                CallSession session = sessions.get(sessionId);
                if (session == null) {
                    ELog.w(TAG, "session is null, resume audio play failed");
                    return;
                }

                if (session.isClosed()) {
                    ELog.w(TAG, "session is closed, resume audio play failed");
                    return;
                }

                session.resumePlay(sessionId);
            }

            @Override
            public String getName() {
                return "resumeAudioPlay";
            }
        });
    }

    /**
     * 切换画面
     *
     * @param surface   the new android.view.Surface
     */
    public void changeSurface(final String sessionId, final Surface surface) {
        // The surface is swapped only if the session still exists and is open when the task runs.
        engine.post(new EngineTask() {

            @Override
            public void run() {
                CallSession session = sessions.get(sessionId);
                if (session == null) {
                    ELog.w(TAG, "session is null, changeSurface failed");
                    return;
                }

                if (session.isClosed()) {
                    ELog.w(TAG, "session is closed, changeSurface failed");
                    return;
                }

                session.changeSurface(surface);
            }

            @Override
            public String getName() {
                return "changeSurface";
            }
        });
    }

    /**
     * 挂断
     */
    public void hangUp(final String sessionId) {
        // Unlike closeCall, this closes the session before sending "close" and does not notify the
        // listener. The entry is removed even when the session was already closed, and in that
        // case no message is sent.
        engine.post(new EngineTask() {

            @Override
            public void run() {
                CallSession session = sessions.get(sessionId);

                ELog.d(TAG, "hang up, session sid: ", sessionId);

                if (session != null) {
                    sessions.remove(sessionId);
                    if (session.isClosed()) {
                        return;
                    }

                    session.close();

                    JSONObject msgJson = new JSONObject();

                    try {
                        ClientInfo sender = connectionManager.getSender(session.getRemoteBuddy());

                        msgJson.put("method", "call");
                        msgJson.put("sid", session.getSessionId());
                        msgJson.put("from", sender.from);
                        msgJson.put("to", sender.to);
                        msgJson.put("state", "close");
                        sender.webSocket.sendMessage(msgJson.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    ELog.w(TAG, "session is null, hang up is failed, sid: ", sessionId);
                }
            }

            @Override
            public String getName() {
                return "hangup";
            }
        });
    }

    /**
     * 接听
     */

    public void accept(final String sessionId, final Object surface, final boolean hasVideo, final boolean openVideoRecord) {
        // Posts acceptCall so that acceptance runs as an engine task rather than on the caller's
        // thread.
        ELog.i(TAG, "accept call");
        engine.post(new EngineTask() {

            @Override
            public void run() {
                acceptCall(sessionId, surface, hasVideo, openVideoRecord);
            }

            @Override
            public String getName() {
                return "accept";
            }
        });
    }

    /**
     * Gate reached from acceptCall, the "ok" and "update" handlers and
     * CallTransportListener.onNegotiated. It returns quietly until the session is open, not yet
     * running, accepted locally and remotely, and has negotiation info, so whichever of those
     * events comes last starts the call. The isRunning check stops a second start.
     */
    private void checkAndAcceptCall(CallSession session, boolean hasVideo, boolean openVideoRecord) {
        ELog.d(TAG, "checkAndAcceptCall");
        if (session.isClosed()) {
            ELog.w(TAG, "the call already closed, do nothing");
            return;
        }

        if (session.isRunning()) {
            ELog.w(TAG, "the call is playing, do nothing");
            return;
        }

        if (!session.isAccepted()) {
            ELog.w(TAG, "local user not accept the call, wait for accepting");
            return;
        }

        if (!session.isRemoteAccepted()) {
            ELog.w(TAG, "remote client not accept the call, wait for accepting");
            return;
        }

        // Stays null until negotiation has finished or the remote's "update" has been forwarded
        // into the session.
        TransportSession negotiationInfo = session.getNegotiationInfo();

        if (negotiationInfo == null) {
            ELog.w(TAG, "the transport is not ready, waiting for transport");
            return;
        }
        ELog.i(TAG, " 通道建立完成，通知上层... ",  " ChannelType: ",
                negotiationInfo.getType(), " ChannelID: ", negotiationInfo.getSessionId());
        /* 视频播放回调 */
        session.setVideoCallListener(new VideoPlayingListener());

        ELog.d(TAG, " checkAndAcceptCall() isOpenVideoRecord: ", openVideoRecord);
        // The client sends "update" with the channel id and type so the other side can call
        // forwardNegotiation. If that send fails, the call is closed with NETWORK_ERROR and never
        // started.
        if (ICVSSRoleType.CLIENT == role) {
            //update message
            JSONObject msgJson = new JSONObject();
            ClientInfo sender = null;
            try {
                sender = connectionManager.getSender(session.getRemoteBuddy());

                msgJson.put("method", "call");
                msgJson.put("from", sender.from);
                msgJson.put("to", sender.to);
                msgJson.put("channid", negotiationInfo.getSessionId());
                msgJson.put("state", "update");
                msgJson.put("type", negotiationInfo.getType());
                msgJson.put("sid", session.getSessionId());
                sender.webSocket.sendMessage(msgJson.toString());
            } catch (Exception ex) {
                ex.printStackTrace();
                closeCall(session, new Result(Result.NETWORK_ERROR));
                return;
            }

            if (hasVideo) {
                policy.hasVideoPlay = true;
            } else {
                policy.hasVideoPlay = false;
            }

            if (doubleTalk) {
                policy.hasDoubleTalk = true;
                ELog.i(TAG, " DoubleTalk channel is open " );
            } else {
                policy.hasDoubleTalk = false;
                ELog.i(TAG, " DoubleTalk channel is close ");
            }

            // The client side never uses voice-call mode; only the DEVICE branch sets it.
            policy.useVoiceCall = false;
            // The listed remote type values choose the device flags. 38 and 42 clear hasDeviceM1
            // and take hasVideoRecord from openVideoRecord, but leave hasDeviceT1 and t1Framerate
            // as the shared policy last had them. The second group turns on M1 and T1 with the
            // stored framerate, e.g. 15. Any other type clears all three.
            switch (session.getRemoteBuddy().getType()) {
                case 38:
                case 42:
                    policy.hasDeviceM1 = false;
                    policy.hasVideoRecord = openVideoRecord;
                    ELog.i(TAG, " Test S1、S1_Pro、S2 nativeEnableVideoRecord hasVideoRecord: ", policy.hasVideoRecord);
                    break;
                case 39:
                case 41:
                case 46:
                case 52:
                case 1005:
                    policy.hasDeviceM1 = true;
                    policy.hasDeviceT1 = true;
                    policy.t1Framerate = framerate;
                    ELog.i(TAG, " M1 T1 channel and Framerate is open ");
                    break;
                default:
                    policy.t1Framerate = 0;
                    policy.hasDeviceT1 = false;
                    policy.hasDeviceM1 = false;
                    ELog.i(TAG, " hasDeviceM1、hasDeviceT1、t1Framerate is default ");
            }
        } else if (ICVSSRoleType.DEVICE == role) {
            // The device side sets only hasVideoRecord and useVoiceCall; every other flag keeps
            // whatever the shared policy already held.
            if (hasVideo) {
                policy.hasVideoRecord = true;
            } else {
                policy.hasVideoRecord = false;
            }

            policy.useVoiceCall = true;
        }

        /* 连接已完成,通知上层 */
        notifyCallResult(Result.SUCCESS, negotiationInfo.getType());
        // The listener has just been told SUCCESS with the channel type, and the session now
        // starts with the policy as filled in above.
        session.startCall(policy);
    }

    /**
     * Forwards the native "video is playing" callback to the listener as
     * {"method":"videoplay_status_playing"}.
     */
    public class VideoPlayingListener implements NativeVideoCallListener {
        @Override
        public void onVideoDataPlaying() {
            ELog.d(TAG, " MyNativeVideoCallListener onVideDataPlaying start------>");
            try {
                /* Notify the listener that video data is playing */
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("method", "videoplay_status_playing");
                listener.onMeaasgeResponse(jsonObject);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Synchronous version of accept. It records the surface and video choice, marks local
     * acceptance and sends "ok", then tries to start. A died session is refused but a merely
     * closed one is not; checkAndAcceptCall then rejects it.
     */
    public void acceptCall(final String sessionId, final Object surface, final boolean hasVideo, final boolean openVideoRecord) {
        ELog.v(TAG, "laccept, sid: ", sessionId);

        CallSession session = sessions.get(sessionId);

        if (session == null) {
            ELog.e(TAG, "the call Session not exist, do not accept");
            return;
        }

        if (session.isDied()) {
            ELog.e(TAG, "the call session is died, do not accept");
            return;
        }

        session.reset();
        session.setSurface(surface);
        session.setHasVideo(hasVideo);
        session.markAccepted();

        JSONObject msgObj = new JSONObject();

        try {
            ClientInfo sender = connectionManager.getSender(session.getRemoteBuddy());

            msgObj.put("method", "call");
            msgObj.put("from", sender.from);
            msgObj.put("to", sender.to);
            msgObj.put("state", "ok");
            msgObj.put("sid", session.getSessionId());
            // The remote's "ok" handler reads vdirect as its hasVideo and assumes true when the
            // key is missing.
            msgObj.put("vdirect", hasVideo);
            sender.webSocket.sendMessage(msgObj.toString());

            checkAndAcceptCall(session, hasVideo, openVideoRecord);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any exception, from the send or from inside checkAndAcceptCall, drops and closes the
            // session without a close message or a listener report.
            sessions.remove(sessionId);
            session.close();
        }
    }

    /**
     * 振铃
     */
    public void ring(String friendID) {
        final String fid = friendID;
        engine.post(new EngineTask() {

            @Override
            public void run() {
                // Goes straight to the device link as {"method":"ring","fid":...}; no call session
                // is involved.
                JSONObject msgObj = new JSONObject();

                try {

                    msgObj.put("method", "ring");
                    msgObj.put("fid", fid);

                    connectionManager.sendToDevice(msgObj.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public String getName() {
                return "ring";
            }
        });

    }

    /**
     * 截图
     *
     * @param path   图片保存路径
     * @param width  图片的宽
     * @param height 图片的高
     */
    public void capturePicture(final String path, final int width, final int height) {
        engine.post(new EngineTask() {

            @Override
            public void run() {
                // Captures from the first running session the iterator yields; map order is
                // unspecified, and only one session is captured per call.
                if (sessions.isEmpty()) {
                    ELog.e(TAG, "call session map is empty. could't capture picture.");
                    return;
                }

                Iterator<Map.Entry<String, CallSession>> it = sessions.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry<String, CallSession> entry = it.next();
                    CallSession session = entry.getValue();

                    if (!session.isRunning()) {
                        continue;
                    }

                    ELog.i(TAG, "do capture. picture save path: ", path, "\t width: ", width, "\t height: ", height);
                    session.capture(path, width, height);
                    return;
                }

                ELog.w(TAG, "no call session is playing. capture picture failed.");
            }

            @Override
            public String getName() {
                return "capture";
            }
        });
    }

    /**
     * For CLIENT, any existing entry blocks a new call. All sessions are removed, closed unless
     * died, and no close message is sent; null is returned, so the caller must call again.
     * Otherwise the id is returned at once, but the session enters the map only when the posted
     * sendCallOpen succeeds, so a hangUp with that id before then finds nothing.
     */
    @SuppressLint("DefaultLocale")
    public String openCall(final Buddy buddy, final Object surface, final int sessionType, final int framerate,
                           final boolean useOnlyVoice, final int quality, final boolean doubleTalk, final boolean hasVideoRecord) {

        if (role == ICVSSRoleType.CLIENT && sessions.size() >= 1) {
            ELog.w(TAG, String.format("call session map size: %d, can't call.", sessions.size()));
            ELog.w(TAG, "hangup all call session.");

            Iterator<Map.Entry<String, CallSession>> it = sessions.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry<String, CallSession> entry = it.next();
                CallSession session = entry.getValue();
                sessions.remove(session.getSessionId());

                if (!session.isDied()) {
                    session.close();
                }
            }

            return null;
        }

        this.useOnlyVoice = useOnlyVoice;
        this.hasVideoRecord = hasVideoRecord;
        this.doubleTalk = doubleTalk;
        this.hasVideoRecord = hasVideoRecord;
        this.framerate = framerate;
        this.quality = quality;
        this.sessionType = sessionType;

        // Count 16 with start and end 0 and letters and numbers true gives 16 ASCII letters and
        // digits drawn from SESSION_ID_RANDOM.
        final String callSessionId = RandomStringUtils.random(16, 0, 0, true, true, null, SESSION_ID_RANDOM);
        ELog.i(TAG, "brivaroOpenCall call sid----------->", callSessionId);
        final CallSession callSession = new CallSession(engine, callSessionId);

        callSession.setSurface(surface);
        callSession.setRemoteBuddy(buddy);
        // The call type holds the quality value, and sendCallOpen sends it as "cameraType".
        callSession.setCallType(quality);
        // The muted flag carries hasVideoRecord; getMuted later passes it back as openVideoRecord.
        callSession.setMuted(hasVideoRecord);
        callSession.setErrorListener(this);
        // The caller counts as accepted from the start, so only the remote "ok" and the transport
        // remain before the call starts.
        callSession.markAccepted();
        ELog.e(TAG, " call() callSession hasVideoRecord: ", hasVideoRecord);
        engine.post(new EngineTask() {
            @Override
            public void run() {
                sendCallOpen(callSession, useOnlyVoice);
            }

            @Override
            public String getName() {
                return "call";
            }
        });


        return callSessionId;
    }

    /**
     * The session is put in the map only after the send; on any exception it is never registered
     * and the listener is not told.
     */
    private void sendCallOpen(CallSession newSession, boolean useOnlyVoice) {
        ELog.v(TAG, "lcall ....");
        newSession.prepare();

        ClientInfo sender = connectionManager.getSender(newSession.getRemoteBuddy());

        JSONObject msgObj = new JSONObject();

        JSONObject msgJson;
        try {
            msgJson = msgObj;

            msgJson.put("method", "call");
            msgJson.put("from", sender.from);
            msgJson.put("to", sender.to);
            msgJson.put("state", "open");
            msgJson.put("sid", newSession.getSessionId());
            msgJson.put("useOnlyVoice", useOnlyVoice);
            // ENet is always sent as 0.
            msgJson.put("ENet", 0);
            msgJson.put("cameraType", newSession.getCallType());

            sender.webSocket.sendMessage(msgJson.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        sessions.put(newSession.getSessionId(), newSession);
    }

    private void handleCallMessage(final CoreEvent event) throws JSONException {
        JSONObject msgJson = event.data;

        // Each field defaults to null when absent.
        String sid = msgJson.optString("sid", null);
        String state = msgJson.optString("state", null);
        String from = msgJson.optString("from", null);

        Buddy buddy;
        if (event.webSocket instanceof WSClient) {
            buddy = userManager.getBuddyByUid(from);
        } else {
            buddy = userManager.getBuddyByUid(from);
        }

        // An unknown sender still gets a Buddy bound to the event's websocket and uid.
        if (buddy == null) {
            ELog.e(TAG, "received a call from stranger, intercept: false");

            buddy = new Buddy();
            buddy.setWebSocket(event.webSocket);
            buddy.setUid(from);
        } else {
            ELog.i(TAG, "received a call from ", from);
        }

        ELog.i(TAG,"handleCall message, state: ", state, "\t sid: ", sid);
        // Every incoming "open" is answered over the event's websocket with state "close", code
        // 5002, and no session is created.
        if (state.equals("open")) {
            JSONObject errMsg = new JSONObject();

            ELog.e(TAG, "callSessionMap.size(): ", sessions.size(),", policy.maxCallCount: ", policy.maxCallCount);

            errMsg.put("method", "call");
            errMsg.put("sid", sid);
            errMsg.put("state", "close");
            errMsg.put("code", 5002);
            errMsg.put("reason", "invalid session id");

            try {
                event.webSocket.sendMessage(errMsg.toString());
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            ELog.d(TAG, "handler call message, exceed max call count");
        } else if (state.equals("close")) {
            ELog.v(TAG, "call message state: close");
            CallSession session = sessions.get(sid);
            if (session == null) {
                ELog.e(TAG, "CallLogs, Call handleCallMessage callSession == null!!!");
                return;
            }

            sessions.remove(sid);

            if (session.isClosed()) {
                ELog.e(TAG, "call session is already closed");
                return;
            }

            session.close();
        } else if (state.equals("try")) {
            ELog.d(TAG, "call message state: try. change state to tryok");

            CallSession session = sessions.get(sid);
            if (session == null) {
                ELog.e(TAG, "the call session not exist");
                return;
            }

            // Each "try" builds a new negotiation and binds its callbacks to this session through
            // CallTransportListener.
            TransportNegotiation negotiation = transportFactory.createNegotiation();

            session.setNegotiation(negotiation, new CallTransportListener(session));

            // The device only attaches the negotiation and waits; the client starts it with the
            // shared policy and the remote buddy.
            if (role == ICVSSRoleType.DEVICE) {
                ELog.i(TAG, "role is device, wait the client create transport");
                return;
            }

            negotiation.startNegotiation(policy, session.getRemoteBuddy());
            session.start();
        } else if (state.equals("ok")) {
            CallSession session = sessions.get(sid);

            if (session == null) {
                ELog.e(TAG, "the call session not exist:", sid);
                return;
            }

            if (session.isClosed()) {
                ELog.e(TAG, "call session is already closed");
                return;
            }

            // Remote acceptance is recorded before the start check; a missing vdirect leaves
            // hasVideo true.
            session.markRemoteAccepted();
            session.reset();

            boolean hasVideo = true;
            try {
                hasVideo = msgJson.getBoolean("vdirect");
            } catch (JSONException ignore) {
                // vdirect isn't exists.
            }

            session.setHasVideo(hasVideo);
            session.setMuted(hasVideoRecord);
            checkAndAcceptCall(session, hasVideo, hasVideoRecord);
            // After the start attempt, every other session is closed by a posted hangMissedCall.
            hangMissedCall(sid);

        } else if (state.equals("update")) {
            CallSession session = sessions.get(sid);

            if (session == null) {
                ELog.e(TAG, "not found the call session: ", sid);
                return;
            }

            if (session.isClosed()) {
                ELog.e(TAG, "call session is already closed");
                return;
            }

            // The channel id and type come from the peer's "update" message sent in
            // checkAndAcceptCall, and forwardNegotiation supplies the negotiation info the gate
            // needs.
            String channelId = msgJson.optString("channid", null);
            String channelType = msgJson.optString("type", null);

            session.forwardNegotiation(channelType, channelId);
            ELog.v(TAG, "begin to checkAndAcceptCall for update");
            // Reuses the video and muted flags stored on the session when it was accepted.
            checkAndAcceptCall(session, session.getHasVideo(), session.getMuted());
        }
    }

    @Override
    public void handleMessage(final CoreEvent event) {
        String method = event.method;

        if ("call".equals(method)) {
            try {
                ELog.v(TAG, "callhandlermsg, Method.METHOD_CALL.equals(method)... ");
                listener.onMeaasgeResponse(event.data);
                handleCallMessage(event);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } else if ("filetrans".equals(method)) {
            listener.onMeaasgeResponse(event.data);
        }
    }

    /**
     * Links one session's negotiation result to this manager: failure closes the call with the
     * negotiation's result, and success runs the start check with the session's stored flags.
     */
    private class CallTransportListener implements NegotiationCallback {
        private CallSession callSession;

        CallTransportListener(CallSession session) {
            callSession = session;
        }

        @Override
        public void onFailed(Result result) {
            ELog.i(TAG, "TransportListenerImpl onError ", result.getCode());
            closeCall(callSession, result);
        }

        @Override
        public void onNegotiated() {
            ELog.i(TAG, "transport complete, try to accept call");
            checkAndAcceptCall(callSession, callSession.getHasVideo(), callSession.getMuted());
        }
    }

    /**
     * 呼叫通道数量
     */
    public int getCallCount() {
        // Counts map entries, whatever their state.
        return sessions.size();
    }

    /**
     * True as soon as any entry's state is not CLOSED; false for an empty map.
     */
    public boolean hasActiveCall() {
        for (Iterator<Map.Entry<String, CallSession>> it = sessions.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, CallSession> entry = it.next();

            if (entry.getValue().getState() != Session.State.CLOSED) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reached through the session's error listener set in openCall; Locale.CHINA only fixes how
     * the log line is formatted.
     */
    @Override
    public void onCallError(CallSession callSession, Result result) {
        ELog.i(TAG, String.format(Locale.CHINA, "CallErrorListener onError, sid: %s, code: %d ",
                        callSession.getSessionId(), result.getCode()));

        closeCall(callSession, result);
    }
}

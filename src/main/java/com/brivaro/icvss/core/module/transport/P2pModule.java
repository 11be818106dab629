/*
 * Holds every live TransportSession in a map keyed by a random 16-character id, shared by the
 * create methods, handleMessage, getSession and removeSession. Creating a P2P session starts
 * candidate gathering on a TransportP2P built from the punch host, port and role; the session
 * later calls sendCandidates, and the peer's punch reply feeds punch. Creating a relay session
 * sends an empty relay request at once, and the server's reply builds a TransportRelayClient and
 * marks the session OK or failed by its channel. Every outgoing message carries the session id, so
 * replies find their session.
 */
package com.brivaro.icvss.core.module.transport;

import com.brivaro.icvss.core.iface.CallService;
import com.brivaro.icvss.core.iface.ICVSSRoleType;
import com.brivaro.icvss.core.impl.CoreEvent;
import com.brivaro.icvss.core.impl.ICVSSEngineImpl;
import com.brivaro.icvss.core.impl.ICVSSInstanceImpl;
import com.brivaro.icvss.core.module.user.Buddy;
import com.brivaro.icvss.core.module.user.UserManager;
import com.brivaro.icvss.jni.TransportP2P;
import com.brivaro.icvss.jni.TransportRelayClient;
import com.brivaro.icvss.utils.ClientInfo;
import com.brivaro.icvss.utils.ELog;
import com.brivaro.icvss.utils.Method;
import com.brivaro.icvss.utils.ResultCode;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * Creates and keeps the transport sessions of calls. A P2P session swaps candidates with the
 * peer in "punch" messages; a relay session asks the server for a relay in a "relay" message and
 * connects to the one it names.
 */
public class P2pModule implements CallService {
    private static final String TAG = "P2p";

    private final ICVSSInstanceImpl core;
    private final ICVSSEngineImpl engine;
    /**
     * Keyed by session id; entries leave only through removeSession.
     */
    private final Map<String, TransportSession> sessions = new ConcurrentHashMap<>();
    private ICVSSRoleType roleType;
    private String punchHost;
    private int punchPort;
    private String turnHost;
    private int turnPort;
    /** Whether a negotiated transport is in use. */
    private boolean active;

    public P2pModule(ICVSSInstanceImpl core, ICVSSEngineImpl engine, UserManager userManager) {
        this.core = core;
        this.engine = engine;
    }

    @Override
    public void setRoleType(ICVSSRoleType roleType) {
        this.roleType = roleType;
    }

    public void setPunchHost(String host) {
        punchHost = host;
    }

    public void setPunchPort(int port) {
        punchPort = port;
    }

    public void setTurnHost(String host) {
        turnHost = host;
    }

    public void setTurnPort(int port) {
        turnPort = port;
    }

    /** The punch server named at login, when it names one; user, key and mode are not needed here. */
    public void punchHole(String host, int port, String user, String key, String mode) {
        // A blank host keeps the earlier punch server and port; for example, an empty host leaves
        // a previous setPunchHost in place.
        if (StringUtils.isNotBlank(host)) {
            setPunchHost(host);
            setPunchPort(port);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public TransportNegotiation createNegotiation() {
        TransportNegotiation negotiation = new TransportNegotiation();
        negotiation.engine = engine;
        negotiation.sessionManager = this;
        return negotiation;
    }

    /** The client side controls the punching; gathering starts at once. */
    public P2pSession createP2pSession(Buddy buddy, int type, SessionListener listener) {
        // Put in the map before gather, so the session can be found as soon as the transport
        // reports candidates.
        P2pSession session = new P2pSession(engine, this, newSessionId());
        session.setBuddy(buddy);
        session.setListener(listener);
        sessions.put(session.getSessionId(), session);

        // The flag is true only when the role is DEVICE; with no role set it is false.
        TransportP2P transport = new TransportP2P(punchHost, punchPort, roleType == ICVSSRoleType.DEVICE);
        transport.setType(type);
        transport.setListener(session);
        session.setTransport(transport);
        transport.gather();
        return session;
    }

    public RelaySession createRelaySession(Buddy buddy, SessionListener listener) {
        RelaySession session = new RelaySession(engine, this, newSessionId());
        session.setBuddy(buddy);
        session.setListener(listener);
        // Put in the map before the request goes out, so the server's reply finds it by id.
        sessions.put(session.getSessionId(), session);
        // Starts with an empty body; send adds method, session id and addresses, which makes it
        // the relay request.
        send(session, new JSONObject());
        return session;
    }

    void sendCandidates(P2pSession session, String ip, int port, String ip2, int port2) {
        try {
            // Both candidate pairs go in one message as four fields, ip, port, ip2 and port2,
            // beside the routing fields.
            send(session, new JSONObject().put("ip", ip).put("port", port).put("ip2", ip2).put("port2", port2));
        } catch (Exception e) {
            ELog.e(TAG, "send candidates failed: ", e);
        }
    }

    /** A transport message of the session's kind to the session's buddy. */
    private void send(TransportSession session, JSONObject msg) {
        // ClientInfo supplies the from and to addresses and the socket for the buddy; the type
        // "p2p" picks punch and any other type picks relay.
        ClientInfo sender = core.getSender(session.getBuddy());
        try {
            msg.put(Method.METHOD, "p2p".equals(session.getType()) ? Method.METHOD_TRANSPORT_PUNCH : Method.METHOD_TRANSPORT_RELAY);
            msg.put(Method.ATTR_CALL_SID, session.getSessionId());
            msg.put(Method.ATTR_FROM, sender.from);
            msg.put(Method.ATTR_TO, sender.to);
            sender.webSocket.sendMessage(msg.toString());
        } catch (Exception e) {
            // Any failure while building or sending reports NETWORK_ERROR to the session.
            ELog.e(TAG, "send ", session.getType(), " message failed: ", e);
            session.onError(ResultCode.NETWORK_ERROR);
        }
    }

    /** The peer's answer to a "punch", or the server's to a "relay". */
    @Override
    public void handleMessage(CoreEvent event) {
        JSONObject msg = event.body;
        // Found by the id the reply echoes; a missing id gives an empty key and no session.
        TransportSession session = sessions.get(msg.optString(Method.ATTR_CALL_SID));
        // Session class and method must both match, so a relay reply carrying a P2P session's id
        // is logged and dropped.
        if (session instanceof P2pSession && Method.METHOD_TRANSPORT_PUNCH.equals(event.method)) {
            ((P2pSession) session).punch(msg.optString("ip", null), msg.optInt("port"), msg.optString("ip2", null), msg.optInt("port2"));
        } else if (session instanceof RelaySession && Method.METHOD_TRANSPORT_RELAY.equals(event.method)) {
            // Missing address or token fields pass null, and a missing port passes 0.
            TransportRelayClient client = new TransportRelayClient(msg.optString("relayip", null), msg.optInt("relayport"), msg.optString("token", null));
            ((RelaySession) session).setRelayClient(client);
            // Channel 0 is treated as failure and any other value as success.
            if (client.getChannel() != 0) {
                session.onSuccess();
            } else {
                session.onError(ResultCode.NETWORK_ERROR);
            }
        } else {
            ELog.w(TAG, "no session for ", event.method, " message: ", msg);
        }
    }

    public TransportSession getSession(String type, String sessionId) {
        TransportSession session = sessions.get(sessionId);
        // Null when the id is unknown or belongs to another type; for example, asking for "p2p"
        // with a relay session's id.
        return session != null && session.getType().equals(type) ? session : null;
    }

    public void removeSession(TransportSession session) {
        sessions.remove(session.getSessionId());
    }

    /** Closes every session. */
    public void stop() {
        // Iterates a copy, so the loop still works if close removes sessions from the map.
        for (TransportSession session : new ArrayList<>(sessions.values())) {
            session.close();
        }
        active = false;
    }

    @Override
    public void close() {
        stop();
    }

    private static String newSessionId() {
        // Sixteen random letters and digits, used as the map key and as the call sid in messages.
        return RandomStringUtils.randomAlphanumeric(16);
    }
}

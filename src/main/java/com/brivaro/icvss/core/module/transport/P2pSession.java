/*
 * Runs one hole-punching session on top of a native TransportP2P. When the native side has
 * gathered local candidates, the P2pModule sends them to the peer. When the peer's candidates come
 * back, punch() passes them to the native side. Native callbacks are re-posted as named
 * EngineTasks, so the module and the TransportSession success and error paths run on the engine
 * thread. The timer started in the constructor runs until close(), which also detaches the session
 * from its module and destroys the transport.
 */
package com.brivaro.icvss.core.module.transport;

import com.brivaro.icvss.core.impl.EngineTask;
import com.brivaro.icvss.core.impl.ICVSSEngineImpl;
import com.brivaro.icvss.jni.NativeP2PListener;
import com.brivaro.icvss.jni.TransportP2P;
import com.brivaro.icvss.utils.ELog;

/**
 * Direct connection to a peer through a punched hole: gather local candidates, swap them with
 * the peer in "punch" messages, then punch. Native callbacks are moved onto the engine thread.
 */
public class P2pSession extends TransportSession implements NativeP2PListener {

    private static final String TAG = "P2pSe";

    private TransportP2P transport;

    public P2pSession(ICVSSEngineImpl engine, P2pModule sessionManager, String sessionId) {
        this.engine = engine;
        this.sessionManager = sessionManager;
        this.sessionId = sessionId;
        // The timer starts as soon as the session exists, before any transport is set; only
        // close() stops it.
        startTimer();
    }

    void setTransport(TransportP2P transport) {
        this.transport = transport;
    }

    /** The peer's candidates arrived. */
    void punch(String ip, int port, String ip2, int port2) {
        // Ignored until setTransport has been called and once isTerminated() reports true, so a
        // late punch message does not reach a finished session.
        if (transport != null && !isTerminated()) {
            transport.punch(ip, port, ip2, port2);
        }
    }

    @Override
    public void onGathered(final String ip, final int port, final String ip2, final int port2) {
        post("p2p_gathered", () -> sessionManager.sendCandidates(this, ip, port, ip2, port2));
    }

    @Override
    public void onConnected() {
        post("p2p_connected", this::onSuccess);
    }

    @Override
    public void onFailed(final int code) {
        post("p2p_failed", () -> onError(code));
    }

    private void post(final String name, final Runnable action) {
        engine.post(new EngineTask() {
            @Override
            public void run() {
                // Checked when the task runs, not when it is posted, so a callback queued before
                // close() is dropped if the session closed meanwhile.
                if (!isClosed()) {
                    action.run();
                }
            }

            @Override
            public String getName() {
                return name;
            }
        });
    }

    @Override
    public void close() {
        ELog.d(TAG, " p2p session close");
        // close() may be called more than once; only the first call stops the timer, unregisters
        // the session and destroys the transport.
        if (this.state == State.CLOSED) {
            return;
        }
        stopTimer();
        if (sessionManager != null) {
            sessionManager.removeSession(this);
        }
        this.state = State.CLOSED;
        if (transport != null) {
            transport.close();
            // Cleared so that getChannel() reports 0 and punch() does nothing after close.
            transport = null;
        }
    }

    @Override
    public long getChannel() {
        return transport == null ? 0 : transport.getChannel();
    }

    @Override
    public String getType() {
        return "p2p";
    }
}

/*
 * Wraps a direct same-network link, held by a native server handle, a native peer handle or both,
 * as a TransportSession of type "lan". The constructor starts the session timer. close stops the
 * timer, unregisters the session from the P2pModule, marks it CLOSED and releases both handles.
 * getChannel asks the peer first and falls back to the server, keyed by this session's id.
 */
package com.brivaro.icvss.core.module.transport;

import com.brivaro.icvss.core.impl.ICVSSEngineImpl;
import com.brivaro.icvss.jni.TransportLanPeer;
import com.brivaro.icvss.jni.TransportLanServer;
import com.brivaro.icvss.utils.ELog;

/**
 * direct connection between two peers <br />
 * in the same lan (local area network)
 */
public class LanSession extends TransportSession {

	private static final String TAG = "LanSe";

	private TransportLanServer lanServer;

	private TransportLanPeer lanPeer;

	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLanServer(TransportLanServer lanServer) {
		this.lanServer = lanServer;
	}

	public void setLanPeer(TransportLanPeer lanPeer) {
		this.lanPeer = lanPeer;
	}

	@Override
	public void close() {
		ELog.d(TAG, " lan session close");
		// Repeated close calls stop here, so the manager removal and the native closes are not
		// repeated.
		if (this.state == State.CLOSED) {
			return;
		}
		stopTimer();
		if (sessionManager != null) {
			sessionManager.removeSession(this);
		}
		this.state = State.CLOSED;

		if (lanServer != null) {
			lanServer.close();
			lanServer = null;
		}
		if (lanPeer != null) {
			lanPeer.close();
			lanPeer = null;
		}
	}

	@Override
	public long getChannel() {
		if (lanPeer != null) {
			return lanPeer.getChannel();
		}

		if (lanServer != null) {
			return lanServer.getChannel(this.sessionId);
		}

		ELog.e(TAG, "get channel failed");
		// 0 comes back when neither handle is set, for example after close has nulled both.
		return 0;
	}

	@Override
	public String getType() {
		return "lan";
	}

	public LanSession(ICVSSEngineImpl engine, P2pModule sessionManager,
			String sessionId) {
		this.engine = engine;
		this.sessionManager = sessionManager;
		this.sessionId = sessionId;

		startTimer();
	}

	@Override
	public String describe() {
		return this.toString();
	}
}

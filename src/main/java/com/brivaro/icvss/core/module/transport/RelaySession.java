/*
 * Represents a connection to the other peer through a relay server. It is built from a native
 * relay client handle, a relay peer handle and an optional P2P transport, all supplied through
 * setters after construction; the constructor starts the session timer. The auth name and token
 * are only stored for callers. The relay address and port are read from the client handle, giving
 * null and 0 when it is unset, and getChannel prefers the client's channel over the peer's.
 */
package com.brivaro.icvss.core.module.transport;

import com.brivaro.icvss.core.impl.ICVSSEngineImpl;
import com.brivaro.icvss.jni.TransportP2P;
import com.brivaro.icvss.jni.TransportRelayClient;
import com.brivaro.icvss.jni.TransportRelayPeer;
import com.brivaro.icvss.utils.ELog;

/**
 * transport connection between two peers <br />
 * through a relay server
 */
public class RelaySession extends TransportSession {

	private static final String TAG = "RelaySe";

	private String authName = null;

	private String authToken = null;

	private TransportRelayClient relayClient = null;
	private TransportRelayPeer relayPeer = null;
	private TransportP2P p2pTransport;

	public RelaySession(ICVSSEngineImpl engine, P2pModule sessionManager,
			String sessionId) {
		this.engine = engine;
		this.sessionManager = sessionManager;
		this.sessionId = sessionId;
		startTimer();
	}

	public void setRelayClient(TransportRelayClient relayClient) {
		this.relayClient = relayClient;
	}

	public void setRelayPeer(TransportRelayPeer relayPeer) {
		this.relayPeer = relayPeer;
	}

	public void setP2pTransport(TransportP2P p2pTransport) {
		this.p2pTransport = p2pTransport;
	}

	public String getAuthName() {
		return authName;
	}

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthName(String authName) {
		this.authName = authName;
	}

	public String getRelayIp() {
		if (relayClient != null) {
			return relayClient.getRelayIP();
		} else {
			return null;
		}
	}

	public int getRelayPort() {
		if (relayClient != null) {
			return relayClient.getRelayPort();
		} else {
			return 0;
		}
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	@Override
	public String getType() {
		return "relay";
	}

	/**
	 * Releases only the P2P transport and leaves the relay handles and the session state
	 * untouched, so the relay path can keep running.
	 */
	public void closeP2p() {
		if (p2pTransport != null) {
			p2pTransport.close();
			p2pTransport = null;
		}
	}

	@Override
	public void close() {
		ELog.d(TAG, " relay session close");
		if (this.state == State.CLOSED) {
			return;
		}
		stopTimer();

		// The P2P transport is closed before the session leaves the manager and before the relay
		// handles go; the state becomes CLOSED only after every release.
		if (p2pTransport != null) {
			p2pTransport.close();
			p2pTransport = null;
		}

		if (sessionManager != null) {
			sessionManager.removeSession(this);
		}
		if (relayPeer != null) {
			relayPeer.close();
			relayPeer = null;
		}

		if (relayClient != null) {
			relayClient.close();
			relayClient = null;
		}

		this.state = State.CLOSED;
	}

	@Override
	public long getChannel() {
		if (relayClient != null) {
			return relayClient.getChannel();
		}

		if (relayPeer != null) {
			return relayPeer.getChannel();
		}

		return 0;
	}

	@Override
	public String describe() {
		return this.toString();
	}

}

/*
 * Represents a connection to the other peer through a TURN server and mirrors the relay session. A
 * native client handle, a peer handle and an optional P2P transport are attached by setters after
 * construction, and the constructor starts the session timer. The relay address and port come from
 * the client handle, giving null and 0 when it is unset. The auth name and token are stored for
 * callers.
 */
package com.brivaro.icvss.core.module.transport;

import com.brivaro.icvss.core.impl.ICVSSEngineImpl;
import com.brivaro.icvss.jni.TransportP2P;
import com.brivaro.icvss.jni.TransportTurnClient;
import com.brivaro.icvss.jni.TransportTurnPeer;
import com.brivaro.icvss.utils.ELog;

/**
 * transport connection between two peers <br />
 * through a turn server
 */
public class TurnSession extends TransportSession {

	private static final String TAG = "TurnSe";

	private String authName = null;

	private String authToken = null;

	private TransportTurnClient turnClient = null;
	private TransportTurnPeer turnPeer = null;
	private TransportP2P p2pTransport;

	public TurnSession(ICVSSEngineImpl engine, P2pModule sessionManager,
			String sessionId) {
		this.engine = engine;
		this.sessionManager = sessionManager;
		this.sessionId = sessionId;
		startTimer();
	}

	public void setTurnClient(TransportTurnClient turnClient) {
		this.turnClient = turnClient;
	}

	public void setTurnPeer(TransportTurnPeer turnPeer) {
		this.turnPeer = turnPeer;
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
		if (turnClient != null) {
			return turnClient.getRelayIP();
		} else {
			return null;
		}
	}

	public int getRelayPort() {
		if (turnClient != null) {
			return turnClient.getRelayPort();
		} else {
			return 0;
		}
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	@Override
	public String getType() {
		return "turn";
	}

	/**
	 * Drops only the P2P transport; the TURN handles and the session state stay as they are.
	 */
	public void closeP2p() {
		if (p2pTransport != null) {
			p2pTransport.close();
			p2pTransport = null;
		}
	}

	@Override
	public void close() {
		ELog.d(TAG, " turn session close");
		// Closing twice returns here, so the manager removal and the native closes are not
		// repeated.
		if (this.state == State.CLOSED) {
			return;
		}
		stopTimer();

		if (p2pTransport != null) {
			p2pTransport.close();
			p2pTransport = null;
		}

		if (sessionManager != null) {
			sessionManager.removeSession(this);
		}
		if (turnPeer != null) {
			turnPeer.close();
			turnPeer = null;
		}

		if (turnClient != null) {
			turnClient.close();
			turnClient = null;
		}

		this.state = State.CLOSED;
	}

	@Override
	public long getChannel() {
		// The client's channel wins when both handles exist; 0 means neither is set, as after
		// close.
		if (turnClient != null) {
			return turnClient.getChannel();
		}

		if (turnPeer != null) {
			return turnPeer.getChannel();
		}

		return 0;
	}

	@Override
	public String describe() {
		return this.toString();
	}

}

/*
 * Races a direct P2P session against a relay session for one call and reports to a
 * NegotiationCallback. It reports either the first usable transport or failure once every tracked
 * session has finished. startNegotiation creates the sessions the CallPolicy allows and attaches
 * private listeners. Those listeners and a delayed engine task share the completed and waitingP2p
 * flags, so onNegotiated fires once. sessionManager, engine and callback must be set before
 * startNegotiation because they are used without null checks.
 */
package com.brivaro.icvss.core.module.transport;

import com.brivaro.icvss.core.impl.EngineTask;
import com.brivaro.icvss.core.impl.ICVSSEngineImpl;
import com.brivaro.icvss.core.module.call.CallPolicy;
import com.brivaro.icvss.core.module.call.CallSession;
import com.brivaro.icvss.core.module.call.Result;
import com.brivaro.icvss.core.module.user.Buddy;
import com.brivaro.icvss.utils.ELog;

import org.apache.commons.lang3.StringUtils;

public class TransportNegotiation {

	private static final String TAG = "TransportNe";

	public P2pSession p2pSession;
	public RelaySession relaySession;
	public LanSession lanSession;
	public CallPolicy call;
	public CallSession callInfo;

	public TransportSession defaultSession;
	public NegotiationCallback callback;
	public ICVSSEngineImpl engine;
	public P2pModule sessionManager;
	private boolean completed = false;
	/**
	 * True from P2P session creation until P2P succeeds, P2P fails or the delayed task runs; while
	 * it is true, a relay success is held back.
	 */
	public boolean waitingP2p = false;
	public long startedAt = 0;

	/**
	 * True when each session that is set has finished (closed or stopped). An unset slot counts as
	 * finished, so with all three null the result is true. The lan session is not consulted.
	 */
	public boolean allTransportsFailed() {
		if (defaultSession != null && !defaultSession.isFinished()) {
			return false;
		}
		if (p2pSession != null && !p2pSession.isFinished()) {
			return false;
		}
		if (relaySession != null && !relaySession.isFinished()) {
			return false;
		}
		return true;
	}

	public Result buildResult() {
		Result r = new Result();
		if (defaultSession != null) {
			r.add(defaultSession.getStatusCode());
		}
		if (p2pSession != null) {
			r.add(p2pSession.getStatusCode());
		}
		return r;
	}

	public void closeAll() {
		ELog.i(TAG, "transport negotiation close");
		if (defaultSession != null) {
			ELog.i(TAG, "close default session");
			defaultSession.close();
			defaultSession = null;
		}

		if (relaySession != null) {
			ELog.i(TAG, "close relay session");
			relaySession.close();
			relaySession = null;
		}

		if (p2pSession != null) {
			ELog.i(TAG, "close p2p session");
			p2pSession.close();
			p2pSession = null;
		}
	}

	/**
	 * The order is the default session, then an active P2P session, then an active relay session,
	 * else null. Choosing P2P also closes and drops the relay, so the relay is not kept next to
	 * it.
	 */
	public TransportSession getActiveSession() {
		ELog.i(TAG, "default: ", defaultSession, " p2p: ", p2pSession,
				"relay: ", relaySession);
		if (defaultSession != null) {
			return defaultSession;
		}

		if (p2pSession != null && p2pSession.isActive()) {
			if (relaySession != null) {
				relaySession.close();
				relaySession = null;
			}
			return p2pSession;
		}

		if (relaySession != null && relaySession.isActive()) {
			return relaySession;
		}

		return null;
	}

	public void addSession(String address, String sessionId) {
		if (StringUtils.isBlank(address) || StringUtils.isBlank(sessionId)) {
			return;
		}

		// Adopts an existing session from the manager by its type and attaches the matching
		// listener; any other type, or none, leaves the fields unchanged.
		TransportSession session = sessionManager.getSession(address, sessionId);
		if (session instanceof P2pSession) {
			p2pSession = (P2pSession) session;
			p2pSession.setListener(new P2pListener());
		} else if (session instanceof RelaySession) {
			relaySession = (RelaySession) session;
			relaySession.setListener(new RelayListener());
		}
	}

	public void setCallback(NegotiationCallback callback) {
		this.callback = callback;
	}

	public void startNegotiation(CallPolicy call, Buddy buddy) {
		this.call = call;
		sessionManager.setActive(false);

		if (call.hasP2P) {
			this.waitingP2p = true;
			this.p2pSession = sessionManager.createP2pSession(buddy, 0, new P2pListener());
			ELog.d(TAG, "wait for p2p");
			// give p2p a head start before a finished relay is accepted
			engine.postDelayed(new EngineTask() {

				@Override
				public void run() {
					waitingP2p = false;
					ELog.d(TAG, "waiting p2p prepare complete");
					// Example: the relay succeeds before the 1500 delay ends, so RelayListener
					// returns early. When this task runs with the relay still active and nothing
					// completed, the call completes over the relay. If P2P had succeeded first,
					// completed is true and relaySession is null, so nothing happens.
					if (relaySession != null && relaySession.isActive()
							&& !completed) {
						ELog.i(TAG,
								"relaySession != null && relaySession.isSuccess()&& !completed start...");
						completed = true;
						callback.onNegotiated();
					}
				}

				@Override
				public String getName() {
					return "TransportNegotiation_waitingP2P";
				}

			}, 1500);
		}

		if (call.hasRelay) {
			this.relaySession = sessionManager.createRelaySession(buddy, new RelayListener());
		}
	}

	private class P2pListener implements SessionListener {

		@Override
		public void onSuccess() {
			ELog.i(TAG, "p2p negotiate success");
			waitingP2p = false;
			ELog.i(TAG, "p2p completed: ", completed);
			if (!completed) {
				completed = true;
				callback.onNegotiated();
				// Once P2P wins, the relay is closed and dropped. This runs only on the first
				// completion, so a P2P success after the relay already completed keeps the relay.
				if (relaySession != null) {
					relaySession.close();
					relaySession = null;
				}
			}
		}

		@Override
		public void onError(int errCode, String errMsg) {
			waitingP2p = false;
			ELog.e(TAG, "p2p listener onError: ", errCode);
			// A P2P failure alone does not fail the call while a relay or default session is still
			// pending.
			if (allTransportsFailed()) {
				ELog.e(TAG,
						"p2p listener, all transport failed, notify the call");
				callback.onFailed(buildResult());
			}
		}
	}

	private class TurnListener implements SessionListener {

		@Override
		public void onSuccess() {
			ELog.i(TAG, "turn negotiate success");
			if (waitingP2p) {
				ELog.i(TAG, "turn completed, but still waiting p2p");
				return;
			}
			if (!completed) {
				completed = true;
				callback.onNegotiated();
			}
		}

		@Override
		public void onError(int errCode, String errMsg) {
			ELog.e(TAG, " turn listener onError: ", errCode, ", failed: ",
					allTransportsFailed());
			if (allTransportsFailed()) {
				ELog.e(TAG,
						"turn listener, all transport failed, notify the call");
				callback.onFailed(buildResult());
			}
		}
	}

	private class RelayListener implements SessionListener {

		@Override
		public void onSuccess() {
			ELog.i(TAG, "relay negotiate success");
			if (waitingP2p) {
				ELog.i(TAG, "relay completed, but still waiting p2p");
				return;
			}
			if (!completed) {
				completed = true;
				callback.onNegotiated();
			}
		}

		@Override
		public void onError(int errCode, String errMsg) {
			ELog.e(TAG, " relay listener onError: ", errCode, ", failed: ",
					allTransportsFailed());

			if (allTransportsFailed()) {
				ELog.e(TAG,
						"relay listener, all transport failed, notify the call");
				callback.onFailed(buildResult());
			}
		}

	}
}

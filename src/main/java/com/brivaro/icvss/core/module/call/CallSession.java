/*
 * Tracks one call with a remote buddy, from setup through media playback to teardown. The
 * constructor starts the inherited session timeout, and both startCall and close cancel it.
 * startCall needs a negotiation with an active transport session, set through setNegotiation, and
 * it picks up the surface and video listener set beforehand. If the timeout fires while the
 * session is not running, closed or stopped, onTimeout reports TIMEOUT through the negotiation
 * callback or else the error listener. The media controls act only while a VideoCall exists, from
 * startCall until close.
 */
package com.brivaro.icvss.core.module.call;

import com.brivaro.icvss.core.iface.Session;
import com.brivaro.icvss.core.impl.ICVSSEngineImpl;
import com.brivaro.icvss.core.module.transport.NegotiationCallback;
import com.brivaro.icvss.core.module.transport.TransportNegotiation;
import com.brivaro.icvss.core.module.transport.TransportSession;
import com.brivaro.icvss.core.module.user.Buddy;
import com.brivaro.icvss.jni.NativeVideoCallListener;
import com.brivaro.icvss.jni.VideoCall;
import com.brivaro.icvss.utils.ELog;

public class CallSession extends Session {

	private static final String TAG = "CallSe";

	private Buddy remoteBuddy = null;
	private boolean accepted = false;
	private boolean connected = false;
	private boolean remoteAccepted = false;

	private TransportNegotiation negotiation = null;
	private VideoCall videoCall = null;
	private Object surface;
	private boolean hasVideo;
	private boolean muted;
	private int callType;
	private NativeVideoCallListener videoCallListener;
	private CallErrorListener errorListener;



	public CallSession(ICVSSEngineImpl engine, String sessionId) {
		super();
		this.engine = engine;
		this.sessionId = sessionId;
		startTimeout();
	}

	public Buddy getRemoteBuddy() {
		return this.remoteBuddy;
	}

	public boolean isRunning() {
		return state == State.RUNNING;
	}



	@Override
	public String toString() {
		return "CallSession [remoteBuddy=" + remoteBuddy + ", accepted="
				+ accepted + ", remoteAccepted=" + remoteAccepted
				+ ", negotiation=" + negotiation + ", videoCall=" + videoCall + ", surface=" + surface +", hasVideo=" + hasVideo +"]";
	}

	public boolean getHasVideo() {
		return hasVideo;
	}

	public void setHasVideo(boolean hasVideo) {
		this.hasVideo = hasVideo;
	}

	public boolean getMuted() {
		return muted;
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	public boolean isAccepted() {
		return accepted;
	}

	public boolean isRemoteAccepted() {
		return remoteAccepted;
	}

	public boolean hasNoSurface() {
		return surface == null;
	}

	public void setSurface(Object surface) {
		this.surface = surface;
	}

	public void setRemoteBuddy(Buddy buddy) {
		remoteBuddy = buddy;
	}

	public void markAccepted() {
		accepted = true;
	}

	public void markRemoteAccepted() {
		remoteAccepted = true;
	}

	@Override
	public void onEvent(int reason) {

	}

	@Override
	public void onTimeout() {
		ELog.e(TAG, "call session: ", sessionId, "  timeout");
		if (state != State.RUNNING && state != State.CLOSED && state != State.STOPPED) {
			ELog.e(TAG, "this call session: ", sessionId, " is timeout, try to close");

			// The negotiation callback comes first, so a setup timeout reaches the same callback
			// as startCall's network failure. The error listener is only a fallback, and with
			// neither set the timeout is just logged.
			if (negotiation != null && negotiation.callback != null) {

				negotiation.callback.onFailed(new Result(Result.TIMEOUT));
			} else {
				ELog.e(TAG, " negotiation or negotiation.listener is null");
				if (errorListener != null) {
					errorListener.onCallError(this, new Result(Result.TIMEOUT));
				} else {
					ELog.e(TAG, "call error listener is null!!!");
				}
			}
		}
	}

	@Override
	public String getDescription() {
		return toString();
	}

	public void close() {
		ELog.i(TAG, "CallLogs, CallSession close start-------------> ");
		// Repeated calls return here, so the teardown below runs once.
		if (state == State.CLOSED)
			return;

		state = State.CLOSED;
		cancelTimeout();

		// The VideoCall is closed and dropped before the negotiation's transport sessions are
		// closed; nulling it also turns the media controls into no-ops afterwards.
		if (videoCall != null) {
			videoCall.close();
			videoCall = null;
		}

		if (negotiation != null) {
			negotiation.closeAll();
		}
	}


	public TransportSession getNegotiationInfo() {
		return negotiation.getActiveSession();
	}

	public void setNegotiation(TransportNegotiation negotiation,
			NegotiationCallback callback) {
		this.negotiation = negotiation;
		// The callback is stored on the negotiation itself, where onTimeout and startCall read it
		// to report failures.
		this.negotiation.callback = callback;
	}

	public void setErrorListener(CallErrorListener listenr) {
		errorListener = listenr;
	}

	public void setVideoCallListener(NativeVideoCallListener listener) {
		this.videoCallListener = listener;
	}

	public void startCall(CallPolicy policy) {
		// A non-null videoCall means startCall already ran, so a second call only logs.
		if(videoCall != null){
			ELog.e(TAG, "this call is playing , do not start again");
			return;
		}
		cancelTimeout();
		// With the timeout cancelled and state RUNNING before setup, onTimeout ignores this
		// session even if the channel below is zero, so that failure reaches only the negotiation
		// callback.
		state = State.RUNNING;

		videoCall = new VideoCall(policy);
		videoCall.setSurface(surface);
		videoCall.setNativeVideoCallListener(videoCallListener);

		// Needs setNegotiation to have been called with a negotiation that has an active session;
		// that session is prepared before its channel is read.
		TransportSession info = negotiation.getActiveSession();
		info.prepare();

		long channel = info.getChannel();
		// A zero channel counts as no connection: the VideoCall is left unstarted and
		// NETWORK_ERROR goes to the negotiation callback.
		if (channel != 0) {
			videoCall.setChannel(channel);
			videoCall.start();
		} else {
			negotiation.callback.onFailed(new Result(Result.NETWORK_ERROR));
		}
	}

	public void forwardNegotiation(String sessionId, String offer) {
		if (negotiation != null) {
			negotiation.addSession(sessionId, offer);
		}
	}

	public void pauseRecord(String sessionId) {
		if (videoCall != null) {
			videoCall.pauseAudioRecord();
		}
	}

	public void resumeRecord(String sessionId) {
		if (videoCall != null) {
			videoCall.resumeAudioRecord();
		}
	}

	public void pausePlay(String sessionId) {
		if (videoCall != null) {
			videoCall.pauseAudioPlay();
		}
	}

	public void resumePlay(String sessionId) {
		if (videoCall != null) {
			videoCall.resumeAudioPlay();
		}
	}

	public void capture(String path, int width, int height) {
		if (videoCall != null) {
			videoCall.capture(path, width, height);
		}
	}

	public void changeSurface(Object surface) {
		if (videoCall != null) {
			videoCall.changeSurface(surface);
		}
	}

	public int getCallType() {
		return callType;
	}

	public void setCallType(int type) {
		this.callType = type;
	}


}

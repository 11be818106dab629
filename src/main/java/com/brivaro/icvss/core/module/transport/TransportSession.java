/*
 * Base class for the transport sessions; it holds the buddy, listener, manager and status code and
 * maps outcomes onto state. onSuccess marks the session OK and tells the listener. onError records
 * the code and stops the timer. It then either hands the failure to the listener as STOPPED or,
 * when no listener is set, closes the session. isActive, isFinished and isClosed read that state,
 * which subclasses set to CLOSED in close.
 */
package com.brivaro.icvss.core.module.transport;

import com.brivaro.icvss.core.module.call.Result;
import com.brivaro.icvss.core.iface.Session;
import com.brivaro.icvss.core.module.user.Buddy;
import com.brivaro.icvss.utils.ELog;

public abstract class TransportSession extends Session {

	private static final String TAG = "TransportSe";

	protected Buddy buddy;
	protected SessionListener listener;
	protected P2pModule sessionManager;
	/**
	 * Starts at 2001 and is overwritten by the code passed to onError, for example Result.TIMEOUT
	 * from onTimeout.
	 */
	protected int statusCode = 2001;

	public final void setBuddy(Buddy buddy) {
		this.buddy = buddy;
	}

	public final Buddy getBuddy() {
		return buddy;
	}

	public final void setListener(SessionListener listener) {
		this.listener = listener;
	}

	public final String getSessionId() {
		return this.sessionId;
	}

	public final int getStatusCode() {
		return statusCode;
	}

	@Override
	public final void onTimeout() {
		if (this.state == State.OK || this.state == State.RUNNING || this.state == State.CLOSED
				|| this.state == State.STOPPED) {
			// 本连接或呼叫事件之前发生了错误，中间发生了关闭状态，
			// 此时计时器到时，无需再做状态转移
			return;
		}
		ELog.e(TAG, " TransportSession is timeout, try to close, state: ",
				this.state);
		onError(Result.TIMEOUT);
	}

	@Override
	public final void onSuccess() {
		this.state = State.OK;
		if (listener != null) {
			listener.onSuccess();
		}
	}

	@Override
	public final void onError(int result) {
		if (isTerminated()) {
			ELog.e(TAG, "this session already closed");
			return;
		}

		this.statusCode = result;

		stopTimer();

		if (listener != null) {
			// STOPPED rather than CLOSED leaves teardown to the listener's owner, while isFinished
			// already reports true.
			this.state = State.STOPPED;
			listener.onError(result, "TODO");
		} else {
			close();
		}

	}

	@Override
	public final boolean isClosed() {
		return this.state == State.CLOSED;
	}

	public final boolean isActive() {
		return this.state == State.OK || this.state == State.RUNNING;
	}

	public final boolean isFinished() {
		return this.state == State.CLOSED || this.state == State.STOPPED;
	}

	public abstract void close();

	public abstract long getChannel();

	public abstract String getType();
}

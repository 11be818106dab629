/*
 * Tracks a session's life through State with at most one pending timer: start moves INIT to
 * STARTED, onSuccess sets OK, prepare turns OK into RUNNING and drops the timer, and onError sets
 * STOPPED. reset and startTimer arm a timeout of ServerUrls.LONG_TIMEOUT that posts onTimeout onto
 * the engine queue, replacing any earlier one. Subclasses set engine and sessionId and decide what
 * a timeout does.
 */
package com.brivaro.icvss.core.iface;

import com.brivaro.icvss.api.ServerUrls;
import com.brivaro.icvss.core.impl.EngineTask;
import com.brivaro.icvss.core.impl.ICVSSEngineImpl;

import java.util.TimerTask;

/**
 * Base of call and transport sessions: an id, a state and a timeout that runs onTimeout on the
 * engine thread.
 */
public abstract class Session {

    /**
     * INIT until started; OK once a transport is negotiated; RUNNING while in use; STOPPED after
     * an error; CLOSED when released.
     */
    public enum State {
        INIT, STARTED, OK, RUNNING, STOPPED, CLOSED
    }

    protected ICVSSEngineImpl engine;
    protected String sessionId;
    protected State state = State.INIT;
    /**
     * The only pending timeout; replaced by startTimer and cleared by stopTimer and prepare.
     */
    private TimerTask timer;

    public String getSessionId() {
        return sessionId;
    }

    public State getState() {
        return state;
    }

    public boolean isClosed() {
        return state == State.CLOSED;
    }

    /** Stopped by an error or closed. */
    public boolean isTerminated() {
        return state == State.STOPPED || state == State.CLOSED;
    }

    public boolean isDied() {
        return isTerminated();
    }

    /** Takes a negotiated (OK) session into use; it no longer times out. */
    public void prepare() {
        // Only from OK, so a session that failed or was never negotiated is not marked in use.
        if (state == State.OK) {
            stopTimer();
            state = State.RUNNING;
        }
    }

    public void start() {
        // Only from INIT; a repeated start leaves a later state unchanged.
        if (state == State.INIT) {
            state = State.STARTED;
        }
    }

    /** Gives a live session a fresh timeout. */
    public void reset() {
        // A terminated or running session gets no timer, so a session in use never times out
        // through reset.
        if (!isTerminated() && state != State.RUNNING) {
            startTimer();
        }
    }

    protected void startTimer() {
        // Cancels the previous timeout first, so repeated resets restart the wait instead of
        // stacking timeouts.
        stopTimer();
        // Needs engine set by the subclass; the timer only posts the task, so onTimeout runs on
        // the engine thread.
        timer = engine.schedule(new EngineTask() {
            @Override
            public void run() {
                onTimeout();
            }

            @Override
            public String getName() {
                return "session_timeout";
            }
        }, ServerUrls.LONG_TIMEOUT);
    }

    protected void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    protected void startTimeout() {
        startTimer();
    }

    protected void cancelTimeout() {
        stopTimer();
    }

    public abstract void onTimeout();

    public void onEvent(int reason) {
    }

    public void onSuccess() {
        // Does not stop the timer; an OK session still times out until prepare runs.
        state = State.OK;
    }

    public void onError(int code) {
        // Leaves the timer running too, but isTerminated now holds, so reset will not rearm it.
        state = State.STOPPED;
    }

    public String getDescription() {
        return toString();
    }

    public String describe() {
        return getDescription();
    }
}

/*
 * Runs everything on one thread fed by a blocking queue: post appends tasks, schedule uses a
 * daemon Timer only to post a task later, and dispatchMessage parses text into a CoreEvent and
 * posts its delivery. Tasks run one at a time in the order posted, so state touched only from
 * tasks needs no locking. A quit marker ends the loop, and after quit nothing new is queued.
 */
package com.brivaro.icvss.core.impl;

import com.brivaro.icvss.core.iface.CallService;
import com.brivaro.icvss.nio.base.SimpleWebSocket;
import com.brivaro.icvss.utils.ELog;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's single worker thread: runs posted tasks in order and hands each received message to
 * the module registered for its "method".
 */
public class ICVSSEngineImpl extends Thread {
    private static final String TAG = "engine";
    /**
     * Sentinel compared by identity in run; quit queues it last so earlier tasks finish first.
     */
    private static final Runnable QUIT = () -> { };

    private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    /**
     * One handler per method; registering the same method again replaces the earlier handler.
     */
    private final Map<String, CallService> handlers = new ConcurrentHashMap<>();
    /**
     * Daemon timer, so a pending timeout does not keep the process alive.
     */
    private final Timer timer = new Timer("icvss-timer", true);
    private volatile boolean quit;
    private CallService callService;

    public ICVSSEngineImpl() {
        super("icvss-engine");
    }

    /** Hears every dispatched message first. */
    public void setCallService(CallService callService) {
        this.callService = callService;
    }

    public void registerHandler(String method, CallService handler) {
        handlers.put(method, handler);
    }

    public void post(EngineTask task) {
        // After quit, posts are dropped silently, including ones from timers that fire late.
        if (!quit) {
            queue.offer(task);
        }
    }

    /** Posts the task after delay ms unless the returned TimerTask is cancelled first. */
    public TimerTask schedule(final EngineTask task, int delay) {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                post(task);
            }
        };
        // Skipped after quit because the timer was cancelled then, and a cancelled Timer refuses
        // new tasks.
        if (!quit) {
            timer.schedule(timerTask, delay);
        }
        return timerTask;
    }

    public void postDelayed(EngineTask task, int delay) {
        schedule(task, delay);
    }

    /**
     * Parses a received message and hands it to its handler on the engine thread.
     *
     * @param socket where it came from; replies go back there
     * @param peer   reserved, callers pass null
     */
    public void dispatchMessage(SimpleWebSocket socket, String peer, String text) {
        final CoreEvent event;
        try {
            JSONObject json = new JSONObject(text);
            // A message without "method" gets an empty method and later finds no handler.
            event = new CoreEvent(json.optString("method"), json, socket);
        } catch (JSONException e) {
            ELog.e(TAG, "drop malformed message: ", text);
            return;
        }
        post(new EngineTask() {
            @Override
            public void run() {
                // The onEvent hook sees every message, even one that no handler is registered for.
                if (callService != null) {
                    callService.onEvent(event);
                }
                CallService handler = handlers.get(event.method);
                if (handler == null) {
                    ELog.w(TAG, "no handler for method: ", event.method);
                    return;
                }
                handler.handleMessage(event);
            }

            @Override
            public String getName() {
                return "dispatch_" + event.method;
            }
        });
    }

    /** Tasks posted before quit still run; the thread then ends. */
    public void quit() {
        quit = true;
        timer.cancel();
        queue.offer(QUIT);
    }

    @Override
    public void run() {
        while (true) {
            Runnable task;
            try {
                // Blocks until a task arrives; an interrupt ends the thread without running the
                // rest.
                task = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            if (task == QUIT) {
                return;
            }
            // A failing task is logged and the loop goes on, so one bad message does not stop the
            // engine.
            try {
                task.run();
            } catch (RuntimeException e) {
                ELog.e(TAG, "task ", ((EngineTask) task).getName(), " failed: ", e);
            }
        }
    }
}

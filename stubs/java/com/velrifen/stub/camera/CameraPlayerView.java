// Stand-in for the camera SDK's play window: opens a stream address of the camera cloud and shows a plain placeholder frame.
package com.velrifen.stub.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * play(url) reads the stream's first frame (a line of text) off the main thread, then draws a dark
 * frame with that text and tells the listener; stop() blanks it.
 */
public class CameraPlayerView extends View {

    public interface Listener {
        void onPlaying();

        void onError(String msg);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private String mUrl;
    private String mFrame;

    public CameraPlayerView(Context context) {
        this(context, null);
    }

    public CameraPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
    }

    public void play(String url, Listener listener) {
        stop();
        mUrl = url;
        new Thread(() -> {
            String frame = null;
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() == 200) {
                    try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                        frame = in.readLine();
                    }
                } else {
                    error = "stream " + connection.getResponseCode();
                }
                connection.disconnect();
            } catch (Exception e) {
                error = String.valueOf(e.getMessage());
            }
            String shown = frame;
            String failed = error;
            mMain.post(() -> {
                if (!url.equals(mUrl)) return;
                if (shown != null) {
                    mFrame = shown;
                    invalidate();
                    listener.onPlaying();
                } else {
                    mUrl = null;
                    listener.onError(failed);
                }
            });
        }, "camera-player").start();
    }

    public void stop() {
        mUrl = null;
        mFrame = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFrame != null) {
            canvas.drawText(mFrame, getWidth() / 2f, getHeight() / 2f, mPaint);
        }
    }
}

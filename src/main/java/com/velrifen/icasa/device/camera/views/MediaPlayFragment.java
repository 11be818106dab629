/*
 * Base class for the player screens. Each resume creates a new handler, asks the subclass for a
 * stream address through it and starts the player with the answer; each pause drops that handler
 * and stops playback. Checking the handler's identity makes late answers from an earlier resume do
 * nothing. The fragment also registers itself as selected with its activity and shows the player's
 * state in a status text.
 */
package com.velrifen.icasa.device.camera.views;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.stub.camera.CameraPlayerView;

/**
 * 视频播放基类: plays what requestUrl gives while shown; the title bar hides in landscape.
 */
public abstract class MediaPlayFragment extends Fragment implements CameraPlayerView.Listener {

    /**
     * The screen holding the fragments, told which one is shown.
     */
    public interface BackHandlerInterface {
        void setSelectedFragment(MediaPlayFragment selectedFragment);
    }

    /**
     * Set in onCreate from the arguments; subclasses pass it to Business as a channel uuid or a
     * recording id.
     */
    protected String resid;
    private CameraPlayerView player;
    private TextView tvStatus;
    // the request whose answer is awaited; null once paused
    private Handler urlHandler;

    /**
     * Asks the camera cloud for the stream address: what 0 with the url, else the message.
     */
    protected abstract void requestUrl(Handler handler);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be present and hold EXTRA_RESID; without arguments this line throws.
        resid = getArguments().getString(MediaPlayActivity.EXTRA_RESID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_play, container, false);
        player = view.findViewById(R.id.player);
        tvStatus = view.findViewById(R.id.tv_status);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers again on every start, so the activity learns which fragment is shown after
        // each return to it.
        if (getActivity() instanceof BackHandlerInterface) {
            ((BackHandlerInterface) getActivity()).setSelectedFragment(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tvStatus.setText(R.string.camera_connecting);
        // msg.getTarget() is the handler the message was sent to. Comparing it with the current
        // urlHandler drops answers to an earlier request: after a pause and resume the old handler
        // no longer matches.
        urlHandler = new Handler(msg -> {
            if (urlHandler == msg.getTarget()) {
                if (msg.what == 0) {
                    player.play((String) msg.obj, this);
                } else {
                    onError((String) msg.obj);
                }
            }
            // Returns true so the message counts as handled either way.
            return true;
        });
        requestUrl(urlHandler);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared before stopping, so an answer that arrives later doesn't restart playback.
        urlHandler = null;
        player.stop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The title is shown in every orientation except landscape.
        if (getActivity() instanceof MediaPlayActivity) {
            ((MediaPlayActivity) getActivity()).toggleTitle(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onPlaying() {
        tvStatus.setText(R.string.camera_playing);
    }

    @Override
    public void onError(String msg) {
        tvStatus.setText(getString(R.string.camera_play_failed, msg));
    }
}

/*
 * Builds a full-screen video player in code and maps its events to five hooks that subclasses
 * implement. onCreate sets the orientation from the intent, lays a close label over a VideoView,
 * plays the cached file and reports the show at once. Completion, errors, taps and closing each
 * call the matching hook, and every close goes through close(), which calls onVideoClosed only the
 * first time.
 */
package com.selnevik.liby.video.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Plays the cached ad video ("video_cache_url") full screen with a close button, and tells the
 * subclass what happens: shown, clicked, completed, failed, closed (close button or back).
 */
abstract class BaseVideoActivity extends Activity {
    /**
     * Set before onVideoCompleted runs, so later hooks, onVideoClosed among them, can tell whether
     * the video played to its end.
     */
    protected boolean completed;
    /**
     * Keeps onVideoClosed to one call, e.g. when back is pressed after an error has already closed
     * the page.
     */
    private boolean closed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extra 2 means landscape; any other value, and a missing extra (default 1), gives
        // portrait.
        setRequestedOrientation(getIntent().getIntExtra("orientation", 1) == 2
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(this);
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                completed = true;
                onVideoCompleted();
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onVideoError(what, "video play error : " + what + ", " + extra);
                close();
                // Returning true marks the error as handled, so the player does not also call the
                // completion listener, and no completion follows a failed playback.
                return true;
            }
        });
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoClicked();
            }
        });
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView closeView = new TextView(this);
        closeView.setText("关闭");
        closeView.setTextColor(Color.WHITE);
        closeView.setPadding(30, 30, 30, 30);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
        // Added after the video so it draws on top, in the top end corner.
        root.addView(closeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);
        videoView.setVideoPath(getIntent().getStringExtra("video_cache_url"));
        videoView.start();
        // Reported right after start(), not when the first frame appears.
        onVideoShown();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        if (!closed) {
            closed = true;
            onVideoClosed();
        }
        finish();
    }

    protected abstract void onVideoShown();

    protected abstract void onVideoClicked();

    protected abstract void onVideoCompleted();

    protected abstract void onVideoError(int code, String message);

    protected abstract void onVideoClosed();
}

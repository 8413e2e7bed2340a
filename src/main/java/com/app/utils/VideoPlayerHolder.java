/*
 * Process-wide holder that links the single detail-screen player to its activity, its
 * PlaybackListener and an OrientationUtils. init fills these fields and attaches four listener
 * objects. Each listener keeps this holder and reads its fields on every event, so clearing the
 * fields in onDestroy silences all of them.
 */
package com.app.utils;

import com.app.ui.video.DetailActivity;
import com.common.App;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.File;

public final class VideoPlayerHolder {
    public static VideoPlayerHolder instance;
    public OrientationUtils orientationUtils;
    public File cacheDir;
    public LandLayoutVideo videoPlayer;
    public PlaybackListener playbackCallbacks;
    public DetailActivity detailActivity;

    public VideoPlayerHolder() {
        // The external cache directory can be unavailable and return null; the internal cache
        // directory is then used, with a video subfolder under either one.
        File baseCacheDir = App.Companion.getInstance().getExternalCacheDir();
        if (baseCacheDir == null) {
            baseCacheDir = App.Companion.getInstance().getCacheDir();
        }
        cacheDir = new File(baseCacheDir, "video");
    }

    public static VideoPlayerHolder getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new VideoPlayerHolder();
        }
        return instance;
    }

    /** Ties the detail screen's player to its activity: rotation, callbacks, progress, lock, full screen. */
    public void init(LandLayoutVideo player, DetailActivity activity, PlaybackListener listener) {
        videoPlayer = player;
        detailActivity = activity;
        playbackCallbacks = listener;
        // The previous OrientationUtils stops listening before a new one is made for this activity
        // and player.
        if (orientationUtils != null) orientationUtils.releaseListener();
        orientationUtils = new OrientationUtils(activity, player);
        player.setVideoAllCallBack(new PlayerEventListener(this));
        player.setGSYVideoProgressListener(new VideoProgressListener(this));
        player.setLockClickListener(new VideoStateListener(this));
        player.getFullscreenButton().setOnClickListener(new FullscreenClickListener(this));
    }

    /** Lets go of the activity's player, if it is still the one held. */
    public void onDestroy(DetailActivity activity) {
        // If an older activity is destroyed after a newer one has called init, the newer
        // activity's fields stay in place.
        if (detailActivity != activity) return;
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
            orientationUtils.releaseListener();
        }
        orientationUtils = null;
        videoPlayer = null;
        playbackCallbacks = null;
        detailActivity = null;
    }
}

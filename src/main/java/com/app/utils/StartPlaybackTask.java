/*
 * Runnable that loads a video bean's URL into the player, using the player's own cache flag and
 * title, and starts playback at a given position.
 */
package com.app.utils;

import com.common.bean.VideoBean;

public final class StartPlaybackTask implements Runnable {
    public final LandLayoutVideo video;
    public final VideoBean bean;
    public final long seekPosition;

    public StartPlaybackTask(LandLayoutVideo video, VideoBean bean, long seekPosition) {
        this.video = video;
        this.bean = bean;
        this.seekPosition = seekPosition;
    }

    @Override
    public final void run() {
        video.setUp(bean.getVideoUrl(), video.mCache, video.mTitle);
        // The seek position is set before startPlayLogic so that playback begins there.
        video.setSeekOnStart(seekPosition);
        video.startPlayLogic();
        video.cancelProgressTimer();
        video.hideAllWidget();
    }
}

package com.app.utils;

public final class VideoStateListener implements com.shuyu.gsyvideoplayer.listener.d {
    public final VideoPlayerHolder holder;

    public VideoStateListener(VideoPlayerHolder holder) {
        this.holder = holder;
    }
}

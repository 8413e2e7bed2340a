package com.app.utils;

public final class VideoProgressListener implements com.shuyu.gsyvideoplayer.listener.g {
    public final VideoPlayerHolder holder;

    public VideoProgressListener(VideoPlayerHolder holder) {
        this.holder = holder;
    }
}

package com.king.video.callable;

import com.king.video.android.entity.VideoSource;

/**
 * What WebLoadSource reports while it looks for a video's sources.
 */
public interface VideoSourceCallback {
    void onRecError(String message);

    void onRecError(Exception e);

    void onTimeOut();

    void onRecVideoUrl(VideoSource vSource);

    void onStopOver();
}

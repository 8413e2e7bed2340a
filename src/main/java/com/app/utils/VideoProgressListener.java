/*
 * Forwards the player's progress ticks to the holder's PlaybackListener when one is set.
 */
package com.app.utils;

public final class VideoProgressListener implements com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener {
    public final VideoPlayerHolder holder;

    public VideoProgressListener(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onProgress(long progress, long secProgress, long currentPosition, long duration) {
        if (holder.playbackCallbacks != null) {
            // Only the current position and the duration are passed on; the two progress values
            // are dropped.
            holder.playbackCallbacks.onProgress(currentPosition, duration);
        }
    }
}

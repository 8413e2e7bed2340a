/*
 * Handles the player's lock button by switching the holder's OrientationUtils; if no
 * OrientationUtils is held, for example after onDestroy, the click changes nothing.
 */
package com.app.utils;

public final class VideoStateListener implements com.shuyu.gsyvideoplayer.listener.LockClickListener {
    public final VideoPlayerHolder holder;

    public VideoStateListener(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    /** A locked screen does not turn with the device. */
    @Override
    public final void onClick(android.view.View view, boolean lock) {
        if (holder.orientationUtils != null) {
            holder.orientationUtils.setEnable(!lock);
        }
    }
}

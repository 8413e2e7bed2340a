/*
 * Handles the detail player's fullscreen button: it lets the holder's OrientationUtils react to
 * the click, then opens the player in a fullscreen window.
 */
package com.app.utils;

import android.view.View;

public final class FullscreenClickListener implements View.OnClickListener {
    public final VideoPlayerHolder holder;

    public FullscreenClickListener(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (holder.orientationUtils != null) {
            holder.orientationUtils.resolveByClick();
        }
        if (holder.detailActivity != null) {
            // With no active activity, the fullscreen window is not opened.
            if(holder.detailActivity.getActiveActivity()!=null) {
                holder.videoPlayer.startWindowFullscreen(holder.detailActivity.getActiveActivity(), true, true);
            }
        }
    }
}

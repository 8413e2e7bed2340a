/*
 * Receives the player's lifecycle events and forwards them through the shared VideoPlayerHolder.
 * Errors and auto-completion go to its PlaybackListener, and quitting fullscreen returns
 * OrientationUtils to portrait. Preparation notifies the listener, syncs rotation, marks the
 * detail view model's player active and sets an Exo seek mode. Each handler checks the holder
 * fields it uses for null first, because onDestroy clears them.
 */
package com.app.utils;

import com.norvonor.base.BaseBindingActivity;
import com.movie.viewmodel2.DetailViewModel;
import com.google.android.exoplayer2.SeekParameters;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public final class PlayerEventListener extends GSYSampleCallBack {
    public final VideoPlayerHolder holder;

    public PlayerEventListener(VideoPlayerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onPlayError(String s, Object... objects) {
        if (holder.playbackCallbacks != null) {
            holder.playbackCallbacks.onPlayError(objects);
        }
    }

    @Override
    public final void onAutoComplete(String s, Object... objects) {
        if (holder.playbackCallbacks != null) {
            holder.playbackCallbacks.onPlayComplete(objects);
        }
    }

    @Override
    public final void onQuitFullscreen(String s, Object... objects) {
        if (holder.orientationUtils != null) {
            holder.orientationUtils.backToProtVideo();
        }
    }

    @Override
    public final void onPrepared(String url, Object... objects) {
        BaseBindingActivity activity;

        if (holder.playbackCallbacks != null) {
            holder.playbackCallbacks.onPrepared();
        }
        if (holder.orientationUtils != null && holder.videoPlayer != null) {
            // Rotation follows the device only when the player is set to rotate with the system.
            holder.orientationUtils.setEnable(holder.videoPlayer.isRotateWithSystem());
        }
        activity=holder.detailActivity;
        if(activity!=null){
            // The view model is marked active only while the detail activity reports an active
            // activity.
            if(activity.getActiveActivity()!=null) {
                ((DetailViewModel) activity.getViewModel()).setPlayerActive(true);
            }
        }
        // NEXT_SYNC makes ExoPlayer seeks land on the next sync frame; if setting it fails, the
        // error is printed and playback goes on.
        if (holder.videoPlayer != null && holder.videoPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
            try {
                ((Exo2PlayerManager) holder.videoPlayer.getGSYVideoManager().getPlayer()).setSeekParameter(SeekParameters.NEXT_SYNC);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onComplete(String s, Object... objects) {

    }

    @Override
    public final void onEnterFullscreen(String s, Object... objects) {

    }
}

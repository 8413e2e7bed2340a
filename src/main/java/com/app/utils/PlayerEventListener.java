package com.app.utils;

import com.norvonor.base.BaseBindingActivity;
import com.movie.viewmodel2.DetailViewModel;
import com.google.android.exoplayer2.g1;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public final class PlayerEventListener extends com.amazon.whisperlink.platform.h {
    public final VideoPlayerHolder holder;

    public PlayerEventListener(VideoPlayerHolder holder) {
        super(9);
        this.holder = holder;
    }

    @Override
    public final void a(String s, Object... objects) {
        if (holder.playbackCallbacks != null) {
            holder.playbackCallbacks.logError(objects);
        }
    }

    @Override
    public final void b(String s, Object... objects) {
        if (holder.playbackCallbacks != null) {
            holder.playbackCallbacks.logDebug(objects);
        }
    }

    @Override
    public final void c() {
        if (holder.orientationUtils != null) {
            holder.orientationUtils.backToProtVideo();
        }
    }

    @Override
    public final void g(String url) {
        BaseBindingActivity activity;

        if (holder.playbackCallbacks != null) {
            holder.playbackCallbacks.onPrepared();
        }
        if (holder.orientationUtils != null && holder.videoPlayer != null) {
            holder.orientationUtils.setEnable(holder.videoPlayer.isRotateWithSystem());
        }
        activity=holder.detailActivity;
        if(activity!=null){
            if(activity.activeActivity!=null) {
                ((DetailViewModel) activity.getViewModel()).playerActive = true;
            }
        }
        // The seek parameter applies only when the Exo2 manager is in use; a failure is printed
        // and does not stop playback.
        if (holder.videoPlayer != null && holder.videoPlayer.getGSYVideoManager().getPlayer() instanceof Exo2PlayerManager) {
            try {
                ((Exo2PlayerManager) holder.videoPlayer.getGSYVideoManager().getPlayer()).setSeekParameter(g1.c);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void f() {

    }

    @Override
    public final void onEnterFullscreen() {

    }
}

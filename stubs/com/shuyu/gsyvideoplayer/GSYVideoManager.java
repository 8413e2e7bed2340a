package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager: the one media player of the process and the view
 * it plays for. A new prepare releases the previous player, telling its view (onCompletion).
 */
public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private BasePlayerManager player;
    private GSYMediaPlayerListener listener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public BasePlayerManager getPlayer() {
        return player;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void prepare(String url, Map<String, String> headers, float speed, GSYMediaPlayerListener listener) {
        releaseMediaPlayer();
        this.listener = listener;
        player = PlayerFactory.getPlayManager();
        player.prepare(url, headers, speed, listener);
    }

    public void releaseMediaPlayer() {
        GSYMediaPlayerListener last = listener;
        if (player != null) player.release();
        player = null;
        listener = null;
        if (last != null) last.onCompletion();
    }

    /** Leaves full screen if the playing view of this context's window is in it; true if it was. */
    public static boolean backFromWindowFull(Context context) {
        if (INSTANCE.listener instanceof GSYVideoPlayer) {
            GSYVideoPlayer view = (GSYVideoPlayer) INSTANCE.listener;
            if (view.getContext() == context && view.isIfCurrentIsFullscreen()) {
                view.clearFullscreenLayout();
                return true;
            }
        }
        return false;
    }
}

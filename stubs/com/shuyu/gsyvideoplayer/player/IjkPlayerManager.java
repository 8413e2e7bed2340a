package com.shuyu.gsyvideoplayer.player;

import android.util.Log;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.Map;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/** Stand-in for GSYVideoPlayer's IjkPlayerManager (the ijkplayer media player); logs below IJK_LOG_SILENT. */
public class IjkPlayerManager extends BasePlayerManager {
    private static int logLevel;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    @Override
    public void prepare(String url, Map<String, String> headers, float speed, GSYMediaPlayerListener listener) {
        if (logLevel < IjkMediaPlayer.IJK_LOG_SILENT) {
            Log.i("IJKMEDIA", "prepare " + url + " mediacodec=" + GSYVideoType.isMediaCodec() + " texture=" + GSYVideoType.isMediaCodecTexture());
        }
        super.prepare(url, headers, speed, listener);
    }
}

package com.shuyu.gsyvideoplayer.listener;

/** Stand-in for GSYVideoPlayer's GSYMediaPlayerListener: what the media player reports to its view. */
public interface GSYMediaPlayerListener {
    void onPrepared();
    void onAutoCompletion();
    /** The media player was released. */
    void onCompletion();
    void onError(int what, int extra);
}

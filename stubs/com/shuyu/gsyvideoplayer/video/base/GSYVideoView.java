package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoView: a plain FrameLayout that keeps the video's URL and
 * state, drives GSYVideoManager's media player and calls back VideoAllCallBack (onStartPrepared,
 * onPrepared, onAutoComplete, onComplete, onPlayError) and, every second while playing, the
 * progress listener.
 */
public abstract class GSYVideoView extends FrameLayout implements GSYMediaPlayerListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public int mCurrentState = CURRENT_STATE_NORMAL;
    public long mCurrentPosition, mSeekOnStart;
    public float mSpeed = 1f;
    public boolean mCache, mPauseBeforePrepared;
    public String mUrl, mOriginUrl, mTitle;
    public Map<String, String> mMapHeadData;
    public VideoAllCallBack mVideoAllCallBack;
    private GSYVideoProgressListener progressListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            BasePlayerManager p = player();
            if (p == null || mCurrentState != CURRENT_STATE_PLAYING) return;
            long position = p.getCurrentPosition(), duration = p.getDuration();
            long percent = duration > 0 ? position * 100 / duration : 0;
            if (progressListener != null) progressListener.onProgress(percent, percent, position, duration);
            handler.postDelayed(this, 1000);
        }
    };

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void updateStartButton();

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** The media player, while it plays for this view. */
    protected BasePlayerManager player() {
        return getGSYVideoManager().listener() == this ? getGSYVideoManager().getPlayer() : null;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        updateStartButton();
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        setUpLazy(url, cacheWithPlay, null, null, title);
    }

    public void setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mOriginUrl = mUrl = url;
        mCache = cacheWithPlay;
        mMapHeadData = mapHeadData;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void startPlayLogic() {
        mPauseBeforePrepared = false;
        getGSYVideoManager().prepare(mUrl, mMapHeadData, mSpeed, this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) return;
        BasePlayerManager p = player();
        if (mSeekOnStart > 0) p.seekTo(mSeekOnStart);
        mSeekOnStart = 0;
        if (mPauseBeforePrepared) {
            mCurrentPosition = p.getCurrentPosition();
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else {
            p.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
            startProgressTimer();
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
    }

    @Override
    public void onAutoCompletion() {
        cancelProgressTimer();
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
    }

    @Override
    public void onCompletion() {
        cancelProgressTimer();
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
    }

    @Override
    public void onError(int what, int extra) {
        cancelProgressTimer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onPlayError(mOriginUrl, mTitle, this);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) mPauseBeforePrepared = true;
        BasePlayerManager p = player();
        if (p == null || !p.isPlaying()) return;
        p.pause();
        mCurrentPosition = p.getCurrentPosition();
        cancelProgressTimer();
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        BasePlayerManager p = player();
        if (p == null || mCurrentState != CURRENT_STATE_PAUSE) return;
        if (seek && mCurrentPosition > 0) p.seekTo(mCurrentPosition);
        p.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        startProgressTimer();
    }

    public void onVideoReset() {
        cancelProgressTimer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public long getCurrentPositionWhenPlaying() {
        BasePlayerManager p = player();
        boolean on = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
        return p != null && on ? p.getCurrentPosition() : mCurrentPosition;
    }

    public void setSpeed(float speed) {
        mSpeed = speed;
        BasePlayerManager p = player();
        if (p != null) p.setSpeed(speed);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        progressListener = listener;
    }

    protected void startProgressTimer() {
        cancelProgressTimer();
        handler.post(progressTick);
    }

    public void cancelProgressTimer() {
        handler.removeCallbacks(progressTick);
    }
}

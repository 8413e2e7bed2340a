package com.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.R;
import com.app.dialog.VideoOptionsDialog;
import com.app.utils.cast.CastManager;
import com.king.video.android.entity.Resolution;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The detail screen's player: GSY's standard player with the app's controls (layout
 * sample_video_land). Its buttons go to the VideoClickListener; the definition and speed labels
 * open VideoOptionsDialog with this player as host; the overlays show loading, error and the
 * prepared state.
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer implements VideoOptionsDialog.PlayerHost {
    public View loadingLayout, errorLayout, completeLayout, countDownLayout, bottomControls;
    public View nextEpisodeButton, episodeListButton, retryButton, qualityButton;
    public TextView errorTextView, definitionText, speedText, countDownText;
    public Resolution currentDefinition = Resolution.R_1280_720;
    public String currentDefinitionName = "720P", currentSpeed = "1.0", subtitleUrl;
    public boolean upDown;
    private boolean isMovie, canShowGoogleCast, hasCc;
    private VideoClickListener videoClickListener;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Brings the controls in line with the state once the player is laid out. */
    public final Runnable refreshRunnable = this::updateStartButton;

    public LandLayoutVideo(Context context) {
        super(context);
        bindViews();
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sample_video_land;
    }

    private void bindViews() {
        loadingLayout = findViewById(R.id.loading);
        errorLayout = findViewById(R.id.error_layout);
        errorTextView = findViewById(R.id.error_text);
        completeLayout = findViewById(R.id.complete_layout);
        countDownLayout = findViewById(R.id.count_down_layout);
        countDownText = findViewById(R.id.count_down_text);
        bottomControls = findViewById(R.id.bottom_controls);
        nextEpisodeButton = findViewById(R.id.iv_tv_next);
        episodeListButton = findViewById(R.id.tv_anthology);
        retryButton = findViewById(R.id.bt_restart);
        definitionText = findViewById(R.id.tv_definition);
        speedText = findViewById(R.id.tv_speed);
        qualityButton = definitionText;
        definitionText.setText(currentDefinitionName);
        for (int id : new int[]{R.id.back, R.id.tv_server, R.id.tv_bt, R.id.iv_open_cc, R.id.iv_open_tv,
                R.id.iv_tv_next, R.id.bt_restart}) {
            findViewById(id).setOnClickListener(v -> {
                if (videoClickListener != null) videoClickListener.onClick(v);
            });
        }
        findViewById(R.id.start_bt).setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
            else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume(false);
            else startPlayLogic();
            if (videoClickListener != null) videoClickListener.onPlayToggled(mCurrentState == CURRENT_STATE_PLAYING);
        });
        definitionText.setOnClickListener(v -> showOptions(StackTraceDeduplicator.SKIP_TAGS[1]));
        speedText.setOnClickListener(v -> showOptions(StackTraceDeduplicator.SKIP_TAGS[0]));
        episodeListButton.setOnClickListener(v -> showOptions("dlgEpisodes"));
        CastManager.INSTANCE.bindCastButton(findViewById(R.id.btnGoogleCast));
        setCanShowGoogleCast(false);
        setHasCc(false);
    }

    private void showOptions(String type) {
        VideoOptionsDialog dialog = new VideoOptionsDialog(1, type);
        dialog.setPlayerHost(this);
        if (getContext() instanceof FragmentActivity) dialog.showInActivity((FragmentActivity) getContext());
    }

    public void setVideoClickListener(VideoClickListener listener) {
        videoClickListener = listener;
    }

    /** The player that plays now (this view keeps full screen itself). */
    public LandLayoutVideo getActivePlayer() {
        return (LandLayoutVideo) getCurrentPlayer();
    }

    public Resolution getResolution() {
        return currentDefinition;
    }

    public void setResolution(Resolution resolution) {
        currentDefinition = resolution;
    }

    public String getDefinitionName() {
        return currentDefinitionName;
    }

    public void setDefinitionName(String name) {
        currentDefinitionName = name;
        definitionText.setText(name);
    }

    public boolean getCanShowGoogleCast() {
        return canShowGoogleCast;
    }

    /** The cast button shows only for sources a TV can play. */
    public void setCanShowGoogleCast(boolean show) {
        canShowGoogleCast = show;
        findViewById(R.id.iv_open_tv).setVisibility(show ? VISIBLE : GONE);
        findViewById(R.id.btnGoogleCast).setVisibility(show ? VISIBLE : GONE);
    }

    public boolean getHasCc() {
        return hasCc;
    }

    public void setHasCc(boolean hasCc) {
        this.hasCc = hasCc;
        findViewById(R.id.iv_open_cc).setVisibility(hasCc ? VISIBLE : GONE);
    }

    /** A movie has no next episode and no episode list. */
    public void setIsMovie(boolean movie) {
        isMovie = movie;
        nextEpisodeButton.setVisibility(movie ? GONE : VISIBLE);
        episodeListButton.setVisibility(movie ? GONE : VISIBLE);
    }

    public void switchSubtitle(String url) {
        subtitleUrl = url;
    }

    /** Back to the loading look of a new source: loading shown, the other overlays hidden. */
    public void resetPlayerUi() {
        loadingLayout.setVisibility(VISIBLE);
        errorLayout.setVisibility(GONE);
        completeLayout.setVisibility(GONE);
        retryButton.setVisibility(GONE);
        mTitleTextView.setText("");
    }

    /** Playback started: the overlays go, the controls of a movie or an episode come. */
    public void showPreparedState() {
        loadingLayout.setVisibility(GONE);
        errorLayout.setVisibility(GONE);
        retryButton.setVisibility(GONE);
        mLockScreen.setVisibility(mIfCurrentIsFullscreen ? VISIBLE : GONE);
        qualityButton.setVisibility(VISIBLE);
        setIsMovie(isMovie);
    }

    /** A source failed with this code: 0 no resource, -1 network or time-out, else a system error. */
    public void showControlsForState(int code) {
        loadingLayout.setVisibility(GONE);
        errorLayout.setVisibility(VISIBLE);
        errorTextView.setVisibility(VISIBLE);
        retryButton.setVisibility(VISIBLE);
        errorTextView.setText(code == 0 ? R.string.video_load_error
                : code == -1 ? R.string.network_slow : R.string.video_load_system);
    }

    public void setPlayError(int code) {
        showControlsForState(code);
    }

    public void hideBottomControls() {
        bottomControls.setVisibility(GONE);
    }

    /** Full screen again after the activity came back (the window flag may be gone). */
    public void restoreFullscreenLayout() {
        if (mIfCurrentIsFullscreen && getContext() instanceof Activity) {
            ((Activity) getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** What the detail screen does on the player's buttons. */
    public static class VideoClickListener {
        public void onPlayToggled(boolean isPlaying) {
        }

        public void onClick(View view) {
        }
    }
}

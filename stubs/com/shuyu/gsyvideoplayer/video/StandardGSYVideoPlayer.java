package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the player with its widgets. A subclass
 * may give its layout (getLayoutId); the widgets are its views with the ids start, title,
 * fullscreen and lock_screen, or plain views added here where it has none. The start button plays,
 * pauses and resumes; the lock button toggles the lock and tells the LockClickListener. The drag
 * dialogs (seek, volume) are not shown here: their colours and drawables are only kept.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    public View mStartButton, mFullscreenButton, mLockScreen;
    public TextView mTitleTextView;
    public boolean mLockCurScreen;
    private LockClickListener lockClickListener;
    private int dialogProgressHighLightColor, dialogProgressNormalColor;
    private Drawable dialogVolumeProgressBar, dialogProgressBar;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** The layout of the player's views; 0 for none. */
    public int getLayoutId() {
        return 0;
    }

    private void init() {
        if (getLayoutId() != 0) inflate(getContext(), getLayoutId(), this);
        mTitleTextView = (TextView) widget("title", new TextView(getContext()));
        mStartButton = widget("start", new ImageView(getContext()));
        mFullscreenButton = widget("fullscreen", new ImageView(getContext()));
        mLockScreen = widget("lock_screen", new ImageView(getContext()));
        mStartButton.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_PLAYING) onVideoPause();
            else if (mCurrentState == CURRENT_STATE_PAUSE) onVideoResume(false);
            else startPlayLogic();
        });
        mLockScreen.setOnClickListener(v -> {
            mLockCurScreen = !mLockCurScreen;
            if (lockClickListener != null) lockClickListener.onClick(v, mLockCurScreen);
        });
    }

    private View widget(String idName, View plain) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (view == null) {
            view = plain;
            if (id != 0) view.setId(id);
            addView(view);
        }
        return view;
    }

    public View getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    /** Shows the start button as selected while playing. */
    @Override
    public void updateStartButton() {
        if (mStartButton != null) mStartButton.setSelected(mCurrentState == CURRENT_STATE_PLAYING);
    }

    public void hideAllWidget() {
        for (View v : new View[]{mTitleTextView, mStartButton, mFullscreenButton, mLockScreen}) v.setVisibility(INVISIBLE);
    }

    public void setDialogProgressColor(int highLightColor, int normalColor) {
        dialogProgressHighLightColor = highLightColor;
        dialogProgressNormalColor = normalColor;
    }

    public void setDialogVolumeProgressBar(Drawable drawable) {
        dialogVolumeProgressBar = drawable;
    }

    public void setDialogProgressBar(Drawable drawable) {
        dialogProgressBar = drawable;
    }
}

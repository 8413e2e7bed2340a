package tv.danmaku.ijk.media.exo2;

import com.google.android.exoplayer2.SeekParameters;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

/**
 * Stand-in for GSYVideoPlayer's Exo2PlayerManager (the ExoPlayer media player). Seeks here land
 * exactly, so the seek parameters are only kept.
 */
public class Exo2PlayerManager extends BasePlayerManager {
    private SeekParameters seekParameters = SeekParameters.DEFAULT;

    public void setSeekParameter(SeekParameters seekParameters) {
        this.seekParameters = seekParameters;
    }
}

package tv.danmaku.ijk.media.player;

/** Stand-in for ijkplayer's IjkMediaPlayer: the log level the app passes to IjkPlayerManager. */
public final class IjkMediaPlayer {
    public static final int IJK_LOG_SILENT = 8;

    private IjkMediaPlayer() {
    }
}

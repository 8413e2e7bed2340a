package com.shuyu.gsyvideoplayer.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer's BasePlayerManager, the media player that PlayerFactory builds. It
 * decodes nothing: prepare opens the URL on a worker thread (an error there is reported as
 * MEDIA_ERROR_IO) and takes the duration from an HLS playlist's #EXTINF lines (0, unknown, for
 * anything else); playing then moves the position with the clock, at the set speed, to the end.
 */
public abstract class BasePlayerManager {
    private final Handler main = new Handler(Looper.getMainLooper());
    private GSYMediaPlayerListener listener;
    private long duration, position, startedAt;
    private float speed = 1f;
    private boolean playing, released;
    private final Runnable end = () -> {
        position = duration;
        playing = false;
        listener.onAutoCompletion();
    };

    public void prepare(String url, Map<String, String> headers, float speed, GSYMediaPlayerListener listener) {
        this.listener = listener;
        this.speed = speed;
        new Thread(() -> {
            long d;
            try {
                d = durationOf(url, headers);
            } catch (Exception e) {
                d = -1;
            }
            long found = d;
            main.post(() -> {
                if (released) return;
                if (found < 0) {
                    listener.onError(MediaPlayer.MEDIA_ERROR_IO, 0);
                } else {
                    duration = found;
                    listener.onPrepared();
                }
            });
        }, "gsy-prepare").start();
    }

    private static long durationOf(String url, Map<String, String> headers) throws Exception {
        InputStream in;
        if (url.startsWith("/")) {
            in = new FileInputStream(url);
        } else {
            URLConnection c = new URL(url).openConnection();
            if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
            in = c.getInputStream();
        }
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            char[] head = new char[7];
            if (r.read(head) < 7 || !"#EXTM3U".equals(new String(head))) return 0;
            double seconds = 0;
            boolean variant = false;
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (line.startsWith("#EXTINF:")) {
                    seconds += Double.parseDouble(line.substring(8).split(",")[0].trim());
                } else if (line.startsWith("#EXT-X-STREAM-INF")) {
                    variant = true;
                } else if (variant && !line.isEmpty() && !line.startsWith("#")) {
                    // a master playlist: its first variant gives the duration
                    return durationOf(url.startsWith("/") ? new java.io.File(new java.io.File(url).getParent(), line).getPath()
                            : new URL(new URL(url), line).toString(), headers);
                }
            }
            return (long) (seconds * 1000);
        }
    }

    public void start() {
        if (released || playing) return;
        startedAt = SystemClock.uptimeMillis();
        playing = true;
        schedule();
    }

    public void pause() {
        position = getCurrentPosition();
        playing = false;
        main.removeCallbacks(end);
    }

    public void seekTo(long ms) {
        position = Math.max(0, duration > 0 ? Math.min(ms, duration) : ms);
        startedAt = SystemClock.uptimeMillis();
        schedule();
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
        schedule();
    }

    private void schedule() {
        main.removeCallbacks(end);
        if (playing && duration > 0) main.postDelayed(end, (long) ((duration - position) / speed));
    }

    public long getCurrentPosition() {
        if (!playing) return position;
        long p = position + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return duration > 0 ? Math.min(p, duration) : p;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        released = true;
        playing = false;
        main.removeCallbacksAndMessages(null);
    }
}

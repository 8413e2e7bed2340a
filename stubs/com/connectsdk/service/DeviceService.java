package com.connectsdk.service;

import android.os.Handler;
import android.os.Looper;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.command.ServiceCommandError;

/**
 * Stand-in for ConnectSDK's DeviceService: a way to reach a device, here one that plays media.
 * It refuses media without a URL, or with a subtitle without one (400); listeners hear back on
 * the main thread.
 */
public class DeviceService implements MediaPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        boolean ok = mediaInfo != null && !blank(mediaInfo.getUrl())
                && (mediaInfo.getSubtitleInfo() == null || !blank(mediaInfo.getSubtitleInfo().getUrl()));
        main.post(() -> {
            if (listener == null) return;
            if (ok) listener.onSuccess(new MediaLaunchObject(mediaInfo));
            else listener.onError(new ServiceCommandError(400, "Bad media: no URL"));
        });
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}

package com.connectsdk.service.capability;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.service.command.ServiceCommandError;

/** Stand-in for ConnectSDK's MediaPlayer capability: play a media URL on the device. */
public interface MediaPlayer {
    void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener);

    interface LaunchListener {
        void onSuccess(MediaLaunchObject mediaLaunch);

        void onError(ServiceCommandError error);
    }

    /** The media now playing on the device. */
    class MediaLaunchObject {
        public final MediaInfo mediaInfo;

        public MediaLaunchObject(MediaInfo mediaInfo) {
            this.mediaInfo = mediaInfo;
        }
    }
}

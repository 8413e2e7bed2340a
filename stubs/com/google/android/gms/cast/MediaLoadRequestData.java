package com.google.android.gms.cast;

/** Stand-in for Google Cast's MediaLoadRequestData: what to load, whether to play at once, and from where (ms). */
public class MediaLoadRequestData {
    private MediaInfo mediaInfo;
    private Boolean autoplay = true;
    private long currentTime;

    public MediaInfo getMediaInfo() { return mediaInfo; }

    public static class Builder {
        private final MediaLoadRequestData data = new MediaLoadRequestData();

        public Builder setMediaInfo(MediaInfo mediaInfo) { data.mediaInfo = mediaInfo; return this; }
        public Builder setAutoplay(Boolean autoplay) { data.autoplay = autoplay; return this; }
        public Builder setCurrentTime(long currentTime) { data.currentTime = currentTime; return this; }
        public MediaLoadRequestData build() { return data; }
    }
}

package com.google.android.gms.cast;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Google Cast's MediaInfo: the media's URL (content id), stream and content type, tracks and metadata. */
public class MediaInfo {
    public static final int STREAM_TYPE_BUFFERED = 1;
    private final String contentId;
    private int streamType;
    private String contentType;
    private List<MediaTrack> mediaTracks = new ArrayList<>();
    private MediaMetadata metadata;

    private MediaInfo(String contentId) {
        this.contentId = contentId;
    }

    public String getContentId() { return contentId; }
    public List<MediaTrack> getMediaTracks() { return mediaTracks; }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String contentId) {
            info = new MediaInfo(contentId);
        }

        public Builder setStreamType(int streamType) { info.streamType = streamType; return this; }
        public Builder setContentType(String contentType) { info.contentType = contentType; return this; }
        public Builder setMediaTracks(List<MediaTrack> tracks) { info.mediaTracks = new ArrayList<>(tracks); return this; }
        public Builder setMetadata(MediaMetadata metadata) { info.metadata = metadata; return this; }
        public MediaInfo build() { return info; }
    }
}

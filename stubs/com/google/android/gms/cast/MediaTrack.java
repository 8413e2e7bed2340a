package com.google.android.gms.cast;

/** Stand-in for Google Cast's MediaTrack: a track of the media (id, type, subtype, name, its URL). */
public class MediaTrack {
    public static final int TYPE_TEXT = 1;
    private final long id;
    private final int type;
    private int subtype;
    private String name, contentId;

    private MediaTrack(long id, int type) {
        this.id = id;
        this.type = type;
    }

    public long getId() { return id; }
    public String getContentId() { return contentId; }

    public static class Builder {
        private final MediaTrack track;

        public Builder(long trackId, int trackType) {
            track = new MediaTrack(trackId, trackType);
        }

        public Builder setName(String name) { track.name = name; return this; }
        public Builder setSubtype(int subtype) { track.subtype = subtype; return this; }
        public Builder setContentId(String contentId) { track.contentId = contentId; return this; }
        public MediaTrack build() { return track; }
    }
}

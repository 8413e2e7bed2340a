package com.connectsdk.core;

/** Stand-in for ConnectSDK's MediaInfo: the media to play on a device (URL, MIME type, title, subtitle). */
public class MediaInfo {
    private final String url, mimeType;
    private String title;
    private SubtitleInfo subtitleInfo;

    private MediaInfo(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    public String getUrl() { return url; }
    public SubtitleInfo getSubtitleInfo() { return subtitleInfo; }

    public static class Builder {
        private final MediaInfo info;

        public Builder(String url, String mimeType) {
            info = new MediaInfo(url, mimeType);
        }

        public Builder setTitle(String title) { info.title = title; return this; }
        public Builder setSubtitleInfo(SubtitleInfo subtitleInfo) { info.subtitleInfo = subtitleInfo; return this; }
        public MediaInfo build() { return info; }
    }
}

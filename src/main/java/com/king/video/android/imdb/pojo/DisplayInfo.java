package com.king.video.android.imdb.pojo;

/**
 * The display name of a trailer stream, e.g. {"value":"1080p","language":"en-US"}.
 */
public class DisplayInfo {
    public String value;
    public String language;

    @Override
    public String toString() {
        return "DisplayInfo{value='" + value + "', language='" + language + "'}";
    }
}

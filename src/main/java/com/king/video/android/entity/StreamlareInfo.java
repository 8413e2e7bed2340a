/*
 * Holds one link entry with its type and title, and pulls a video id out of the link.
 */
package com.king.video.android.entity;

public class StreamlareInfo {

    public String type;

    public String link;

    public String title;

    public String getVideoID() {
        int start = link.indexOf("/e/");
        return link.substring(start + 3);
    }

    @Override
    public String toString() {
        return "StreamlareInfo{" +
                "type='" + type + '\'' +
                ", link='" + link + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}

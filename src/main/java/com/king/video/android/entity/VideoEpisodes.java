/*
 * Plain holder for one episode's title, id and path, printed by toString.
 */
package com.king.video.android.entity;

public class VideoEpisodes{

    public String title;
    public String id;
    public String path;

    @Override
    public String toString() {
        return "VideoEpisodes{" +
                "title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}

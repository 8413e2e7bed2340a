package com.king.video.android.entity;

import org.jsoup.select.Elements;

public class VideoServers {

    public String title;
    public String id;


    /**
     * Builds one server per element in order, with id from data-id and title from the visible
     * text; an empty selection gives an empty array.
     */
    public static VideoServers[] parse(Elements elements) {
        VideoServers[] servers = new VideoServers[elements.size()];
        for (int i = 0; i < elements.size(); i++) {
            servers[i] = new VideoServers();
            servers[i].id = elements.get(i).attr("data-id");
            servers[i].title = elements.get(i).text();
        }
        return servers;
    }

    @Override
    public String toString() {
        return "VideoServers{" +
                "title='" + title + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}

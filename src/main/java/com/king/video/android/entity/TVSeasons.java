/*
 * Builds season entries from HTML elements, taking each id from the element's "data-id" attribute
 * and the title from its text.
 */
package com.king.video.android.entity;

import org.jsoup.select.Elements;

public class TVSeasons {

    public String title;
    /**
     * season id
     */
    public String id;

    /**
     * Returns one entry per element in the same order, so an empty selection yields an empty array
     * and never null.
     */
    public static TVSeasons[] parse(Elements elements) {
        TVSeasons[] seasons = new TVSeasons[elements.size()];
        for (int i = 0; i < elements.size(); i++) {
            seasons[i] = new TVSeasons();
            seasons[i].id = elements.get(i).attr("data-id");
            seasons[i].title = elements.get(i).text();
        }
        return seasons;
    }

    @Override
    public String toString() {
        return "TVSeasons{" +
                "title='" + title + '\'' +
                ", id='" + id + '\'' +
                '}';
    }
}

package com.king.video.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * A video found on the site: from a .flw-item card, an /ajax/search suggestion, and then the
 * detail page (parseOther). The id is the number that ends the path, e.g. "/movie/watch-x-123".
 */
public class SearchRelation implements Entity {
    public String id;
    public String title;
    public String path;
    public String poster;
    public String type;
    public String description;

    @Override
    public Object parse(Elements e) {
        List<SearchRelation> list = new ArrayList<>();
        for (Element item : e) {
            Elements name = item.select(".film-name a");
            SearchRelation relation = of(name.attr("href"), name.attr("title"));
            relation.poster = item.select(".film-poster-img").attr("data-src");
            relation.type = item.select(".fdi-type").text();
            list.add(relation);
        }
        return list.toArray(new SearchRelation[0]);
    }

    @Override
    public Object parse(Matcher e) {
        List<SearchRelation> list = new ArrayList<>();
        while (e.find()) {
            SearchRelation relation = of(e.group(1), e.group(3).trim());
            relation.poster = e.group(2);
            list.add(relation);
        }
        return list.toArray(new SearchRelation[0]);
    }

    /**
     * Reads the detail page's #main-wrapper into this result: its description, and the id the
     * page's watch block names (data-id), when it names one.
     */
    public Object parseOther(Elements e) {
        description = e.select(".description").text();
        String watchId = e.select(".detail_page-watch").attr("data-id");
        if (!watchId.isEmpty()) id = watchId;
        return this;
    }

    private static SearchRelation of(String path, String title) {
        SearchRelation relation = new SearchRelation();
        relation.path = path;
        relation.title = title;
        relation.id = path.substring(path.lastIndexOf('-') + 1);
        return relation;
    }

    @Override
    public String toString() {
        return "SearchRelation{id='" + id + "', title='" + title + "', path='" + path + "', type='" + type + "'}";
    }
}

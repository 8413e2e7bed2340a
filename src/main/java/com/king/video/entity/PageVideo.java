package com.king.video.entity;

import java.util.Iterator;
import java.util.regex.Matcher;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Reads one results page: the video items plus the pager numbers. A pager field stays -1 when its
 * link is missing.
 */
public class PageVideo implements Entity{
    public SearchRelation[] videos;
    public int upPage = -1;
    public int nextPage = -1;
    public int totalPage = -1;

    @Override
    public Object parse(Elements e) {
        videos = (SearchRelation[]) new SearchRelation().parse(e.select(".flw-item"));

        Elements select = e.select(".page-item");
        for (Element element : select) {
            Elements a = element.select("a");
            String title = a.attr("title");
            String href = a.attr("href");
            // The page number is taken from the text after the last "=" in the href. For example,
            // "?page=7" gives 7. A href with no number there leaves its field at -1.
            String[] split = href.split("=");
            // Titles are matched exactly and case-sensitively. Page items with any other title are
            // ignored.
            try {
                if (title.equals("Next")) {
                    nextPage = Integer.parseInt(split[split.length-1]);
                }else if (title.equals("Previous")) {
                    upPage = Integer.parseInt(split[split.length-1]);
                }else if (title.equals("Last")) {
                    totalPage = Integer.parseInt(split[split.length-1]);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return this;
    }

    @Override
    public Object parse(Matcher e) {
        // Regex input is not supported. It always returns null.
        return null;
    }
}

package com.king.video.entity;

/**
 * Patterns for replies read as text rather than parsed as HTML.
 */
public final class RegexStr {
    /**
     * One suggestion of /ajax/search: group 1 the path, 2 the poster, 3 the title.
     */
    public static final String SEARCH_RELATION = "(?s)<a href=\"([^\"]*)\" class=\"nav-item\">.*?<img src=\"([^\"]*)\".*?<h3 class=\"film-name\">(.*?)</h3>";
}

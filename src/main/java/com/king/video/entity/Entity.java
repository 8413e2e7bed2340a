package com.king.video.entity;

import java.util.regex.Matcher;

import org.jsoup.select.Elements;

/**
 * A result read either from HTML elements or from regex matches of a reply.
 */
public interface Entity {
    Object parse(Elements e);

    Object parse(Matcher e);
}

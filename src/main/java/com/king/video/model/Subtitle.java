package com.king.video.model;

/**
 * One cue: its start and end and its text.
 */
public class Subtitle {
    public Time start;
    public Time end;
    public String content;
}

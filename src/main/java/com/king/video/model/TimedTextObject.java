package com.king.video.model;

import java.util.TreeMap;

/**
 * A parsed subtitle file: its cues keyed and ordered by start time (ms), and an offset (ms) added
 * to the times when written out.
 */
public class TimedTextObject {
    public TreeMap<Integer, Subtitle> captions = new TreeMap<>();
    public String fileName;
    public boolean built;
    public int offset;
}

package com.king.video.entity;

/**
 * One subtitle track: file URL, label (language name) and kind, as in the "tracks" of getSources.
 */
public class SubTitle {
    public String file;
    public String label;
    public String kind;

    public SubTitle() {
    }

    public SubTitle(String file, String label, String kind) {
        this.file = file;
        this.label = label;
        this.kind = kind;
    }
}

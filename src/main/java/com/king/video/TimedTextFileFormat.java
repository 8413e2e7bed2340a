package com.king.video;

import com.king.video.model.TimedTextObject;

import java.io.IOException;
import java.io.InputStream;

/**
 * A subtitle file format: read into a TimedTextObject, and written back as SRT lines.
 */
public interface TimedTextFileFormat {
    TimedTextObject parseFile(String fileName, InputStream is) throws IOException;

    String[] toFile(TimedTextObject tto);
}

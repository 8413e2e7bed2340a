/*
 * Reads WebVTT subtitle text into a TimedTextObject and writes its captions back out as numbered
 * SRT-style lines. parse decodes the whole stream as UTF-8, splits it into cues separated by blank
 * lines and stores each cue under its start time in milliseconds. parseFile wraps parse and marks
 * the result built, which toFile requires before it writes anything. toFile walks the captions in
 * the map's order and shifts times by the object's offset only while formatting them.
 */
package com.king.video;

import com.king.video.model.Subtitle;
import com.king.video.model.Time;
import com.king.video.model.TimedTextObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FormatVTT implements TimedTextFileFormat {
    
    // Private Methods -----------------------------------------------------------------------------
    private String[] cleanTextForSRT(Subtitle caption) {
        // Each "<br />" starts a new output line, and any remaining tags are then removed
        // non-greedily, so "<i>Hi</i><br />there" becomes "Hi" and "there".
        String[] lines = caption.content.split("<br />");
        
        for(int i=0; i<lines.length; i++)
            lines[i] = lines[i].replaceAll("\\<.*?\\>","");
        
        return lines;
    }
    
    // Public Methods ------------------------------------------------------------------------------
    public static TimedTextObject parse(TimedTextObject tto, InputStream is) throws IOException {
        
        String content = readContent(is);
        
        if (!checkSource(content))
            return null;
        
        
        // Converting Windows line endings first lets the blank-line split below find cue
        // boundaries in CRLF files too.
        content = content.replace("\r\n", "\n");
        String[] blocks = content.split("\n\n");
        
        for(String s : blocks) {
            // The limit of 2 keeps the cue text, including its own line breaks, whole in lines[1].
            String[] lines = s.split("\n",2);
            // A cue identifier line before the timing line is dropped.
            if (!lines[0].contains(" --> ") && lines.length == 2)
                lines = lines[1].split("\n",2);
            String[] times = lines[0].split(" --> ",2);
            
            Subtitle c = new Subtitle();
            
            // Blocks without a " --> " separator in the timing position, such as the header, are skipped.
            if (times.length != 2)
                continue;
            
            Time start,end;
            // Timestamps with an hour field use the long format
            if (times[0].split(":").length == 3) {
                // For example, "01:02:03.500" splits into three parts and takes this branch, while
                // "02:03.500" has two parts and uses the minutes format.
                start = new Time("h:mm:ss.cs", times[0]);
                end = new Time("h:mm:ss.cs", times[1]);
            } else {
                start = new Time("mm:ss.ms", times[0]);
                end = new Time("mm:ss.ms", times[1]);
            }
            c.start = start;
            c.end = end;
            c.content = lines[1];
            // Captions are keyed by start time in milliseconds, so two cues with the same start
            // share one key.
            tto.captions.put(start.mseconds, c);
            
        }
        
        return tto;
    }
    
    private static String readContent(InputStream is) throws IOException {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. Bytes are collected before
        // decoding so that multi-byte UTF-8 characters split across buffer reads stay whole.
        while ((length = is.read(buffer, 0, buffer.length)) > 0) {
            result.write(buffer, 0, length);
        }
        return result.toString("UTF-8");
    }
    
    @Override
    public TimedTextObject parseFile(String fileName, InputStream is) throws IOException {
        TimedTextObject tto = parse(new TimedTextObject(),is);
        tto.fileName = fileName;
        tto.built = true;
        return tto;
    };
    
    @Override
    public String[] toFile(TimedTextObject tto) {
        // Only objects marked built, as parseFile does, are written; any other object gets null.
        if (!tto.built)
            return null;
        
        
        ArrayList<String> lines = new ArrayList<String>(tto.captions.size()*5);
        int count = 1;
        int pos = 0;
        
        
        for (Subtitle caption : tto.captions.values()) {
            
            // Each cue gets a 1-based counter line, then its timing line, its text lines and a
            // blank separator, which is why the list is sized at five entries per caption.
            lines.add(pos++,""+(count++));
            
            // The offset is added only for formatting and is subtracted again below, so the stored
            // times stay unchanged. With an offset of 500, a start of 1000 prints as 1500 and is
            // stored again as 1000.
            if (tto.offset != 0) {
                caption.start.mseconds += tto.offset;
                caption.end.mseconds += tto.offset;
            }
            
            lines.add(pos++,caption.start.getTime("hh:mm:ss,ms") + " --> " + caption.end.getTime("hh:mm:ss,ms"));
            
            if (tto.offset != 0) {
                caption.start.mseconds -= tto.offset;
                caption.end.mseconds -= tto.offset;
            }
            
            String[] text =  cleanTextForSRT(caption);
            for (int i=0; i<text.length; i++)
                lines.add(pos++,text[i]);
            lines.add(pos++,"");
            
        }
        
        
        
        
        String[] finalLines = new String[lines.size()];
        for (int i=0; i<finalLines.length; i++)
            finalLines[i] = lines.get(i);
        
        return finalLines;
    }
    
    // Utils ---------------------------------------------------------------------------------------
    
    
    
    private static boolean checkSource(String source) {
        // A null or empty source makes parse return null instead of an object.
        if (source == null || source.isEmpty())
            return false;
        return true;
    }
}

/*
 * Fetches a sample WebVTT file with an HTTP GET and passes it through FormatVTT.parse as a manual
 * check, discarding the result.
 */
package com.king.video;

import com.king.net.NetWorkException;
import com.king.net.RequestItem;
import com.king.net.RequestMethod;
import com.king.video.model.TimedTextObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TestParse {
    
    
    private static void testVTT() throws NetWorkException, IOException {
    
        // The host can be overridden with the king.subtitle.host system property. The response
        // body bytes are parsed directly.
        byte[] sub = new RequestItem(RequestMethod.GET)
                .setAddress(System.getProperty("king.subtitle.host", "https://cdn.sample.example") + "/subtitles/sample.vtt")
                .sendRequest()
                .getContent();
        
        FormatVTT.parse(new TimedTextObject(), new ByteArrayInputStream(sub));
    
    }
    
    
    public static void main(String[] args) throws NetWorkException, IOException {
        testVTT();
    }
}

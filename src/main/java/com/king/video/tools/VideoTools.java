/*
 * Pulls parts out of an HLS playback URL with one shared pattern. Group 2 is everything between
 * "://" and the first "/v2-hls-playback/". Group 3 is the text from there up to the next "/". Both
 * methods throw ParcelFormatException when the URL has no match.
 */
package com.king.video.tools;

import android.os.ParcelFormatException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoTools {

    private static String MATCH_HOST = "(.*?)://(.*?)/v2-hls-playback/(.*?)/(.*?)";
    private static Pattern compile = Pattern.compile(MATCH_HOST);


    public static String matchHost(String url) {
        Matcher matcher = compile.matcher(url);
        if (matcher.find()&&matcher.groupCount()>=2){
            return matcher.group(2);
        }else{
            throw new ParcelFormatException("[king] match fail : " + url);
        }
    }

    public static String matchToken(String url) {
        Matcher matcher = compile.matcher(url);
        if (matcher.find()&&matcher.groupCount()>=3){
            return matcher.group(3);
        }else{
            throw new ParcelFormatException("[king] match fail : " + url);
        }
    }
}

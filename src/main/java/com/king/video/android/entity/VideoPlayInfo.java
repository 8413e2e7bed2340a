/*
 * Parses HLS playlist text into one play entry per known resolution, keyed in a LinkedHashMap that
 * keeps the order in which resolutions first appear. Two parsers cover two text layouts: one reads
 * host, path and token straight out of absolute variant URLs, the other builds variant URLs from
 * the master playlist URI. Both skip unknown resolutions and end by passing the map to check,
 * which makes sure the 360p, 720p and 1080p keys are all present.
 */
package com.king.video.android.entity;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoPlayInfo {

    public String id;
    public String player;
    public Resolution resolution;
    public long bandwidth;

    public String host;
    public String playPath;
    public String token;

    public String fileName;
    public String re_file;

    /**
     * fill missing 360p/720p/1080p entries with the first parsed entry
     */
    public static LinkedHashMap<Resolution, VideoPlayInfo> check(LinkedHashMap<Resolution, VideoPlayInfo> playInfo) {
        // The fallback is the first entry inserted; an empty map makes next() throw
        // NoSuchElementException, so a playlist with no usable match throws rather than returning
        // an empty map.
        VideoPlayInfo value = playInfo.values().iterator().next();
        // Each pass adds at most one missing key, checked in the order 360, 720, 1080, so three
        // passes are enough to fill all three; added keys go at the end of the iteration order.
        for (int i = 0; i < 3; i++) {
            if (!playInfo.containsKey(Resolution.R_640_360)) {
                playInfo.put(Resolution.R_640_360, value);
            } else if (!playInfo.containsKey(Resolution.R_1280_720)) {
                playInfo.put(Resolution.R_1280_720, value);
            } else if (!playInfo.containsKey(Resolution.R_1920_1080)) {
                playInfo.put(Resolution.R_1920_1080, value);
            }
        }
        return playInfo;
    }

    public static LinkedHashMap<Resolution, VideoPlayInfo> parse(String text) throws UnknownError {

        LinkedHashMap<Resolution, VideoPlayInfo> list = new LinkedHashMap<>();

        // Each match is an ID line followed by an http(s) URL of exactly five path parts; group 7 is kept
        // only inside player.
        Pattern pattern = Pattern.compile("ID=(.*?),BANDWIDTH=(.*?),RESOLUTION=(.*?)\nhttps?://(.*?)/(.*?)/(.*?)/(.*?)/(.*?).m3u8");

        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            if (matcher.groupCount() != 8) {
                break;
            }
            VideoPlayInfo videoPlayInfo = new VideoPlayInfo();
            videoPlayInfo.id = matcher.group(1);
            // A bandwidth that is not a whole number throws NumberFormatException out of parse.
            videoPlayInfo.bandwidth = Long.parseLong(matcher.group(2));
            switch (Objects.requireNonNull(matcher.group(3))) {
                case "640x360":
                    videoPlayInfo.resolution = Resolution.R_640_360;
                    break;
                case "1280x720":
                    videoPlayInfo.resolution = Resolution.R_1280_720;
                    break;
                case "1920x1080":
                    videoPlayInfo.resolution = Resolution.R_1920_1080;
                    break;
                default:
                    // Any other resolution skips this match without adding anything.
                    continue;
            }
            videoPlayInfo.host = matcher.group(4);
            videoPlayInfo.playPath = matcher.group(5);
            videoPlayInfo.token = matcher.group(6);
            videoPlayInfo.fileName = matcher.group(8);
            videoPlayInfo.re_file = matcher.group(0);
            // The player is the URL line alone, taken from the character after the newline in the
            // full match.
            videoPlayInfo.player = videoPlayInfo.re_file.substring(videoPlayInfo.re_file.indexOf('\n') + 1);
            // A repeated resolution replaces the earlier entry's value but keeps that key's first
            // position in the map.
            list.put(videoPlayInfo.resolution, videoPlayInfo);
        }
        return check(list);
    }


    /**
     * parse a master playlist whose variant files are relative to uri
     */
    public static LinkedHashMap<Resolution, VideoPlayInfo> parse(URI uri, String text) {
        LinkedHashMap<Resolution, VideoPlayInfo> list = new LinkedHashMap<>();
        // FRAME-RATE (group 4) is matched but not stored, and the variant line must end in a
        // newline, so a last line with no trailing newline is not matched.
        Pattern pattern = Pattern.compile("#EXT-X-STREAM-INF:PROGRAM-ID=(.*?),BANDWIDTH=(.*?),RESOLUTION=(.*?),FRAME-RATE=(.*?),CODECS=\"(.*?)\"\n(.*?)\\n");
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            if (matcher.groupCount() != 6) {
                break;
            }
            VideoPlayInfo videoPlayInfo = new VideoPlayInfo();
            videoPlayInfo.id = matcher.group(1);
            videoPlayInfo.bandwidth = Long.parseLong(matcher.group(2));
            switch (Objects.requireNonNull(matcher.group(3))) {
                // Several of these heights do not match the key they map to, and both 1920x816 and
                // 1920x1080 share the 1080p key, so the later of the two wins.
                case "640x272": // 360p
                    videoPlayInfo.resolution = Resolution.R_640_360;
                    break;
                case "1280x544": // 720p
                    videoPlayInfo.resolution = Resolution.R_1280_720;
                    break;
                case "718x572":
                    videoPlayInfo.resolution = Resolution.R_718_572;
                    break;
                case "852x362":
                    videoPlayInfo.resolution = Resolution.R_852_362;
                    break;
                case "1920x816":
                case "1920x1080":
                    videoPlayInfo.resolution = Resolution.R_1920_1080;
                    break;
                default:
                    continue;
            }
            videoPlayInfo.host = uri.getHost();
            videoPlayInfo.playPath = uri.getPath();
            // Here the token holds the quoted CODECS value rather than part of a URL.
            videoPlayInfo.token = matcher.group(5);
            videoPlayInfo.fileName = matcher.group(6);
            videoPlayInfo.re_file = matcher.group(0);
            videoPlayInfo.player = uri.toString().replace("master.m3u8", videoPlayInfo.fileName);
            list.put(videoPlayInfo.resolution, videoPlayInfo);
        }
        return check(list);
    }

}

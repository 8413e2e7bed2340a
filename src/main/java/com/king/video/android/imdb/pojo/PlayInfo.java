/*
 * Holds one playable video address together with its display info, and prints both fields in
 * toString for logging.
 */
package com.king.video.android.imdb.pojo;

public class PlayInfo {
    public String  url;                //视频播放地址
    public DisplayInfo displayName;

    @Override
    public String toString() {
        return "PlayInfo{" +
                "url='" + url + '\'' +
                ", displayName=" + displayName +
                '}';
    }
}

/*
 * Loads an IMDb video page and builds a TrailerInfo from the JSON embedded in the page.
 * generateContext must run first to set the "/video/<id>/" path. getData pulls out the JSON script
 * body, walks down to the video object and copies its id, name, description, runtime and playback
 * URLs.
 */
package com.king.video.android.imdb;

import com.alibaba.fastjson.JSONObject;
import com.king.video.android.imdb.pojo.PlayInfo;
import com.king.video.android.imdb.pojo.TrailerInfo;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueryTrailerPlayInfo extends IMDBBaseOperation {

    public final String videoId;

    public QueryTrailerPlayInfo(String videoId) {
        this.videoId = videoId;
    }

    @Override
    public void generateContext() throws IOException {
        _url.setPath("/video/" + videoId + "/");
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() throws IOException {
        String str = execue().body().string();
        // The capture stops at the first "</script>" and, since "." does not cross line breaks,
        // the JSON must sit on a single line to match.
        Pattern pattern = Pattern.compile("type=\"application/json\">(.*?)</script>");
        Matcher matcher = pattern.matcher(str);
        boolean find = matcher.find();
        if(find){
            JSONObject jsonObject = (JSONObject) JSONObject.parse(matcher.group(1));
            // Any missing step in this chain throws NullPointerException out of getData; unlike a
            // failed match, it is not turned into a failure result.
            JSONObject data = jsonObject.getJSONObject("props").getJSONObject("pageProps").getJSONObject("videoPlaybackData").getJSONObject("video");

            TrailerInfo trailerInfo = new TrailerInfo();
            trailerInfo.id = data.getString("id");
            trailerInfo.name = data.getJSONObject("name").getString("value");
            trailerInfo.des = data.getJSONObject("description").getString("value");
            // With fastjson, a missing runtime value reads as 0.
            trailerInfo.timeLen = data.getJSONObject("runtime").getIntValue("value");
            List<PlayInfo> plays = data.getJSONArray("playbackURLs").toJavaList(PlayInfo.class);
            trailerInfo.plays = plays;

            return DataMap.succ(trailerInfo);
        }else{
            return DataMap.fail("error parse Data : " + str);
        }
    }
}

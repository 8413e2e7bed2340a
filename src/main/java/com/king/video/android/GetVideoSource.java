package com.king.video.android;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.king.video.android.entity.VideoSource;
import com.king.video.entity.DataMap;
import com.king.video.entity.SubTitle;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Fetches the playable video list and subtitle tracks for an embed id.
 */
public class GetVideoSource extends BaseOperation {
    public String _id;
    public String _token;
    public int _number;

    public GetVideoSource(String id, String token, int number) {
        _id = id;
        _token = token;
        _number = number;
    }

    private DataMap getVideoPlayList(JSONObject obj) {
        String file = obj.getString("file");
        Uri url = Uri.parse(file);
        String host = url.getHost();
        String path = url.getPath();
        int port = url.getPort();
        var dataMap = new GetVideoPlayerList(host, port, path).getData();
        return dataMap;
    }

    @Override
    public void generateContext() throws IOException {
        _url.setPath("ajax/embed-4/getSources");
        _url.addQueryParam("id", _id);
        _url.addQueryParam("_token", _token);
        _url.addQueryParam("_number", _number);

        var url = _url.build();
        _build.url(url);

        _build.addHeader("X-Requested-With", "XMLHttpRequest");
    }

    @Override
    public DataMap getData() {
        try {
            VideoSource vs = new VideoSource();
            var data = execue();
            JSONObject result = JSON.parseObject((Objects.requireNonNull(data.body())).string());
            JSONArray sources = result.getJSONArray("sources");
            JSONObject obj = sources.getJSONObject(0);
            var dayA = this.getVideoPlayList(obj);
            if (dayA.state) {
                //noinspection unchecked
                vs.videoList = (LinkedHashMap) dayA.mapObj;
            } else {
                return dayA;
            }

            JSONArray tracks = result.getJSONArray("tracks");
            vs.subTitles = tracks.toJavaList(SubTitle.class);

            return DataMap.succ(vs);

        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}

package com.king.video.videosysdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.king.net.NetWorkException;
import com.king.net.RequestMethod;
import com.king.video.android.entity.VideoType;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Finds a video's CDN id by its name: the first search result of the same name (case ignored)
 * and, when a year is given, the same year. Fails with status -1 when none matches and -2 when
 * the request fails.
 */
public class FindCdnVideoItemIdByName extends VideoCdnBase {
    public VideoType _type;
    public String _name;
    public String _area;
    public String _year;

    public FindCdnVideoItemIdByName(VideoType type, String name, String area, String year) {
        super(RequestMethod.POST);
        this._type = type;
        this._name = name == null ? "" : name;
        this._area = area == null ? "" : area;
        this._year = year;
        this.handle();
    }

    @Override
    public void generateContext() throws IOException, NetWorkException {
        _url.setPath("/101/");
        _request.addParam("keyword", URLEncoder.encode(_name, StandardCharsets.UTF_8));
        _request.addParam("v_type", _type == VideoType.TV ? "2" : "1");
        _request.addParam("area", URLEncoder.encode(_area, StandardCharsets.UTF_8));
        _request.addParam("vp", "0");
    }

    @Override
    public DataMap getData() {
        try {
            JSONObject obj = JSON.parseObject(this._request.sendRequest().getContentStr());
            if (obj.getIntValue("status") != 200)
                return DataMap.fail("Find Cdn Video Fail : " + obj);
            JSONArray list = obj.getJSONArray("data");
            for (int i = 0; list != null && i < list.size(); i++) {
                JSONObject item = list.getJSONObject(i);
                if (_name.equalsIgnoreCase(item.getString("title"))
                        && (_year == null || _year.isEmpty() || _year.equals(item.getString("year"))))
                    return DataMap.succ(item.getString("id"));
            }
            return DataMap.fail("Not Find Cdn Video Source : " + _name, -1);
        } catch (NetWorkException e) {
            return DataMap.fail(e.getMessage(), -2);
        }
    }
}

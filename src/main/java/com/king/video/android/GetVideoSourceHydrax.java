package com.king.video.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.net.HostSetting;
import com.king.video.entity.DataMap;

import java.io.IOException;

public class GetVideoSourceHydrax extends BaseOperation {
    public String _id;

    public GetVideoSourceHydrax(String id) {
        _id = id;
    }

    @Override
    public void generateContext() throws IOException {
        HostSetting.setHost(_url, "king.site.host", "myflixer.to");
        _url.setPath("/ajax/get_link/" + _id);
        var path = _url.build();
        _build.url(path);
    }

    @Override
    public DataMap getData() {
        try {
            var data = execue();
            String result = data.body().string();
            JSONObject rms = JSON.parseObject(result);
            String link = rms.getString("link");
            if (link != null && !link.isEmpty()) {

                return DataMap.succ(link);
            }
            return DataMap.fail("unknown data parse : " + result);
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}

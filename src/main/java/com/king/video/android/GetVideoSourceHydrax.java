package com.king.video.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.internal.c;
import com.king.video.entity.DataMap;

import java.io.IOException;

public class GetVideoSourceHydrax extends BaseOperation {
    public String _id;

    public GetVideoSourceHydrax(String id) {
        _id = id;
    }

    @Override
    public void generateContext() throws IOException {
        _url.setHost("myflixer.to");
        _url.setPath("/ajax/get_link/" + _id);
        var path = _url.build();
        _build.i(path);
    }

    @Override
    public DataMap getData() {
        try {
            var data = execue();
            String result = data.h.f();
            JSONObject rms = JSON.parseObject(result);
            String link = rms.getString("link");
            if (!c.d(link)) {

                return DataMap.succ(link);
            }
            return DataMap.fail("unknown data parse : " + result);
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}

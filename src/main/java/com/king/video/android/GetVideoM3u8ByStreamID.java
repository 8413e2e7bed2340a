package com.king.video.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import okhttp3.d0$a$a;
import okhttp3.internal.c;
import okhttp3.x;

public class GetVideoM3u8ByStreamID extends BaseOperation {
    private String _streamID;

    public GetVideoM3u8ByStreamID(String streamID) {
        _streamID = streamID;
    }

    @Override
    public void generateContext() throws IOException {
        _url.setHost("streamlare.com");
        _url.setPath("/api/video/stream/get");

        String data = "{\"id\":\"" + _streamID + "\"}";
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        var mt = x.a.a("application/json;charset=UTF-8");
        c.c(bytes.length, 0, bytes.length);
        var body = new d0$a$a(bytes, mt, bytes.length, 0);
        _build.f("POST", body);
        _build.a("X-Requested-With", "XMLHttpRequest");
        _build.i(_url.build());
    }

    @Override
    public DataMap getData() {
        try {
            var response = execue();
            JSONObject rms = (JSONObject) JSON.parse(response.h.f());
            if ("success".equals(rms.getString("status"))) {
                JSONObject result = rms.getJSONObject("result");
                String file = result.getString("file");
                if (!com.google.gson.internal.c.d(file)) {
                    return DataMap.succ(URI.create(file));
                }
                result = result.getJSONObject("Original");
                if (result != null) {
                    file = result.getString("file");
                    if (!com.google.gson.internal.c.d(file)) {
                        return DataMap.succ(URI.create(file));
                    }
                }
            }
            return DataMap.fail(rms.getString("message"));
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}

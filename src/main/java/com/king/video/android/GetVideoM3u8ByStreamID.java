package com.king.video.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.net.HostSetting;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GetVideoM3u8ByStreamID extends BaseOperation {
    private String _streamID;

    public GetVideoM3u8ByStreamID(String streamID) {
        _streamID = streamID;
    }

    @Override
    public void generateContext() throws IOException {
        HostSetting.setHost(_url, "king.stream.host", "streamlare.com");
        _url.setPath("/api/video/stream/get");

        String data = "{\"id\":\"" + _streamID + "\"}";
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        var mt = MediaType.get("application/json;charset=UTF-8");
        var body = RequestBody.create(bytes, mt);
        _build.method("POST", body);
        _build.addHeader("X-Requested-With", "XMLHttpRequest");
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() {
        try {
            var response = execue();
            JSONObject rms = (JSONObject) JSON.parse(response.body().string());
            if ("success".equals(rms.getString("status"))) {
                JSONObject result = rms.getJSONObject("result");
                String file = result.getString("file");
                if (file != null && !file.isEmpty()) {
                    return DataMap.succ(URI.create(file));
                }
                result = result.getJSONObject("Original");
                if (result != null) {
                    file = result.getString("file");
                    if (file != null && !file.isEmpty()) {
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

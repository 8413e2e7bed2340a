package com.king.video.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.king.video.android.entity.StreamlareInfo;
import com.king.net.HostSetting;
import com.king.video.entity.DataMap;

import java.io.IOException;

public class GetVideoPlayerByStreamlare extends BaseOperation {
    private long _serverID;

    public GetVideoPlayerByStreamlare(long serverID) {
        _serverID = serverID;
    }

    @Override
    public void generateContext() throws IOException {
        HostSetting.setHost(_url, "king.site.host", "myflixer.to");
        _url.setPath("/ajax/get_link/" + _serverID);
        _url.addQueryParam("_token", "");
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() {
        try {
            var data = execue();
            JSONObject json = (JSONObject) JSON.parse(data.body().string());
            StreamlareInfo info = json.toJavaObject(StreamlareInfo.class);
            return DataMap.succ(info);
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}

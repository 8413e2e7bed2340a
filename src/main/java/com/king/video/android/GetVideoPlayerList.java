package com.king.video.android;

import com.king.video.android.entity.VideoPlayInfo;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.util.Objects;

public class GetVideoPlayerList extends BaseOperation {
    public String _host;
    public String _token;
    public int _port;

    public GetVideoPlayerList(String host, int port, String token) {
        _host = host;
        _token = token;
        _port = port;
    }

    @Override
    public void generateContext() throws IOException {
        if (_port != -1) {
            _url.setHost(_host + ":" + _port);
        } else {
            _url.setHost(_host);
        }
        _url.setPath(_token);
        _build.url(_url.build());
    }

    @Override
    public DataMap getData() {
        try {
            var data = execue();
            return DataMap.succ(VideoPlayInfo.parse(Objects.requireNonNull(data.body()).string()));
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }

}

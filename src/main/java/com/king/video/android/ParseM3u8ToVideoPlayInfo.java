package com.king.video.android;

import com.king.video.android.entity.VideoPlayInfo;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.net.URI;

public class ParseM3u8ToVideoPlayInfo extends BaseOperation {
    private URI _uri;

    public ParseM3u8ToVideoPlayInfo(URI uri) {
        _uri = uri;
    }

    @Override
    public DataMap getData() {
        try {
            var sd = execue();
            var data = (sd.body()).string();
            return DataMap.succ(VideoPlayInfo.parse(_uri, data));
        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }

    @Override
    public void generateContext() throws IOException {
        _build.url(_uri.toString());
    }
}

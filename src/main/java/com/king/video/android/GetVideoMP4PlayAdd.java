package com.king.video.android;

import com.king.video.entity.DataMap;

import java.io.IOException;
import java.net.URI;

import okhttp3.Response;

public class GetVideoMP4PlayAdd extends BaseOperation {
    private String _token;
    private String _host;
    private String _path;
    private String _uriAdd;

    public GetVideoMP4PlayAdd(URI uri) {
        _uriAdd = uri.toString();
    }

    @Override
    public void generateContext() throws IOException {
        _build.url(_uriAdd);
        _client.followRedirects(false);
    }

    @Override
    public DataMap getData() {
        try {
            Response response = execue();
            if (response.code() == 302) {
                String location = response.header("Location");
                if (location != null && !location.isEmpty()) {
                    return DataMap.succ(URI.create(location));
                } else {
                    return DataMap.fail("Response code" +
                            "[" + response.code() + "]  : " + response.body().string());
                }
            } else {
                return DataMap.fail("Response code" +
                        "[" + response.code() + "]  : " + response.body().string());
            }

        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}

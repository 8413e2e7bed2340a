package com.king.video.android;

import com.google.gson.internal.c;
import com.king.video.entity.DataMap;

import java.io.IOException;
import java.net.URI;

import okhttp3.e0;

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
        _build.i(_uriAdd);
        _client.h_3 = false;
    }

    @Override
    public DataMap getData() {
        try {
            e0 response = execue();
            if (response.e_3 == 302) {
                String location = e0.b(response, "Location");
                if (!c.d(location)) {
                    return DataMap.succ(URI.create(location));
                } else {
                    return DataMap.fail("Response code" +
                            "[" + response.e_3 + "]  : " + response.h.f());
                }
            } else {
                return DataMap.fail("Response code" +
                        "[" + response.e_3 + "]  : " + response.h.f());
            }

        } catch (IOException e) {
            return DataMap.fail(e.getMessage());
        }
    }
}

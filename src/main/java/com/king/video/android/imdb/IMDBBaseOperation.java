package com.king.video.android.imdb;

import com.king.net.HostSetting;
import com.king.net.Pojo.HttpProtocolType;
import com.king.net.Pojo.HttpUrlUtils;
import com.king.video.entity.DataMap;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the trailer lookups on IMDb (host: system property king.imdb.host). Subclasses set the
 * path in generateContext; getData runs execue and reads the reply.
 */
public abstract class IMDBBaseOperation {
    public HttpUrlUtils _url = new HttpUrlUtils().setProtocolType(HttpProtocolType.HTTPS);
    public Request.Builder _build = new Request.Builder();
    public OkHttpClient.Builder _client = new OkHttpClient().newBuilder();

    public IMDBBaseOperation() {
        HostSetting.setHost(_url, "king.imdb.host", "www.imdb.com");
        _build.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 " +
                "(KHTML, like Gecko) Chrome/93.0.4577.82 Safari/537.36");
    }

    public abstract void generateContext() throws IOException;

    public abstract DataMap getData() throws IOException;

    public Response execue() throws IOException {
        generateContext();
        return _client.build().newCall(_build.build()).execute();
    }
}

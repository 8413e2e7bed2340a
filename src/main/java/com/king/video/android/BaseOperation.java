package com.king.video.android;

import com.google.gson.internal.c;
import com.king.net.Pojo.HttpProtocolType;
import com.king.net.Pojo.HttpUrlUtils;
import com.king.net.RequestProxy;
import com.king.video.entity.DataMap;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.b;
import okhttp3.b0;
import okhttp3.d0;
import okhttp3.e0;
import okhttp3.h0;
import okhttp3.internal.connection.e;
import okhttp3.x;
import okhttp3.z;

public abstract class BaseOperation {
    public b0.a _build;
    public z.a _client;
    public HttpUrlUtils _url;

    public BaseOperation() {
        _client = new z().b();
        _build = new b0.a();
        _url = new HttpUrlUtils();
        _url.setHost("rabbitstream.net");
        _url.setProtocolType(HttpProtocolType.HTTPS);
        try {
            setSSLVerify();
            addHeader();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }

    public void addParam(LinkedHashMap<String, String> data) {
        StringBuilder sb = null;
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (sb == null) {
                sb = new StringBuilder();
            } else {
                sb.append("&");
            }
            sb.append(entry.getKey()).append("=").append(entry.getValue());
        }
        var body = sb.toString();
        var mt = x.a.b("application/x-www-form-urlencoded; charset=UTF-8");
        d0 RequestBody = d0.c(body, mt);
        _build.f("POST", RequestBody);
    }

    public void setUA(String UA) {
        _build.a("User-Agent", UA);
    }

    public e0 execue() throws IOException {
        generateContext();
        //建立请求
        b0 request = _build.b();
        //新建一个call对象
        e call = (e) new z(_client).a(request);
        return call.execute(); // 获取服务器端返回结果
    }

    public abstract void generateContext() throws IOException;

    public abstract DataMap getData();

    public void setProxy(RequestProxy requestProxy) {
        if (requestProxy != null) {
            InetSocketAddress socketAddress = new InetSocketAddress(requestProxy.getHostAddress(), requestProxy.getPort());
            Proxy proxy = new Proxy(requestProxy.getType(), socketAddress);
            _client.a(proxy);

            if (!c.e(requestProxy.getUserName())) {
                b proxyAuthenticator = new b() {
                    @Override
                    public b0 authenticate(h0 route, @NotNull e0 response) throws IOException {
                        //添加认证口令
                        String credential = com.facebook.appevents.aam.b.a(requestProxy.getUserName(), requestProxy.getPassword());
                        //返回新的请求
                        b0.a builder = new b0.a(response.b);
                        builder.d("Proxy-Authorization", credential);
                        return builder.b();
                    }
                };
                _client.g_3 = proxyAuthenticator;
                _client.b(proxyAuthenticator);
            }
        }
    }

    public void setSSLVerify() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

        // Validate server certificates against the platform's default trust store
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            factory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            throw new KeyManagementException(e);
        }
        X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];

        sslContext.init(null, new TrustManager[]{trustManager}, null);

        _client.c(sslContext.getSocketFactory(), trustManager);
    }

    private void addHeader() {
        _build.a("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 " +
                "(KHTML, like Gecko) Chrome/93.0.4577.82 Safari/537.36");
    }
}

package com.king.video.android;

import com.king.net.HostSetting;
import com.king.net.Pojo.HttpProtocolType;
import com.king.net.Pojo.HttpUrlUtils;
import com.king.net.RequestProxy;
import com.king.video.entity.DataMap;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

public abstract class BaseOperation {
    public Request.Builder _build;
    public OkHttpClient.Builder _client;
    public HttpUrlUtils _url;

    public BaseOperation() {
        _client = new OkHttpClient().newBuilder();
        _build = new Request.Builder();
        _url = new HttpUrlUtils();
        _url.setProtocolType(HttpProtocolType.HTTPS);
        HostSetting.setHost(_url, "king.embed.host", "rabbitstream.net");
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
            sb.append(entry.getKey()).append("=").append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8));
        }
        var body = sb.toString();
        var mt = MediaType.get("application/x-www-form-urlencoded; charset=UTF-8");
        RequestBody requestBody = RequestBody.create(body, mt);
        _build.method("POST", requestBody);
    }

    public void setUA(String UA) {
        _build.header("User-Agent", UA);
    }

    public Response execue() throws IOException {
        generateContext();
        //建立请求
        Request request = _build.build();
        //新建一个call对象
        var call = _client.build().newCall(request);
        return call.execute(); // 获取服务器端返回结果
    }

    public abstract void generateContext() throws IOException;

    public abstract DataMap getData();

    public void setProxy(RequestProxy requestProxy) {
        if (requestProxy != null) {
            InetSocketAddress socketAddress = new InetSocketAddress(requestProxy.getHostAddress(), requestProxy.getPort());
            Proxy proxy = new Proxy(requestProxy.getType(), socketAddress);
            _client.proxy(proxy);

            if (requestProxy.getUserName() != null && !requestProxy.getUserName().isEmpty()) {
                Authenticator proxyAuthenticator = new Authenticator() {
                    @Override
                    public Request authenticate(Route route, @NotNull Response response) throws IOException {
                        //添加认证口令
                        String credential = Credentials.basic(requestProxy.getUserName(), requestProxy.getPassword());
                        //返回新的请求
                        Request.Builder builder = response.request().newBuilder();
                        builder.header("Proxy-Authorization", credential);
                        return builder.build();
                    }
                };
                _client.proxyAuthenticator(proxyAuthenticator);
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

        _client.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
    }

    private void addHeader() {
        _build.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 " +
                "(KHTML, like Gecko) Chrome/93.0.4577.82 Safari/537.36");
    }
}

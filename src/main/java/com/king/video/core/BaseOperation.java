/*
 * Base for the scraping requests: the constructor sets up an HTTPS URL on the configured host, a
 * TLS 1.2 client that checks certificates against the system trust store, and a browser User-Agent
 * header. Subclasses implement generateContext, which puts path, query and optional body onto the
 * shared _url and _build, and getData, which calls execue and parses the reply. execue runs
 * generateContext first, then builds the request and a fresh client from _client. Proxy settings
 * must therefore be applied with setProxy before execue to take effect.
 */
package com.king.video.core;

import com.king.net.HostSetting;
import com.king.net.Pojo.HttpProtocolType;
import com.king.net.Pojo.HttpUrlUtils;
import com.king.net.RequestProxy;
import com.king.video.entity.DataMap;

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

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

public abstract class BaseOperation {

	public HttpUrlUtils _url;
	/**
	 * Kept as a builder rather than a built client so setSSLVerify and setProxy can still change
	 * it; execue builds a new client from it on each call.
	 */
	public OkHttpClient.Builder _client = new OkHttpClient().newBuilder();
	/**
	 * Shared request builder: the constructor adds the User-Agent header, and subclasses set the
	 * URL and optionally a POST body.
	 */
	public Request.Builder _build = new Request.Builder();

	public BaseOperation () {
		_url = new HttpUrlUtils();
		_url.setProtocolType(HttpProtocolType.HTTPS);
		HostSetting.setHost(_url, "king.site.host", "myflixer.to");

		// A failure here is only printed and the object is still created; because addHeader comes
		// after setSSLVerify in the same try, the request then also lacks the User-Agent header.
		try {
		    setSSLVerify();
            addHeader();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
	}

	public abstract void generateContext() throws IOException ;

	public abstract DataMap getData();

	/**
	 * Joins entries in insertion order as key=value pairs separated by &, e.g. {keyword=abc,
	 * page=2} gives keyword=abc&page=2, and sets that as a form-encoded POST body. Keys and values
	 * are appended as given, with no URL-encoding. An empty map leaves postData null, and the
	 * toString call then throws NullPointerException.
	 */
	public void addParam(LinkedHashMap<String, String> params) {
	    StringBuilder postData = null;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (postData == null)
                postData = new StringBuilder();
            else postData.append("&");
            postData.append(entry.getKey()).append("=").append(entry.getValue());
        }
        RequestBody body = RequestBody.create(postData.toString(), MediaType.get("application/x-www-form-urlencoded; charset=UTF-8"));
        _build.method("POST", body);
    }

	/**
	 * generateContext must run first because Request.Builder.build throws if no URL was set. The
	 * Response comes back open and unchecked: any HTTP status is returned, only transport errors
	 * throw, and callers close it by reading body().string().
	 */
	public  Response execue() throws IOException {
		generateContext();
		Request build = _build.build();
		Response execute = _client.build().newCall(build).execute();
		return execute;
	}

	/**
	 * A null proxy leaves the builder untouched, giving a direct connection. Otherwise requests go
	 * through the given host, port and proxy type, and Basic credentials are attached only when a
	 * non-empty user name is set.
	 */
	public void setProxy(RequestProxy proxy) {

		if (proxy == null) return;

		InetSocketAddress inetSocketAddress = new InetSocketAddress(proxy.getHostAddress(), proxy.getPort());
		Proxy okProxy = new Proxy(proxy.getType(), inetSocketAddress);
		_client.proxy(okProxy);

        if (proxy.getUserName() != null && !proxy.getUserName().isEmpty()) {
            // OkHttp calls this when the proxy answers 407; it retries the original request with a
            // Proxy-Authorization header and never returns null, so rejected credentials are
            // retried until OkHttp's own follow-up limit stops it.
            Authenticator proxyAuthenticator = new Authenticator() {
                @Override
                public Request authenticate(Route route, Response response) throws IOException {

                    String credential = Credentials.basic(proxy.getUserName(), proxy.getPassword());
                    Request request = response.request();
                    request = request.newBuilder()
                            .header("Proxy-Authorization", credential)
                            .build();
                    return request;
                }
            };
            _client.proxyAuthenticator(proxyAuthenticator);
        }
	}

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trusted
     * certificates; the first X509TrustManager found is put into a TLSv1.2 context. OkHttp takes
     * that trust manager alongside the socket factory, which is why it has to be extracted.
     */
    public void setSSLVerify() throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        // 使用系统默认的证书信任管理器校验证书链。
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            factory.init((KeyStore) null);
        } catch (KeyStoreException e) {
            // Wrapped so callers, including the constructor's catch, only see the two declared
            // exception types.
            throw new KeyManagementException(e);
        }
        X509TrustManager trustManager = null;
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                trustManager = (X509TrustManager) manager;
                break;
            }
        }
        if (trustManager == null) {
            throw new KeyManagementException("No X509TrustManager available");
        }
        sslContext.init(null, new TrustManager[] { trustManager }, null);
        // 通过sslSocketFactory安装此证书信任管理器。
        _client.sslSocketFactory(sslContext.getSocketFactory(), trustManager);
    }

    /**
     * A fixed desktop browser User-Agent, added once when the object is built.
     */
    private void addHeader() {
        _build.addHeader("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/93.0.4577.82 Safari/537.36");
    }
}

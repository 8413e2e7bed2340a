package com.king.net;

import com.king.net.Pojo.HttpUrlUtils;
import com.king.net.enums.ContentEncode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The settings of a request, which RequestItem fills in, and sendRequest, which sends it through
 * the JDK's HttpURLConnection and keeps the reply body.
 */
public abstract class KRequest {
    protected RequestMethod Method;
    /** request headers */
    protected HashMap<String, String> Agreement;
    protected String Cookies;
    protected String UrlAddress;
    protected HttpUrlUtils URL;
    protected RequestProxy proxy;
    protected ByteArrayOutputStream sendData;
    protected boolean isRedirects = true;
    /** milliseconds */
    protected int connectionTimeOutTime = 30000;
    protected int readContentTimeOutTime = 30000;
    protected boolean isGzip;
    /** no Brotli decoder here: only gzip is asked for */
    protected boolean isBrotli;
    protected ContentEncode contentEncode = ContentEncode.NON;
    protected boolean isAutoMergeCookies;

    private byte[] content = new byte[0];

    public abstract String getCookies();

    protected void cleanSendData() {
        sendData = null;
    }

    /**
     * The address set whole, else the one built from protocol, host and path.
     */
    protected String getBaseUrlAddress() {
        if (UrlAddress != null || URL == null) return UrlAddress;
        return URL.buildAddressStr();
    }

    /**
     * Sends the request and keeps the body. I/O failures and replies of 400 or more throw.
     */
    public KRequest sendRequest() throws NetWorkException {
        String address = getBaseUrlAddress();
        if (address == null) throw new NetWorkException("[no url address]");
        HttpURLConnection conn = null;
        try {
            java.net.URL url = new java.net.URL(address);
            if (proxy != null) {
                Proxy p = new Proxy(proxy.getType(), new InetSocketAddress(proxy.getHostAddress(), proxy.getPort()));
                conn = (HttpURLConnection) url.openConnection(p);
                if (proxy.getUserName() != null && !proxy.getUserName().isEmpty()) {
                    String pair = proxy.getUserName() + ":" + proxy.getPassword();
                    conn.setRequestProperty("Proxy-Authorization", "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.ISO_8859_1)));
                }
            } else {
                conn = (HttpURLConnection) url.openConnection();
            }
            conn.setRequestMethod(Method.getMethodName());
            conn.setInstanceFollowRedirects(isRedirects);
            conn.setConnectTimeout(connectionTimeOutTime);
            conn.setReadTimeout(readContentTimeOutTime);
            if (Agreement != null) {
                for (Map.Entry<String, String> header : Agreement.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (Cookies != null && !Cookies.isEmpty()) conn.setRequestProperty("Cookie", Cookies);
            if (isGzip) conn.setRequestProperty("Accept-Encoding", "gzip");
            if (Method != RequestMethod.GET && sendData != null) {
                byte[] body = sendData.toByteArray();
                if (contentEncode == ContentEncode.GZIP) {
                    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                    try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                        gzip.write(body);
                    }
                    body = zipped.toByteArray();
                    conn.setRequestProperty("Content-Encoding", contentEncode.getCode());
                }
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in != null && "gzip".equalsIgnoreCase(conn.getContentEncoding())) in = new GZIPInputStream(in);
            content = in == null ? new byte[0] : in.readAllBytes();
            if (isAutoMergeCookies) mergeCookies(conn.getHeaderFields().get("Set-Cookie"));
            if (code >= 400) throw new NetWorkException("[response code " + code + "]->" + getContentStr());
            return this;
        } catch (IOException e) {
            throw new NetWorkException(e);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Adds the reply's cookies to Cookies; a cookie of the same name is replaced.
     */
    private void mergeCookies(List<String> setCookies) {
        if (setCookies == null) return;
        Map<String, String> jar = new LinkedHashMap<>();
        for (String pair : (Cookies == null ? "" : Cookies).split(";\\s*")) putCookie(jar, pair);
        for (String cookie : setCookies) putCookie(jar, cookie.split(";", 2)[0].trim());
        Cookies = String.join("; ", jar.values());
    }

    private static void putCookie(Map<String, String> jar, String pair) {
        int eq = pair.indexOf('=');
        if (eq > 0) jar.put(pair.substring(0, eq), pair);
    }

    public byte[] getContent() {
        return content;
    }

    public String getContentStr() {
        return new String(content, StandardCharsets.UTF_8);
    }
}

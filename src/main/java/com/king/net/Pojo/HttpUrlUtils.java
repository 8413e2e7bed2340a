/*
 * Builds a request address from a scheme, host, path and query parameters. Parameters go as raw
 * key=value text into a byte buffer, and cacheSize decides whether each needs a leading "&". build
 * and buildAndURLEncode join the scheme prefix, host, path and buffered query, then empty the
 * buffer, so queued parameters are used once. buildAddressStr gives the address without touching
 * parameters, and buildURL wraps build's text in a URI.
 */
package com.king.net.Pojo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;

public class HttpUrlUtils {
    /**
     * The path is stored as given, without the leading "/" that setPath adds.
     */
    public HttpUrlUtils(HttpProtocolType protocolType, String host, String path) {
        this.protocolType = protocolType;
        this.host = host;
        this.path = path;
    }

    public HttpUrlUtils(String host, String path) {
        this.host = host;
        this.path = path;
    }

    public HttpUrlUtils() { }

    /**
     * Parameters are not encoded on this path, so a value holding a space or another character a
     * URI forbids makes the URI constructor throw URISyntaxException.
     */
    public URI buildURL() throws IOException, URISyntaxException {
            return new URI(build());
    }

    /**
     * Each key and value of the query string is encoded on its own, so its "=" and "&" separators
     * are kept. If encoding fails, the raw text is used instead.
     */
    public String buildAndURLEncode() throws IOException {
        StringBuilder builder = new StringBuilder();
        builder.append(this.protocolType.getProtocol()).append(host);
        if ("".equals(path)) builder.append("/");
        builder.append(path);
        if (paramCache == null){
            return builder.toString();
        }
        String paramStr;
        // The buffer holds bytes written with the platform charset, and new String(b) reads them
        // back with that same charset.
        byte[] b = paramCache.toByteArray();
        try {
            StringBuilder enc = new StringBuilder();
            for (String pair : new String(b).split("&")) {
                if (enc.length() > 0) enc.append("&");
                // Only the first "=" splits key from value: "a=b c=d" gives key "a" and value "b
                // c=d", which encodes to "a=b+c%3Dd".
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    enc.append(URLEncoder.encode(pair, "UTF-8"));
                } else {
                    enc.append(URLEncoder.encode(pair.substring(0, eq), "UTF-8")).append("=")
                            .append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            paramStr = enc.toString();
        } catch (Exception e){
            paramStr = new String(b);
        }
        if (!builder.substring(builder.length() - 1, builder.length()).equalsIgnoreCase("?")) {
            builder.append("?").append(paramStr);
        } else {
            builder.append(paramStr);
        }
        paramCache.reset();
        // Resetting the count makes the next added parameter start without "&". The buffer is
        // emptied as well, so earlier parameters are not carried over.
        cacheSize = 0;
        return builder.toString();
    }

    public String build() throws IOException {
        StringBuilder builder = new StringBuilder();
        builder.append(this.protocolType.getProtocol()).append(host);
        if ("".equals(path)) builder.append("/");
        builder.append(path);
        if (paramCache == null){
            return builder.toString();
        }
        // Unlike buildAndURLEncode, the buffered text goes in without any encoding.
        String paramStr = paramCache.toString();
        if (!builder.substring(builder.length() - 1, builder.length()).equalsIgnoreCase("?")) {
            builder.append("?").append(paramStr);
        } else {
            builder.append(paramStr);
        }
        paramCache.reset();
        cacheSize = 0;
        return builder.toString();
    }

    /**
     * Leaves the parameter buffer alone, so it can run before build without losing queued
     * parameters.
     */
    public String buildAddressStr(){
        StringBuilder builder = new StringBuilder();
        builder.append(this.protocolType.getProtocol()).append(host);
        if ("".equals(path)) builder.append("/");
        builder.append(path);
        return builder.toString();
    }

    private void ckParamCache() {
        if (paramCache == null) {
            paramCache = new ByteArrayOutputStream();
        }
    }

    /**
     * Passes ignoreNull as false, so a null value is written as the text "key=null".
     */
    public HttpUrlUtils addQueryParam(String key, String value) throws IOException {
        ckParamCache();
        addQueryParam(key, value, false);
        return this;
    }

    public HttpUrlUtils addQueryParam(String key, Object value) throws IOException {
        return addQueryParam(key, String.valueOf(value));
    }

    /**
     * At cacheSize zero the pair is written with no leading "&". With ignoreNull true, a null
     * value writes the key alone: adding ("a","1") and then ("b",null) gives "a=1&b".
     */
    public HttpUrlUtils addQueryParam(String key, String value, boolean ignoreNull) throws IOException {
        ckParamCache();
        if (cacheSize <= 0) {
            byte[] parmStr;
            if (ignoreNull) {
                if (value == null) {
                    parmStr = key.getBytes();
                } else {
                    parmStr = (key + "=" + value).getBytes();
                }
            } else {
                parmStr = (key + "=" + value).getBytes();
            }
            paramCache.write(parmStr);
        } else {
            byte[] parmStr;
            if (ignoreNull) {
                if (value == null) {
                    parmStr = ("&" + key).getBytes();
                } else {
                    parmStr = ("&" + key + "=" + value).getBytes();
                }
            } else {
                parmStr = ("&" + key + "=" + value).getBytes();
            }
            paramCache.write(parmStr);
        }
        cacheSize++;
        return this;
    }

    public HttpUrlUtils setHost(String host) {
        this.host = host;
        return this;
    }

    public HttpUrlUtils setPath(String path) {
        // A path without a leading "/" gets one, so "api" becomes "/api". The path must not be
        // null.
        if (!path.startsWith("/")) {
            this.path = "/" + path;
        } else {
            this.path = path;
        }
        return this;
    }

    public HttpUrlUtils setProtocolType(HttpProtocolType protocolType) {
        this.protocolType = protocolType;
        return this;
    }

    private HttpProtocolType protocolType = HttpProtocolType.HTTP;
    private String host = "";
    private String path = "";
    /**
     * Stays null until the first parameter is added, and each build afterwards resets it rather
     * than discarding it.
     */
    private ByteArrayOutputStream paramCache = null;
    private int cacheSize = 0;

    public HttpProtocolType getProtocolType() {
        return protocolType;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns the queued query text as written, before any encoding.
     */
    public String getParams(){
        return paramCache.toString();
    }
}

/*
 * Describes one request: method, address, headers, body bytes, proxy, cookies, timeouts and
 * compression flags, kept in inherited fields and set mostly through chainable setters. Body data
 * builds up in one byte buffer. addParam and each setSendData overload append to it, and
 * getSendData returns a copy of its bytes. An address is given whole through setAddress, or pieced
 * together from protocol, host and path in an HttpUrlUtils created on first use.
 */
package com.king.net;

import com.king.net.Pojo.HttpProtocolType;
import com.king.net.Pojo.HttpUrlUtils;
import com.king.net.enums.ContentEncode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RequestItem extends KRequest {
    public RequestItem(String addURL, RequestProxy proxy, RequestMethod method) {
        this.Method = method;
        this.UrlAddress = addURL;
        this.proxy = proxy;
    }

    public RequestItem(String addURL, RequestMethod method) {
        this.Method = method;
        this.UrlAddress = addURL;
    }

    public RequestItem(RequestMethod method) {
        this.Method = method;
    }


    /**
     * 传入URI 进行请求 将清除发送的数据
     *
     * @param url 完整地址：包含协议/参数等
     */
    public void reSetURLAddress(String url) {
        cleanSendData();
        setAddress(url);
    }

    /**
     * Creates the header map on first use. A repeated name replaces the earlier value.
     */
    public RequestItem addHeader(String name, String value) {
        if (Agreement != null) {
            Agreement.put(name, value);
        } else {
            Agreement = new HashMap<>();
            Agreement.put(name, value);
        }
        return this;
    }

    /**
     * When no headers exist yet, the caller's map itself becomes the header store, so later
     * addHeader calls change that map too. Otherwise its entries are copied in and override
     * headers of the same name.
     */
    public RequestItem addHeaders(HashMap<String, String> headers) {
        if (Agreement != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                Agreement.put(entry.getKey(), entry.getValue());
            }
        } else {
            Agreement = headers;
        }
        return this;
    }

    /**
     * Values are not URL-encoded, and a null value becomes the text "null". With no body buffer
     * yet, the pair is written bare; otherwise it gets a leading "&". addParam("a","1") then
     * addParam("b","2") gives "a=1&b=2".
     */
    public RequestItem addParam(String key, String value) throws NetWorkException {
        if (sendData == null) {
            sendData = new ByteArrayOutputStream();
            String data = key + "=" + value;
            byte[] byData = data.getBytes();
            try {
                sendData.write(byData);
            } catch (IOException e) {
                throw new NetWorkException(e);
            }
        } else {
            String data = "&" + key + "=" + value;
            byte[] byData = data.getBytes();
            try {
                sendData.write(byData);
            } catch (IOException e) {
                throw new NetWorkException(e);
            }
        }
        return this;
    }

    /**
     * Appends rather than replaces, so calling it twice puts both arrays back to back.
     */
    public void setSendData(byte[] b) throws NetWorkException {
        try {
            if (sendData == null) {
                sendData = new ByteArrayOutputStream();
            }
            sendData.write(b);
        } catch (IOException e) {
            throw new NetWorkException("[set Post Data Exception]->" + e.getMessage());
        }

    }

    public void setSendData(String sendData) throws NetWorkException {
        // Converts the text with the platform default charset.
        byte[] b = sendData.getBytes();
        try {
            if (this.sendData == null) {
                this.sendData = new ByteArrayOutputStream();
            }
            this.sendData.write(b);
        } catch (IOException e) {
            throw new NetWorkException("[set Post Data Exception]->" + e.getMessage());
        }
    }

    /**
     * Pairs follow the map's iteration order, which HashMap does not fix, and an empty map writes
     * nothing. No "&" goes between earlier body data and these pairs, so after addParam("a","1")
     * the map {b=2} yields "a=1b=2".
     */
    public void setSendData(HashMap<String, String> tmp) throws NetWorkException {
        List<Object> keynum = new ArrayList<>();
        for (Map.Entry<String, String> tempSet : tmp.entrySet()) {
            keynum.add(tempSet.getKey() + "=" + tempSet.getValue());
        }
        StringBuilder send = new StringBuilder();
        for (int i = 0; i < keynum.size(); i++) {
            if (i == keynum.size() - 1) {
                send.append(keynum.get(i));
            } else {
                send.append(keynum.get(i)).append("&");
            }
        }
        String send_data = send.toString();
        byte[] b = send_data.getBytes();
        try {
            if (this.sendData == null) {
                this.sendData = new ByteArrayOutputStream();
            }
            this.sendData.write(b);
        } catch (IOException e) {
            throw new NetWorkException("[set Post Data Exception]->" + e.getMessage());
        }
    }

    /**
     * Returns an empty array, not null, when no body was ever set.
     */
    public byte[] getSendData() {
        if (sendData == null)
            return new byte[]{};
        return sendData.toByteArray();
    }


    public RequestItem setAddress(String addres) {
        this.UrlAddress = addres;
        return this;
    }

    public void setProtocol(HttpProtocolType protocol) {
        // Any of these three setters creates the builder on first use, starting as HTTP with an
        // empty host and path.
        if (this.URL == null) {this.URL = new HttpUrlUtils();}
        this.URL.setProtocolType(protocol);
    }

    public void setHost(String host) {
        if (this.URL == null) {this.URL = new HttpUrlUtils();}
        this.URL.setHost(host);
    }

    public void setUrlPath(String path) {
        if (this.URL == null) {this.URL = new HttpUrlUtils();}
        this.URL.setPath(path);
    }

    public String getUrlAddress() {
        return getBaseUrlAddress();
    }

    public HashMap<String, String> getAgreement() {
        return Agreement;
    }

    public RequestMethod getMethod() {
        return Method;
    }

    public RequestItem setRedirects(boolean redirects) {
        isRedirects = redirects;
        return this;
    }

    public RequestItem setConnectionTime(int time) {
        this.connectionTimeOutTime = time;
        return this;
    }

    public RequestItem setReadContentTime(int time) {
        this.readContentTimeOutTime = time;
        return this;
    }

    public RequestItem setProxy(RequestProxy proxy) {
        this.proxy = proxy;
        return this;
    }

    public RequestItem setCookies(String cookies) {
        this.Cookies = cookies;
        return this;
    }

    @Override
    public String getCookies() {
        return Cookies;
    }

    /**
     * Brotli on or off sets the gzip flag to the same value, while setIsGZIP changes only the gzip
     * flag.
     */
    public RequestItem setIsBrotli(boolean brotli) {
        this.isGzip = brotli;
        this.isBrotli = brotli;
        return this;
    }

    public RequestItem setIsGZIP(boolean gzip) {
        this.isGzip = gzip;
        return this;
    }

    public RequestItem ContentEncode(ContentEncode ContentEncode) {
        this.contentEncode = ContentEncode;
        return this;
    }

    public void isAutoMergeCookies(boolean b) {
        this.isAutoMergeCookies = b;
    }

}

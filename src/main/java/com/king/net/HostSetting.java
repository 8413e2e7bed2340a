package com.king.net;

import com.king.net.Pojo.HttpProtocolType;
import com.king.net.Pojo.HttpUrlUtils;

/**
 * The hosts that com.king names come from system properties whose default is the named host. A
 * value may carry a scheme ("http://127.0.0.1:8080"), which then also sets the URL's protocol.
 */
public final class HostSetting {
    private HostSetting() {
    }

    public static HttpUrlUtils setHost(HttpUrlUtils url, String key, String host) {
        String value = System.getProperty(key, host);
        if (value.startsWith("http://")) {
            url.setProtocolType(HttpProtocolType.HTTP);
        } else if (value.startsWith("https://")) {
            url.setProtocolType(HttpProtocolType.HTTPS);
        }
        int scheme = value.indexOf("://");
        return url.setHost(scheme < 0 ? value : value.substring(scheme + 3));
    }
}

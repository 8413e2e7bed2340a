/*
 * Lists the four URL schemes an address can use: each constant holds its scheme prefix with "://",
 * which HttpUrlUtils puts before the host, and toString gives the bare scheme name.
 */
package com.king.net.Pojo;

import java.util.Objects;

public enum HttpProtocolType {
    HTTP(0), HTTPS(1), WS(2), WSS(3);
    private String protocol;

    HttpProtocolType(int type) {
        switch (type) {
            case 0:
                this.protocol = "http://";
                break;
            case 1:
                this.protocol = "https://";
                break;
            case 2:
                this.protocol = "ws://";
                break;
            case 3:
                this.protocol = "wss://";
                break;
        }
    }

    public String getProtocol() {
        return protocol;
    }

    @Override
    public String toString() {
        // Strips the "://" from the prefix, so HTTPS prints as "https".
        switch (Objects.requireNonNull(protocol)) {
            case "http://":
                return "http";
            case "https://":
                return "https";
            case "ws://":
                return "ws";
            case "wss://":
                return "wss";
        }
        return "http";
    }
}

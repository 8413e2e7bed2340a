/*
 * Lists content encodings, each holding its code text: "gzip" or "NON".
 */
package com.king.net.enums;

public enum ContentEncode {
    GZIP("gzip"),NON("NON");

    public String code;
    ContentEncode(String code) {
        this.code=code;
    }

    public String getCode() {
        return code;
    }
}

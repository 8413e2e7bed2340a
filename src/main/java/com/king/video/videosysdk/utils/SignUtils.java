package com.king.video.videosysdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs CDN requests: the lower-case hex MD5 of the values joined as text.
 */
public final class SignUtils {
    private SignUtils() {
    }

    public static String sign(Object[] values) {
        StringBuilder joined = new StringBuilder();
        for (Object value : values) joined.append(value);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(joined.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

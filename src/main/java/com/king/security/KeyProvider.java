/*
 * Holds RSA settings and a private key. The Base64 text in _privateStr is decoded once, when the
 * class loads, into a PKCS#8 key spec that RsaDecryptor turns into a private key.
 */
package com.king.security;

import java.io.Serializable;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;

public class KeyProvider  implements Serializable {
    private static String _privateStr = "PRIVATE_KEY_PLACEHOLDER";

    public final static String KEY_ALGORITHM = "RSA";
    public static final String RSA_TYPE = "RSA/ECB/PKCS1Padding";
    public static final String SIGNATURE_ALGORITHM = "SHA256withRSA";
    public static PKCS8EncodedKeySpec _private = new PKCS8EncodedKeySpec(Base64.getDecoder().decode(_privateStr.getBytes()));
}

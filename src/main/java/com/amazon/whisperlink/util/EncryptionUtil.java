/*
 * Provides base64 encoding, an HMAC-SHA256 digest encoded with it, and a shared SecureRandom used
 * when the digest cannot be computed. The static block chooses the generator by trying NativePRNG,
 * then SHA1PRNG, then the default SecureRandom constructor.
 */
package com.amazon.whisperlink.util;

import com.amazon.whisperlink.transport.EncryptionException;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptionUtil {
    public static SecureRandom sSecureRandom;

    /**
     * Output length is ceil(n/3)*4 minus the padding count, and the missing '=' characters are
     * appended at the end. For 4 input bytes: padding is 3-1=2 and the array holds 2*4-2=6 bytes.
     * The loop encodes bytes 0..2 into positions 0..3, the tail call encodes byte 3 into positions
     * 4..5, and "==" completes 8 characters. Returns null if the UTF8 conversion fails.
     */
    public static String base64Encode(byte[] data) {
        int padding = data.length % 3;
        if (padding != 0) {
            padding = 3 - padding;
        }

        byte[] encoded = new byte[(int) (Math.ceil((double) data.length / 3.0D) * 4.0D) - padding];
        int inPos = 0;
        int outPos = 0;

        // Full 3-byte groups first; the trailing group is encoded after the loop.
        while (inPos < data.length - 3) {
            com.facebook.share.internal.c.d(data, inPos, 3, encoded, outPos);
            inPos += 3;
            outPos += 4;
        }

        // Because the loop test is strict, the final group always lands here, even when it is
        // full. For 6 bytes the loop stops at inPos 3, and this call encodes 3 bytes into
        // positions 4..7.
        com.facebook.share.internal.c.d(data, inPos, data.length - inPos, encoded, outPos);

        try {
            String text = new String(encoded, "UTF8");
            StringBuilder builder = new StringBuilder(text);
            builder.append("==".substring(0, padding));
            return builder.toString();
        } catch (UnsupportedEncodingException encodingError) {
            WhisperLog.logSevere("EncryptionUtil", encodingError.toString(), null);
            return null;
        }
    }

    /**
     * Signs the UTF-8 bytes of input with HMAC-SHA256 under the fixed key and base64-encodes the
     * 32-byte result. Padding is 1, 11*4-1=43 encoded bytes, plus one '=' gives 44 characters. A
     * null input skips update, so the MAC then covers no data. Provider, key and encoding failures
     * are rethrown as EncryptionException.
     */
    @Deprecated
    public static String computeHmac(String input) throws EncryptionException {
        String[] inputs = new String[] {input};
        byte[] key = {0, 0, 0, 0, 0, 0, 0, 0};
        SecretKeySpec keySpec = new SecretKeySpec(key, "HmacSHA256");
        Mac mac;
        try {
            mac = Mac.getInstance("HmacSHA256");
        } catch (NoSuchAlgorithmException algorithmError) {
            throw new EncryptionException(algorithmError);
        }
        try {
            mac.init(keySpec);
        } catch (InvalidKeyException keyError) {
            throw new EncryptionException(keyError);
        }
        for (String part : inputs) {
            if (part != null) {
                try {
                    mac.update(part.getBytes("UTF-8"));
                } catch (IllegalStateException stateError) {
                    throw new EncryptionException(stateError);
                } catch (UnsupportedEncodingException encodingError) {
                    throw new EncryptionException(encodingError);
                }
            }
        }
        return base64Encode(mac.doFinal());
    }

    /**
     * The fallback encodes the decimal text of a random long. Unlike the HMAC path, its result
     * differs between calls for the same string.
     */
    @Deprecated
    public static String hashOrRandom(String string) {
        try {
            return computeHmac(string);
        } catch (EncryptionException hmacError) {
            return base64Encode(String.valueOf(sSecureRandom.nextLong()).getBytes());
        }
    }

    static {
        // Base64 decode lookup table.
        int[] decodeTable = new int[123];
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

        for (int index = 0; index < alphabet.length(); ++index) {
            decodeTable[alphabet.charAt(index)] = index;
        }

        // Each fallback step logs before trying the next, and the last step cannot throw
        // NoSuchAlgorithmException, so this block always leaves sSecureRandom set.
        try {
            sSecureRandom = SecureRandom.getInstance("NativePRNG");
        } catch (NoSuchAlgorithmException nativeError) {
            WhisperLog.logWarning("EncryptionUtil", String.format("No random generator algorithm %s available, fall back to %s", "NativePRNG", "SHA1PRNG"), null);

            try {
                sSecureRandom = SecureRandom.getInstance("SHA1PRNG");
            } catch (NoSuchAlgorithmException sha1Error) {
                WhisperLog.logSevere("EncryptionUtil", String.format("No default random generator algorithm %s, security may be compromised", "SHA1PRNG"), null);
                sSecureRandom = new SecureRandom();
            }

        }
    }
}

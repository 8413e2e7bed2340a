/*
 * Decrypts Base64-encoded RSA ciphertext with KeyProvider's private key and PKCS#1 padding,
 * returning the plaintext as UTF-8 text.
 */
package com.king.security;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public final class  RsaDecryptor {
    public static String decrypt(byte[] b) throws BadPaddingException {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(KeyProvider.KEY_ALGORITHM);
            PrivateKey privateKey = keyFactory.generatePrivate(KeyProvider._private);
            // 对数据解密
            Cipher cipher = Cipher.getInstance(KeyProvider.RSA_TYPE);
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            // The input is Base64 text and is decoded before decryption.
            return new String(cipher.doFinal(Base64.getDecoder().decode(b)), StandardCharsets.UTF_8);
        } catch (BadPaddingException | IllegalBlockSizeException | IllegalArgumentException badPaddingException){
            throw new BadPaddingException("");
        } catch (Exception e){
            return new String(b,StandardCharsets.UTF_8);
        }
    }
}

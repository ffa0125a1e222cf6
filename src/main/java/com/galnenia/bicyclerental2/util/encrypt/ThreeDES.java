/*
 * Triple DES for the rider's password (login, register) and for the RSA private key the server
 * hands out after login. The key text is the rider's phone number.
 *
 * Exact rule (the stand-in server in stubs/server uses the same):
 *   cipher  "DESede/ECB/PKCS5Padding"
 *   key     UTF-8 bytes of the key text, cut to 24 bytes or padded with 0x00 bytes up to 24
 *   text    UTF-8 bytes of the plain text
 *   result  standard Base64 of the cipher bytes, no line breaks (decrypt takes the same form)
 * Both methods return null when the text can't be processed.
 */
package com.galnenia.bicyclerental2.util.encrypt;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ThreeDES {

    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";

    public static String encrypt(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, getKey(key));
            byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decrypt(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, getKey(key));
            byte[] bytes = cipher.doFinal(Base64.decode(text, Base64.DEFAULT));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SecretKeySpec getKey(String key) {
        byte[] keyBytes = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
        return new SecretKeySpec(keyBytes, ALGORITHM);
    }
}

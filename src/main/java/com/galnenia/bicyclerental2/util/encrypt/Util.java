/*
 * Reads the rider's RSA private key from its text form: standard Base64 of a PKCS8-encoded
 * RSA key. getPrivKey returns null when the text is no such key.
 */
package com.galnenia.bicyclerental2.util.encrypt;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class Util {

    public static PrivateKey getPrivKey(String keyText) {
        try {
            byte[] keyBytes = Base64.decode(keyText, Base64.DEFAULT);
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(keyBytes);
            return KeyFactory.getInstance("RSA").generatePrivate(keySpec);
        } catch (Exception e) {
            return null;
        }
    }
}

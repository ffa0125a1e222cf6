/*
 * Signs request data with the rider's RSA private key (CommonUtils.getSign).
 *
 * Exact rule (the stand-in server in stubs/server verifies the same way):
 *   algorithm "SHA1withRSA" over the UTF-8 bytes of the data text (the request's JSON);
 *   signData returns the raw signature bytes, and CommonUtils sends them as standard Base64
 *   (Base64.encode, no line breaks) in the "sign" parameter.
 * The key is the PKCS8 private key that Util.getPrivKey reads. Returns null when signing fails.
 */
package com.galnenia.bicyclerental2.util.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.Signature;

public class RsaHelper {

    private static final String SIGN_ALGORITHM = "SHA1withRSA";

    public static byte[] signData(String data, PrivateKey privateKey) {
        try {
            Signature signature = Signature.getInstance(SIGN_ALGORITHM);
            signature.initSign(privateKey);
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return signature.sign();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

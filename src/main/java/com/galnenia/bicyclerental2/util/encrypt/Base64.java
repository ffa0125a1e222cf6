/*
 * Plain (standard alphabet, padded) Base64 text of a byte array, on one line.
 */
package com.galnenia.bicyclerental2.util.encrypt;

public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}

/*
 * Converts between hexadecimal strings and byte arrays. The getBytes overloads parse two hex
 * characters per byte. The full form fits a hex string into a fixed slot of an existing array and
 * pads short input with a nibble value. The getString overloads turn bytes back into lowercase
 * two-digit hex.
 */
package com.galnenia.bicyclerental2.util.encrypt;

public class BytesConvert {

    public static byte[] getBytes(String hex) {
        // The length is rounded down, so a trailing odd character is ignored: "abc" gives the
        // single byte 0xab.
        byte[] bytes = new byte[hex.length() / 2];
        for (int index = 0; index < bytes.length; index++) {
            int start = index * 2;
            bytes[index] = (byte) Integer.parseInt(hex.substring(start, start + 2), 16);
        }
        return bytes;
    }


    public static void getBytes(String hex, byte[] bytes) {
        getBytes(hex, bytes, 0);
    }


    public static void getBytes(String hex, byte[] bytes, int offset) {
        // Fills from offset to the end of the array, padding at the front with zero.
        getBytes(hex, bytes, offset, bytes.length - offset, false, (byte) 0);
    }


    // Writes hex into count bytes at offset; a shorter hex is padded with the pad nibble
    // in front, or behind when padAtEnd is set.
    public static void getBytes(String hex, byte[] bytes, int offset, int count, boolean padAtEnd, byte pad) {

        // Only the low nibble of pad is kept, and it is written as a whole byte, so pad 15 fills
        // with 0x0f bytes.
        byte padByte = (byte) (pad % 16);
        if (hex.length() == count * 2) {
            for (int index = 0; index < count; index++) {
                int start = index * 2;
                bytes[offset] = (byte) Integer.parseInt(hex.substring(start, start + 2), 16);
                offset++;
            }
            return;
        } else if (hex.length() >= count * 2) {
            throw new RuntimeException("Out Of Range:" + hex.length() + "," + count);
        } else if (hex.length() % 2 == 0) {
            // For example, hex "ab" with count 3 and pad 15 at the front writes 0x0f, 0x0f, 0xab.
            int padCount = count - (hex.length() / 2);
            if (padAtEnd) {
                for (int position = (offset + count) - padCount; position < offset + count; position++) {
                    bytes[position] = padByte;
                }
            } else {

                for (int position = offset; position < offset + padCount; position++) {
                    bytes[position] = padByte;
                }

                offset += padCount;
            }

            for (int index = 0; index < hex.length() / 2; index++) {
                int start = index * 2;
                bytes[offset] = (byte) Integer.parseInt(hex.substring(start, start + 2), 16);
                offset++;
            }
            return;
        } else {
            if (padAtEnd) {
                // Odd-length hex first gets one pad digit and then goes through the even case. For
                // example, "abc" with pad 0 at the front becomes "0abc", which gives 0x0a, 0xbc.
                hex = hex + String.format("%1x", padByte);
            } else {
                hex = String.format("%1x", padByte) + hex;
            }
            getBytes(hex, bytes, offset, count, padAtEnd, padByte);
            return;
        }

    }

    public static String getString(byte[] bytes, int offset, int count) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int index = offset; index < offset + count; index++) {
            // Masking with 255 maps a negative byte into 0 to 255, so (byte) 0xff prints as ff and
            // 0x0a prints as 0a.
            sb.append(String.format("%02x", bytes[index] & 255));
        }
        return sb.toString();
    }


    public static String getString(byte[] bytes, int offset) {
        return getString(bytes, offset, bytes.length - offset);
    }


    public static String getString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return getString(bytes, 0, bytes.length);
    }
}

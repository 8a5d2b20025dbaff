package com.ibm.datatools.dsoe.pc.utils;

/**
 * Base64 decoding as the report utilities use it: characters outside the Base64 alphabet are
 * skipped and an incomplete last group of characters is dropped, so any text can be decoded.
 * No text (null) gives no bytes.
 */
public class Base64 {

    private Base64() {}

    public static byte[] decode(String data) {
        if (data == null) {
            return new byte[0];
        }
        StringBuilder sb = new StringBuilder(data.length());
        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '+' || c == '/') {
                sb.append(c);
            }
        }
        // a group of one character holds no whole byte
        if (sb.length() % 4 == 1) {
            sb.setLength(sb.length() - 1);
        }
        return java.util.Base64.getDecoder().decode(sb.toString());
    }
}

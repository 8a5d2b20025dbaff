package com.ibm.datatools.dsoe.pc.utils;

import com.ibm.datatools.dsoe.pc.dbdescriptor.DBDescriptorManager;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the password values kept in database descriptor files. An encoded value is the text
 * "encoded:" followed by the Base64 form of the UTF-8 bytes of the plain value.
 */
public class Encoder {
    private static final String ENCODED_EYECATCHER = DBDescriptorManager.ENCODED_EYECATCHER;

    private Encoder() {}

    public static String encode(String value) {
        return ENCODED_EYECATCHER
                + java.util.Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Takes an encoded value, with or without its "encoded:" prefix, and gives the plain value.
     */
    public static String decode(String value) {
        if (value.startsWith(ENCODED_EYECATCHER)) {
            value = value.substring(ENCODED_EYECATCHER.length());
        }
        return new String(Base64.decode(value), StandardCharsets.UTF_8);
    }
}

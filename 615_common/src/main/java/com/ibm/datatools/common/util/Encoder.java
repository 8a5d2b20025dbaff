package com.ibm.datatools.common.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Encodes the password values kept in descriptor files so that they are not stored as plain
 * text. An encoded value is the eye-catcher "encoded:" followed by the Base64 form of the UTF-8
 * bytes of the plain value.
 */
public class Encoder {

	public static final String ENCODED_EYECATCHER = "encoded:"; //$NON-NLS-1$

	private Encoder() {
	}

	public static String encode(String value) {
		return ENCODED_EYECATCHER + Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
	}

	/** Takes an encoded value, with or without its eye-catcher, and gives the plain value. */
	public static String decode(String value) {
		if (value.startsWith(ENCODED_EYECATCHER)) {
			value = value.substring(ENCODED_EYECATCHER.length());
		}
		return new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8);
	}
}

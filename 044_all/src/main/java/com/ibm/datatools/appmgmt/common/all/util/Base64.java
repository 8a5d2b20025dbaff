package com.ibm.datatools.appmgmt.common.all.util;

/**
 * Base64 text for binary column values in exported files (standard alphabet, no line breaks),
 * handing on to java.util.Base64.
 */
public class Base64 {

	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	/**
	 * Decodes the first len characters of data.
	 */
	public static byte[] decode(char[] data, int len) {
		return java.util.Base64.getDecoder().decode(new String(data, 0, len));
	}
}

package com.ibm.datatools.dsweb.client.crypt;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

/**
 * Reads passwords that configuration files keep hex encoded (the UTF-8 bytes of the password as hex digits).
 */
public class InternalCryptHelper {

	public String getPasswordFromHexEncoding(String hexText) throws IOException {
		try {
			return new String(HexFormat.of().parseHex(hexText.trim()), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			throw new IOException("Not a hex encoded password", e);
		}
	}
}

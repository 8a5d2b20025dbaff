package com.ibm.cac.cacapi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Statement text sent in code page Cp930: letters outside quoted literals are moved to their Cp500
 * places, the text of a literal is sent as it is.
 */
class CXCodePageTest {

	@Test
	void literalWithDoubledQuotesIsSentAsItIs() throws Exception {
		CXCodePage.cp930 = true;
		try {
			for (String literal : new String[] { "'o''brien'", "'''quoted'''" }) {
				String sql = "SELECT name FROM staff WHERE name = " + literal;
				byte[] sent = CXCodePage.getModBytes(sql, "Cp930");
				byte[] text = sql.getBytes("Cp930");
				int start = sql.indexOf('\'');
				assertArrayEquals(Arrays.copyOfRange(text, start, text.length), Arrays.copyOfRange(sent, start, sent.length), literal);
			}
		} finally {
			CXCodePage.cp930 = false;
		}
	}
}

package com.ibm.datatools.dsoe.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.DecimalFormatSymbols;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class QueryMonitorHelperTest {

	private static Properties hostv(String type, String hex, String... more) {
		Properties p = new Properties();
		p.setProperty(QueryMonitorHelper.HOSTV_TYPE, type);
		p.setProperty(QueryMonitorHelper.HOSTV_TEXT_HEX, hex);
		for (int i = 0; i < more.length; i += 2) {
			p.setProperty(more[i], more[i + 1]);
		}
		return p;
	}

	/** A monitored statement's host variables read back from their hex form by their SQL type. */
	@Test
	void hostVariablesAreDecodedByType() {
		assertEquals("42", QueryMonitorHelper.decodeHostv(hostv("496", "0000002A")));
		assertEquals("-1", QueryMonitorHelper.decodeHostv(hostv("500", "FFFF")));
		// character values through the explainer's encoding (EBCDIC 37 here)
		assertEquals("ABC", QueryMonitorHelper.decodeHostv(hostv("452", "C1C2C3", QueryMonitorHelper.HOSTV_CCSID, "37")));
		// packed decimal of 5 digits, 2 of them after the separator (SQLLEN 0x0502)
		char sep = new DecimalFormatSymbols().getDecimalSeparator();
		assertEquals("123" + sep + "45", QueryMonitorHelper.decodeHostv(hostv("484", "12345C", QueryMonitorHelper.HOSTV_SQLLEN, "1282")));
		// a zero-length value arrives as one blank
		assertEquals("", QueryMonitorHelper.decodeHostv(hostv("448", "40", QueryMonitorHelper.HOSTV_ACTUAL_LEN, "0")));
		// a value that cannot be decoded is shown as it came
		assertEquals("ZZ", QueryMonitorHelper.decodeHostv(hostv("496", "ZZ")));
	}
}

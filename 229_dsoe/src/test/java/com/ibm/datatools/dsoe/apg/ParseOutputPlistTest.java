package com.ibm.datatools.dsoe.apg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The output list of the explain procedure, as the caller reads it. */
class ParseOutputPlistTest {

	@Test
	void theRowCountIsReadFromAnIntegerValue() throws Exception {
		ParseOutputPlist plist = new ParseOutputPlist();
		plist.initialize("<plist version=\"1.0\"><dict>"
				+ "<key>NUM_OUTPUT_ROWS</key> <integer>3</integer>"
				+ "<key>QUERYNO</key> <string>12</string></dict></plist>");
		assertEquals(3, plist.getNumberOfRows());
	}
}

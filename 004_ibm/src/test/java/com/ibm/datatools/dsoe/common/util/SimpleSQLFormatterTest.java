package com.ibm.datatools.dsoe.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** A statement laid out one clause a line, conditions indented, select list items one a line. */
class SimpleSQLFormatterTest {

	@Test
	void clausesStartLinesAndConditionsAreIndented() {
		assertEquals("SELECT A,\r\n    B \r\nFROM T \r\nwhere A = 1 \r\n    and B > (\r\nSELECT 2 ) ",
				SimpleSQLFormatter.getFormattedSQL("SELECT A, B FROM T where A = 1 and B > (SELECT 2 )"));
	}
}

package com.ibm.datatools.dsoe.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The statement text made explainable. */
class SQLCleanerTest {

	@Test
	void anAmpersandMarkerBecomesAParameterMarkerAndTheRestOfTheStatementStays() {
		assertEquals("SELECT NAME FROM T WHERE TYPE = 'A' AND ID = ? ORDER BY NAME",
				SQLCleaner.cleanForExplainHandleLI900("SELECT NAME FROM T WHERE TYPE = 'A' AND ID = & ORDER BY NAME"));
	}
}

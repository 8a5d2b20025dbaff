package com.ibm.datatools.dsoe.apg.zos.ui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The search patterns of the access plan graph, in SQL LIKE style. */
class PatternConstructorTest {

	@Test
	void anEscapedPercentMatchesAPercentSign() {
		assertTrue(PatternConstructor.createPattern("50\\%", true, false).matcher("50%").matches());
	}
}

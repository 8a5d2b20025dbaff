package com.ibm.datatools.routines.dbservices.util;

import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class DbUtilTest {

	/** Two short names asked for one after the other are not the same. */
	@Test
	void shortNamesInARowDiffer() {
		assertNotEquals(DbUtil.getNewShortName(), DbUtil.getNewShortName());
	}
}

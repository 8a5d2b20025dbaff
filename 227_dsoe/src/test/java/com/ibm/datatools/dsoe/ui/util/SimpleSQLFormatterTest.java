package com.ibm.datatools.dsoe.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A statement shown in the tuning dialogs starts a line at each clause keyword and after each listed column. */
class SimpleSQLFormatterTest {

	@Test
	void breaksAStatementAtItsClauses() {
		String formatted = SimpleSQLFormatter.getFormattedSQL("select A, B from T where A = 1 and B > 2");
		assertEquals("select A, \n      B  \n from  T  \n where  A  =  1  \n and  B  >  2 ", formatted);
	}

	@Test
	void aTimestampFieldAcceptsOnlyADB2Timestamp() {
		TimestampValidator validator = new TimestampValidator();
		assertTrue(validator.validate("2026-12-15 08:00:00.000").valid);
		assertTrue(validator.validate("").valid);
		assertFalse(validator.validate("15.12.2026").valid);
	}
}

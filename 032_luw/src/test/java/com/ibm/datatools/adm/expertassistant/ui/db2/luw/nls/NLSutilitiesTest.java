package com.ibm.datatools.adm.expertassistant.ui.db2.luw.nls;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The code sets offered when creating a database, by operating system: the Unicode default
 * first, then the rows of the system, kept once made.
 */
public class NLSutilitiesTest {

	@Test
	public void unicodeFirstThenTheRowsOfTheSystem() {
		NLSobject[] rows = NLSutilities.getNLSarrays(0);
		assertTrue(rows.length > 100);
		assertEquals("US", rows[0].getCountry());
		assertEquals("UTF-8", rows[0].getCodeSet());
		assertEquals("1208", rows[0].getCodePage());
		for (NLSobject row : rows) {
			assertNotNull(row.getCountry());
			assertNotNull(row.getCodeSet());
		}
		assertSame(rows, NLSutilities.getNLSarrays(0));
		// an operating system no branch knows gets the default row only
		assertEquals(1, NLSutilities.getNLSarrays(99).length);
	}
}

/*
 * Checks DB2LUWVersion's static comparisons on levels built from three text forms: an SQL-prefixed
 * product version, a dotted level and bare digits. It also checks that the text "SQL9" is refused
 * with NumberFormatException.
 */
package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** DB2 LUW levels as the driver and the explain tables give them, compared by version, release and fix pack. */
class DB2LUWVersionTest {

	@Test
	void theDriversProductVersionAndDottedLevelsCompare() {
		DB2LUWVersion v105fp5 = new DB2LUWVersion("SQL10055");
		assertTrue(DB2LUWVersion.isGreaterThan(v105fp5, DB2LUWVersion.V10_5FP4));
		assertTrue(DB2LUWVersion.isGreaterEqualThan(new DB2LUWVersion("SQL09070"), DB2LUWVersion.V9_7));
		assertTrue(DB2LUWVersion.isEqual(new DB2LUWVersion("09.07.0001"), DB2LUWVersion.V9_7FP1));
		assertTrue(DB2LUWVersion.isLessThan(new DB2LUWVersion("09081"), DB2LUWVersion.V10_1));
		// Both operands are constants here: the later fix pack is not less than or equal to the
		// earlier one.
		assertFalse(DB2LUWVersion.isLessEqualThan(DB2LUWVersion.V9_8FP2, DB2LUWVersion.V9_8FP1));
	}

	@Test
	void aTextWithoutALevelIsRefused() {
		assertThrows(NumberFormatException.class, () -> new DB2LUWVersion("SQL9"));
	}
}

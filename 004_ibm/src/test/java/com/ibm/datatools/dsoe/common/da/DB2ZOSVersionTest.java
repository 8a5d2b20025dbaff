package com.ibm.datatools.dsoe.common.da;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** DB2 for z/OS levels as the driver gives them (DSNvvrrm), compared by version, release and mode. */
class DB2ZOSVersionTest {

	@Test
	void levelsAfterV10NewFunctionModeAreTold() {
		// the level the what-if index panel gets from DBUtil.getDBVerRelMod_String
		assertTrue(DB2ZOSVersion.isGreaterThan(new DB2ZOSVersion("11015"), DB2ZOSVersion.V10NFM));
		assertTrue(DB2ZOSVersion.isGreaterThan(new DB2ZOSVersion("DSN12015"), DB2ZOSVersion.V10NFM));
		assertFalse(DB2ZOSVersion.isGreaterThan(new DB2ZOSVersion("10015"), DB2ZOSVersion.V10NFM));
		// V10 in conversion mode, V9
		assertFalse(DB2ZOSVersion.isGreaterThan(new DB2ZOSVersion("10010"), DB2ZOSVersion.V10NFM));
		assertFalse(DB2ZOSVersion.isGreaterThan(new DB2ZOSVersion("9015"), DB2ZOSVersion.V10NFM));
		// no level (it could not be read): not after any
		assertFalse(DB2ZOSVersion.isGreaterThan(null, DB2ZOSVersion.V10NFM));
	}

	@Test
	void aTextWithoutALevelIsRefused() {
		assertThrows(NumberFormatException.class, () -> new DB2ZOSVersion("DSN9"));
	}
}

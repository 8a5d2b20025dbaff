/*
 * Checks that DB2Version instances are shared per product and version text, that server types are
 * told apart, and that isAtLeast compares versions.
 */
package com.ibm.datatools.common.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DB2VersionTest {

	@Test
	void sharedVersionsAreOfThisClassAndShared() {
		// The same product and version text give the very same object.
		DB2Version luw = DB2Version.getSharedInstance("DB2 UDB", "V9.7");
		assertSame(luw, DB2Version.getSharedInstance("DB2 UDB", "V9.7"));
		assertTrue(luw.isUNO());
		assertEquals(9, luw.getVersion());
		assertEquals(7, luw.getRelease());
		// The version text with its mode in parentheses still parses.
		DB2Version zos = DB2Version.getSharedInstance("DB2 UDB zSeries", "V10 (New-Function Mode)");
		assertTrue(zos.isDB390());
		assertFalse(zos.isSameServerType(luw));
		assertTrue(DB2Version.getDefault() instanceof DB2Version);
	}

	@Test
	void aVersionIsAtLeastOnlyItselfAndEarlierOnes() {
		DB2Version v8 = DB2Version.getSharedInstance("DB2 UDB zSeries", "V8 (New-Function Mode)");
		assertTrue(v8.isAtLeast(8));
		// Version 8 is not at least 9.
		assertFalse(v8.isAtLeast(9));
		assertTrue(DB2Version.getSharedInstance("DB2 UDB", "V9.7").isAtLeast(9));
	}
}

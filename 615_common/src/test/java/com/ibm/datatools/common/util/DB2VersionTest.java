package com.ibm.datatools.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.junit.jupiter.api.Test;

class DB2VersionTest {

	@Test
	void definitionNamesGiveVersionReleaseAndMode() {
		DB2Version luw = DB2Version.getSharedInstance("DB2 UDB", "V9.7");
		assertTrue(luw.isUNO());
		assertEquals(9, luw.getVersion());
		assertEquals(7, luw.getRelease());

		DB2Version zosNfm = DB2Version.getSharedInstance("DB2 UDB zSeries", "V8 (New-Function Mode)");
		DB2Version zosCm = DB2Version.getSharedInstance("DB2 UDB zSeries", "V8 (Compatibility Mode)");
		assertTrue(zosNfm.isDB390());
		assertEquals(DB2Version.NEW_FUNCTION_MODE, zosNfm.getMod());
		assertEquals(0, zosCm.getMod());
		assertTrue(zosCm.isZSeriesV10CM8() == false);
		assertTrue(DB2Version.getSharedInstance("DB2 UDB zSeries", "V12 (New Function Not Activated)").getMod() < DB2Version.NEW_FUNCTION_MODE);

		DB2Version iseries = DB2Version.getSharedInstance("DB2 UDB iSeries", "V5R4");
		assertTrue(iseries.isDB400());
		assertEquals(5, iseries.getVersion());
		assertEquals(4, iseries.getRelease());

		assertSame(luw, DB2Version.getSharedInstance("DB2 UDB", "V9.7"));
	}

	@Test
	void serverVersionTextsAreRead() {
		assertArrayEquals(new int[] { 9, 7, 4 }, DB2Version.parseVersion("DB2 UDB", "SQL09074"));
		assertArrayEquals(new int[] { 10, 1, 5 }, DB2Version.parseVersion("DB2 UDB zSeries", "DSN10015"));
		assertArrayEquals(new int[] { 9, 7, 0 }, DB2Version.getVersionArray("9.7.0"));
		assertArrayEquals(new int[] { 11, 50, 0 }, DB2Version.getVersionArray("11.50"));
	}

	@Test
	void comparisonsSkipPartsGivenAsMinusOne() {
		DB2Version v8cm = DB2Version.getSharedInstance("DB2 UDB zSeries", "V8 (Compatibility Mode)");
		DB2Version v8nfm = DB2Version.getSharedInstance("DB2 UDB zSeries", "V8 (New-Function Mode)");
		DB2Version v9cm = DB2Version.getSharedInstance("DB2 UDB zSeries", "V9 (Compatibility Mode)");
		assertFalse(v8cm.isAtLeast(8, -1, 5));
		assertTrue(v8nfm.isAtLeast(8, -1, 5));
		assertTrue(v9cm.isAtLeast(8, -1, 5), "a higher version passes whatever its mode");
		assertTrue(v9cm.isAtMost(9, -1, 4));
		assertTrue(v8nfm.isExactly(8));

		DB2Version luw = DB2Version.getSharedInstance("DB2 UDB", "V9.7");
		assertTrue(luw.isAtLeast(9));
		assertTrue(luw.isAtLeast(9, 5));
		assertFalse(luw.isAtLeast(9, 8));
		assertFalse(luw.isAtLeast(10));
		assertTrue(luw.isAtMost(9, 7));
		assertFalse(luw.isAtMost(9, 5));
		assertTrue(luw.isExactly(9, 7));
	}

	@Test
	void serverKindsAndDefinitionKeys() {
		DB2Version luw = DB2Version.getSharedInstance("DB2 UDB", "V10.5");
		DB2Version zos = DB2Version.getSharedInstance("DB2 UDB zSeries", "V10 (New-Function Mode)");
		assertFalse(luw.isSameServerType(zos));
		assertTrue(luw.isSameServerType(DB2Version.getSharedInstance("DB2 UDB", "V9.1")));
		assertTrue(DB2Version.getSharedInstance("Informix", "11.5").isIDS());
		assertTrue(DB2Version.getSharedInstance("Derby", "10.1").isIBMCloudscape());
		assertArrayEquals(new String[] { "DB2 UDB zSeries", "V10 (New-Function Mode)" }, zos.normalizeDatabaseDefinitionKeys());
		assertArrayEquals(new String[] { "DB2 UDB", "V10.5" }, luw.normalizeDatabaseDefinitionKeys());
	}

	/** A connection whose metadata reports the given product name and version. */
	private static Connection server(String name, String version) {
		DatabaseMetaData md = (DatabaseMetaData) Proxy.newProxyInstance(DatabaseMetaData.class.getClassLoader(),
				new Class<?>[] { DatabaseMetaData.class }, (p, m, a) -> "getDatabaseProductName".equals(m.getName()) ? name
						: "getDatabaseProductVersion".equals(m.getName()) ? version : Integer.valueOf(0));
		return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] { Connection.class },
				(p, m, a) -> "getMetaData".equals(m.getName()) ? md : null);
	}

	@Test
	void theServerOfAConnectionIsKnownByWhatItReports() {
		DB2Version luw = DB2Version.getSharedInstance(server("DB2/LINUXX8664", "SQL11050"));
		assertTrue(luw.isUNO());
		assertTrue(luw.isExactly(11, 5));
		DB2Version zos = DB2Version.getSharedInstance(server("DB2", "DSN12015"));
		assertTrue(zos.isDB390());
		assertTrue(zos.isAtLeast(12, -1, DB2Version.NEW_FUNCTION_MODE));
		assertTrue(DB2Version.getSharedInstance(server("DB2 UDB for AS/400", "QSQ07030")).isDB400());
		assertTrue(DB2Version.getSharedInstance(server("Apache Derby", "10.14.2.0")).isDerby());
	}
}
